/*
 * Connects SoftLockFragment's switch to its field and forwards each change of its checked state to
 * toggleLock. Changes made in code are forwarded too, which is why toggleLock checks isPressed.
 * unbind removes the listener and clears the field, and it may run only once per binding.
 */
package com.landavia.planetmobile.android.cards.settings.lock;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.CustomSwitcher;

public class SoftLockFragment_ViewBinding implements Unbinder {
    private SoftLockFragment target;

    private View viewSwitcherLockSoft;

    public SoftLockFragment_ViewBinding(final SoftLockFragment target, View source) {
        this.target = target;

        View view;
        // This throws with the given description if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.switch_card_lock_soft, "field 'switcherLockSoft' and method 'toggleLock'");
        target.switcherLockSoft = Utils.castView(view, R.id.switch_card_lock_soft, "field 'switcherLockSoft'", CustomSwitcher.class);
        viewSwitcherLockSoft = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both the button and the new checked state are passed on, so the fragment can
                // tell user presses from changes made in code.
                target.toggleLock(buttonView, isChecked);
            }
        });
    }

    @Override
    public void unbind() {
        SoftLockFragment target = this.target;
        // A second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switcherLockSoft = null;

        ((CompoundButton) viewSwitcherLockSoft).setOnCheckedChangeListener(null);
        viewSwitcherLockSoft = null;
    }
}
