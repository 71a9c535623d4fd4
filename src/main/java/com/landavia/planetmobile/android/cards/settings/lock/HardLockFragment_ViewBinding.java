/*
 * Connects HardLockFragment's apply button to its field and sends its clicks to showConfirm.
 * unbind undoes both steps and may run only once per binding.
 */
package com.landavia.planetmobile.android.cards.settings.lock;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.CustomButton;

public class HardLockFragment_ViewBinding implements Unbinder {
    private HardLockFragment target;

    private View viewApply;

    public HardLockFragment_ViewBinding(final HardLockFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, if the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.button_card_hard_lock_apply, "field 'apply' and method 'showConfirm'");
        target.apply = Utils.castView(view, R.id.button_card_hard_lock_apply, "field 'apply'", CustomButton.class);
        viewApply = view;
        // The debouncing listener drops a second click that arrives before the first one is
        // handled, so a quick double tap opens only one confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        HardLockFragment target = this.target;
        // A second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.apply = null;

        // Removing the listener stops the button from keeping a reference to the fragment after
        // unbinding.
        viewApply.setOnClickListener(null);
        viewApply = null;
    }
}
