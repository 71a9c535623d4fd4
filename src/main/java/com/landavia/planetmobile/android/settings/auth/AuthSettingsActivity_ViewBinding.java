/*
 * Extends the inherited bindings with the fingerprint switch and the PIN change row of
 * AuthSettingsActivity, wiring each to its handler. unbind undoes both before the parent clears
 * its own bindings.
 */
package com.landavia.planetmobile.android.settings.auth;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.settings.AppSettingsActivity_ViewBinding;

public class AuthSettingsActivity_ViewBinding extends AppSettingsActivity_ViewBinding {
    /**
     * Cleared in unbind, so a repeated call is detected and rejected.
     */
    private AuthSettingsActivity target4;

    private View touchIdSwitchView;
    private View openPinChangeView;


    public AuthSettingsActivity_ViewBinding(final AuthSettingsActivity target, View source) {
        // The parent binds its fields first, so they are set before this class adds its own.
        super(target, source);

        this.target4 = target;

        View touchIdSwitchFound;
        touchIdSwitchFound = Utils.findRequiredView(source, R.id.setting_touch_id_switch, "field 'touchIdSwitch' and method 'toggleTouchId'");
        target.touchIdSwitch = Utils.castView(touchIdSwitchFound, R.id.setting_touch_id_switch, "field 'touchIdSwitch'", SwitchCompat.class);
        // The listener attached next forwards every checked change, programmatic ones included, to
        // toggleTouchId, which filters out the ones not caused by a press.
        touchIdSwitchView = touchIdSwitchFound;
        ((CompoundButton) touchIdSwitchFound).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.toggleTouchId(button, checked);
            }
        });

        openPinChangeView = Utils.findRequiredView(source, R.id.blik_settings_item_current_account, "method 'openPinChange'");
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous
        // one is still pending, which guards against a double tap opening the PIN screen twice.
        openPinChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openPinChange();
            }
        });
    }

    @Override
    public void unbind() {
        AuthSettingsActivity target = this.target4;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target4 = null;

        // Both listeners are detached before their view references are dropped, so the views no
        // longer call into the activity.
        target.touchIdSwitch = null;

        ((CompoundButton) touchIdSwitchView).setOnCheckedChangeListener(null);
        touchIdSwitchView = null;

        openPinChangeView.setOnClickListener(null);
        openPinChangeView = null;

        // Called last, after this class's own bindings are undone.
        super.unbind();
    }
}
