/*
 * Settings screen for fingerprint sign-in and PIN change. On creation the switch mirrors the
 * stored enabled state. If any requirement reported by the injected FingerprintAuthManager is
 * unmet, the switch is locked off, fingerprint sign-in is disabled, and a popup lists the
 * failures, with its OK button leaving the screen. User taps on the switch enable or disable
 * fingerprint sign-in through the manager and report the outcome in a popup, while programmatic
 * switch changes are ignored.
 */
package com.landavia.planetmobile.android.settings.auth;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;
import com.landavia.planetmobile.android.settings.AppSettingsActivity;
import com.landavia.planetmobile.android.settings.pinchange.PinChangeActivity;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;

import java.util.Map;

@TargetApi(23)
public class AuthSettingsActivity extends AppSettingsActivity {

    @BindView(R.id.setting_touch_id_switch)
    SwitchCompat touchIdSwitch;
    /**
     * Assigned through AuthSettingsActivityAccessor, and it must be set before
     * onAuthenticatedCreate, which dereferences it at once.
     */
    FingerprintAuthManager fingerprintAuth;

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        touchIdSwitch.setChecked(FingerprintAuthManager.isEnabled(this));
        final Map<FingerprintAuthManager.RequirementType, Boolean> requirements = fingerprintAuth.getRequirements();
        // Any false value marks a failed requirement. For example, with two unmet entries the
        // message is the header string followed by two lines, one label per unmet requirement.
        if (requirements.containsValue(false)) {
            touchIdSwitch.setEnabled(false);
            fingerprintAuth.disable();
            touchIdSwitch.setChecked(false);

            final StringBuilder sb = new StringBuilder(getString(R.string.auth_fp_requirements_not_met));
            for (Map.Entry<FingerprintAuthManager.RequirementType, Boolean> requirement : fingerprintAuth.getRequirements().entrySet()) {
                if (!requirement.getValue()) {
                    sb.append('\n');
                    sb.append(requirement.getKey().getLabel(this));
                }
            }

            Dialogs.popupBuilder(this)
                    .setTitle(R.string.popup_header_info)
                    .setMessage(sb.toString())
                    .setButtonRes(R.string.popup_button_error_ok, this::onBackClick)
                    .show();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.settings_auth;
    }

    @OnCheckedChanged(R.id.setting_touch_id_switch)
    protected void toggleTouchId(CompoundButton button, boolean checked) {
        // Only a pressed switch counts as a user change, so setChecked calls from
        // onAuthenticatedCreate and onError do not re-enter the enable or disable path.
        if (!button.isPressed()) {
            return;
        }

        if (checked) {
            enableTouchId();
        } else {
            disableTouchId();
        }
    }

    void enableTouchId() {
        // The dialog is not cancelable, so the user cannot act on the screen until the manager's
        // listener dismisses it on success or on error.
        final ProgressDialog progress = new DelayedDialog(this);
        progress.setMessage(getString(R.string.wait));
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();

        fingerprintAuth.enable(new FingerprintAuthManager.SetupListener() {
            @Override
            public void onSuccess() {
                progress.dismiss();

                Dialogs.popupBuilder(AuthSettingsActivity.this)
                        .setTitle(R.string.popup_header_info)
                        .setMessage(R.string.auth_fp_enabled)
                        .setButtonRes(R.string.popup_button_error_ok)
                        .show();
            }

            @Override
            public void onError(String description) {
                progress.dismiss();
                // Puts the switch back off, and the isPressed guard in toggleTouchId keeps this
                // from calling disableTouchId.
                touchIdSwitch.setChecked(false);

                Dialogs.popupBuilder(AuthSettingsActivity.this)
                        .setTitle(R.string.popup_header_error)
                        .setMessage(description)
                        .setButtonRes(R.string.popup_button_error_ok)
                        .show();
            }
        });
    }

    void disableTouchId() {
        // Disabling takes no callback, so the confirmation popup shows right away.
        fingerprintAuth.disable();

        Dialogs.popupBuilder(AuthSettingsActivity.this)
                .setTitle(R.string.popup_header_info)
                .setMessage(R.string.auth_fp_disabled)
                .setButtonRes(R.string.popup_button_error_ok)
                .show();
    }

    @OnClick(R.id.blik_settings_item_current_account)
    public void openPinChange() {
        Intent intent = new Intent(getApplicationContext(), PinChangeActivity.class);
        // Tells PinChangeActivity to run in change mode under the EXTRA_PIN_CHANGE_MODE key.
        intent.putExtra("EXTRA_PIN_CHANGE_MODE", PinChangeActivity.PinMode.CHANGE_PIN);
        startActivity(intent);
    }

}
