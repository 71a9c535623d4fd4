/*
 * Runs the same BLIK settings flow as BlikActivity on the settings_blik_solo layout, with four
 * more rows: authentication method, rules, app info and logout. Each resume reloads the accounts
 * through BlikManager behind a refresh dialog and fetches the Quick Payments status. Each start
 * recomputes the authentication-method row from fingerprint hardware and the
 * FingerprintAuthManager setting. Deactivation and Quick Payments changes go through PlanetApi
 * with separate success and failure callbacks, and every callback closes the dialog held in
 * progressDialog. Unlike BlikActivity, a missing current account shows a placeholder, and after
 * deactivation the lock icon is updated only by the following reload.
 */
package com.landavia.planetmobile.android.settings.blik;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.LogoutPopup;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;
import com.landavia.planetmobile.android.blik.BlikChangeAccountActivity;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.settings.SettingsItem;
import com.landavia.planetmobile.android.settings.appversion.AppInfoActivity;
import com.landavia.planetmobile.android.settings.auth.AuthSettingsActivity;
import com.landavia.planetmobile.android.settings.blik.history.HistoryActivity;
import com.landavia.planetmobile.android.settings.blik.limits.LimitsActivity;
import com.landavia.planetmobile.android.settings.rules.RulesActivity;
import com.landavia.planetmobile.android.theme.ThemedProgressDialog;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;
import com.landavia.planetmobile.android.util.Formatter;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public class BlikSoloActivity extends InjectableFragmentActivity implements PlanetMobileApplication.VersionCheckCallback {
    private static final String TAG = BlikSoloActivity.class.getSimpleName();

    /**
     * blikService, blikManager, authAvailability and colorTheme are never assigned in this class
     * and are dereferenced without null checks, so they must be set before onAuthenticatedCreate,
     * onStart and onResume run.
     */
    PlanetApi blikService;
    BlikManager blikManager;
    RulesRepository colorProvider;
    /**
     * Used only in updateAuthMethod, to ask whether fingerprint hardware is present.
     */
    FingerprintManagerCompat authAvailability;

    Theme colorTheme;

    @BindView(R.id.action_menu)
    ActionMenu actionMenu;

    @BindView(R.id.blik_settings_item_current_account)
    SettingsItem itemCurrentAccount;

    @BindView(R.id.blik_settings_item_payment_block)
    SettingsItem itemPaymentBlock;

    @BindView(R.id.blik_settings_item_limits)
    SettingsItem itemLimits;

    @BindView(R.id.blik_settings_item_history)
    SettingsItem itemHistory;

    @BindView(R.id.blik_settings_quick_payments)
    SettingsItem itemQuickPayments;

    @BindView(R.id.blik_settings_item_auth_method)
    SettingsItem itemAuthMethod;

    @BindView(R.id.blik_settings_item_rules)
    SettingsItem itemRules;

    @BindView(R.id.blik_settings_item_app_info)
    SettingsItem itemAppInfo;

    @BindView(R.id.blik_settings_item_logout)
    SettingsItem itemLogout;

    /**
     * Holds only the latest progress dialog; each show method dismisses the previous one before
     * replacing it, and dismissProgress expects it to be non-null.
     */
    private ThemedProgressDialog progressDialog;

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);

        setContentView(R.layout.settings_blik_solo);
        // applyIconColors reads the bound items, so it has to follow setContentView.
        applyIconColors();

        actionMenu.setLabel(R.string.blik_solo_settings_title)
                .showLabel().showLeftButton().showRightButton()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
                .setLeftButtonClickListener(this::onBackClicked)
                .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(this::onHelpClicked);
    }

    /**
     * APPLICATION_SENT, APPLICATION_ACCEPTED and ACTIVE open the deactivation popup, and
     * DISABLED_BY_CLIENT shows the user-lock message. Every other status shows the bank-lock
     * message, and with no current account nothing happens.
     */
    @OnClick
    public void setupBlikPayment() {
        if (blikManager.getCurrentAccount() == null) return;

        switch (blikManager.getCurrentAccount().getAcctStatus()) {
            case APPLICATION_SENT:
            case APPLICATION_ACCEPTED:
            case ACTIVE:
                setupHelpAction();
                break;
            case DISABLED_BY_CLIENT:
                showUserLockMessage();
                break;
            default:
                showBankLockMessage();
                break;
        }
    }

    @OnClick
    public void openChangeBlikAccount() {
        Intent i = new Intent(getApplicationContext(), BlikChangeAccountActivity.class);
        startActivity(i);
    }

    @OnClick
    public void openBlikLimits() {
        Intent i = new Intent(getApplicationContext(), LimitsActivity.class);
        startActivity(i);
    }

    @OnClick
    public void openBlikHistory() {
        Intent i = new Intent(getApplicationContext(), HistoryActivity.class);
        startActivity(i);
    }

    /**
     * Asks for the opposite of what the switch shows. The switch moves only in
     * onQuickPaymentsChanged after success, so on failure it keeps its state. For example, with
     * the switch off, true is sent, and on success the switch turns on and a toast reports it.
     */
    @OnClick
    public void setupBlickQuickPayments() {
        changeQuickPayments(!itemQuickPayments.getSwitcherState());
    }

    @OnClick
    public void openAppRules() {
        Intent i = new Intent(getApplicationContext(), RulesActivity.class);
        startActivity(i);
    }

    @OnClick
    public void openAppVersion() {
        Intent i = new Intent(getApplicationContext(), AppInfoActivity.class);
        startActivity(i);
    }

    @OnClick
    public void openAuthSettings() {
        Intent i = new Intent(getApplicationContext(), AuthSettingsActivity.class);
        startActivity(i);
    }

    /**
     * Overrides a superclass method and also serves as the logout row's click handler; it only
     * shows the logout popup.
     */
    @Override
    @OnClick
    public void logout() {
        LogoutPopup.showLogoutPopup(this);
    }

    /**
     * Removes the listener added by refreshAccountState and closes the refresh dialog, then
     * redraws the lock icon and account row from the reloaded data.
     */
    @Override
    public void onCheckDone() {
        blikManager.removeListener(this);
        dismissProgress();
        updatePaymentBlockIcon();
        showCurrentAccount();
    }

    /**
     * After a failed reload the icon and account row keep their previous content.
     */
    @Override
    public void onCheckFailed(ApiError error) {
        blikManager.removeListener(this);
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        // Covers the case where the screen is destroyed while a reload it started is still
        // pending.
        blikManager.removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both run on every resume, so returning from a sub-screen shows current account and Quick
        // Payments state.
        refreshAccountState();
        observeQuickPaymentAvailability();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so a change made in AuthSettingsActivity shows up when the user
        // comes back.
        updateAuthMethod();
    }

    /**
     * Checks availability of Quick Payments
     */
    private void observeQuickPaymentAvailability() {
        // Only logs failures; the switch keeps its previous state and no dialog is shown.
        blikService
                .getQuickPaymentsStatus(this::onQuickPaymentsStatus, error -> {
                    Log.e(TAG, String.format("An error occurred while checking Quick Payment availability [errorCode=%s]: %s",
                            error.getReason(), error.getMessage()));
                });
    }

    /**
     * Handles Quick Payments status
     * @param isQuickPayment is a Quick Payments status flag
     */
    private void onQuickPaymentsStatus(Boolean isQuickPayment) {
        Log.i(TAG, String.format("Blik quick payments enabled: %s", isQuickPayment));

        // Sets only the switch. Unlike onQuickPaymentsChanged, it makes no server call and shows
        // no toast.
        itemQuickPayments.setSwitcherState(isQuickPayment);
    }

    /**
     * Shows current BLIK bank acct number as item's value.
     * If current BLIK account is not set, then displays a placeholder text.
     */
    private void showCurrentAccount() {
        if (blikManager.getCurrentAccount() == null) {
            itemCurrentAccount
                    .getItemValue()
                    .setText(R.string.blik_no_assigned_account);
        } else {
            // The log line gets the full number, while the row shows it through
            // Formatter.maskCard.
            Log.d(TAG, "Current account: " + blikManager.getCurrentAccount().getAccountNumber());

            itemCurrentAccount
                    .getItemValue()
                    .setText(Formatter.maskCard(blikManager.getCurrentAccount().getAccountNumber()));
        }
    }

    /**
     * The unlocked icon requires both a current account and a status whose isActive is true; a
     * null account or an inactive status gives the locked icon.
     */
    private void updatePaymentBlockIcon() {
        if (blikManager.getCurrentAccount() != null) {
            Log.d(TAG, "Account status: " + blikManager.getCurrentAccount().getAcctStatus().toString());
        }

        if (blikManager.getCurrentAccount() != null && blikManager.getCurrentAccount().getAcctStatus().isActive()) {
            itemPaymentBlock
                    .getItemLinkIcon()
                    .setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_blik_payment_unlocked));
        } else {
            itemPaymentBlock
                    .getItemLinkIcon()
                    .setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_blik_playment_locked));
        }
    }

    /**
     * Tints the left icon of each row and the payment-block link icon with the theme's
     * active-element color.
     */
    private void applyIconColors() {
        Integer color = colorTheme.getActiveElementColor();
        itemPaymentBlock.getItemIcon().setColorFilter(color);
        itemPaymentBlock.getItemLinkIcon().setColorFilter(color);
        itemCurrentAccount.getItemIcon().setColorFilter(color);
        itemLimits.getItemIcon().setColorFilter(color);
        itemHistory.getItemIcon().setColorFilter(color);
        itemQuickPayments.getItemIcon().setColorFilter(color);

        itemAuthMethod.getItemIcon().setColorFilter(color);
        itemRules.getItemIcon().setColorFilter(color);
        itemAppInfo.getItemIcon().setColorFilter(color);
        itemAppInfo.getItemIcon().setColorFilter(color);
        itemLogout.getItemIcon().setColorFilter(color);
    }

    private void showBankLockMessage() {
        Dialogs.popupBuilder(this)
                .setTitle(R.string.blik_payments_deactivate_header)
                .setMessage(R.string.blik_bank_lock_msg)
                .setButtonRes(R.string.ok)
                .show();
    }

    private void setupHelpAction() {
        BlikDeactivatePopup.showPopup(this, this::onDeactivateClicked);
    }

    private void onHelpClicked(View v) {
        openContactScreen();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * The new dialog is non-cancellable and indeterminate. changeQuickPayments reuses it, so Quick
     * Payments changes show the deactivation wait message.
     */
    private void showDeactivateProgress() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = new DelayedDialog(this);
        progressDialog.setMessage(getString(R.string.blik_deactivate_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void showRefreshProgress() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = new DelayedDialog(this);
        progressDialog.setMessage(getString(R.string.blik_refresh_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void showUserLockMessage() {
        Dialogs.popupBuilder(this)
                .setTitle(R.string.blik_payments_deactivate_header)
                .setMessage(R.string.blik_user_lock_msg)
                .setButtonRes(R.string.ok)
                .show();
    }

    /**
     * The dialog is shown before the request so that either onDeactivated or onDeactivateError has
     * one to dismiss.
     */
    private void deactivateBlik() {
        showDeactivateProgress();
        blikService
                .deactivateBlik(this::onDeactivated, this::onDeactivateError);
    }

    /**
     * The lambda passes newValue to onQuickPaymentsChanged, since the success callback receives
     * only a Void.
     */
    private void changeQuickPayments(boolean newValue) {
        showDeactivateProgress();
        blikService
                .setQuickPaymentsEnabled(newValue, v -> onQuickPaymentsChanged(newValue, v), this::onQuickPaymentsError);
    }

    /**
     * The dialog is shown before the reload so that onCheckDone or onCheckFailed has one to
     * dismiss. The listener is added before reloadAccounts so the result reaches this activity.
     */
    private void refreshAccountState() {
        showRefreshProgress();
        blikManager.addListener(this);
        blikManager.reloadAccounts();
    }

    /**
     * No icon is set here; the lock icon changes only when the reload started by
     * refreshAccountState ends in onCheckDone.
     */
    private void onDeactivated(Void v) {
        dismissProgress();
        refreshAccountState();
    }

    /**
     * Closes the dialog and moves the switch to the sent value. The toast is made of the info
     * text, a space, the on or off text, and a period.
     */
    private void onQuickPaymentsChanged(boolean newValue, Void v) {
        dismissProgress();
        itemQuickPayments.setSwitcherState(newValue);
        Toast.makeText(this,
                getString(R.string.blik_quick_payments_info) + " " +
                        (newValue ? getString(R.string.blik_quick_payments_on) : getString(R.string.blik_quick_payments_off)) +
                        ".",
                Toast.LENGTH_SHORT)
                .show();
    }

    private void dismissProgress() {
        progressDialog.dismiss();
    }

    /**
     * Replaces the progress dialog with an error popup; the account row and icon stay as they
     * were.
     */
    private void onDeactivateError(ApiError error) {
        Log.e(TAG, String.format("Failed to deactivate BLIK: %s", error.getMessage()));

        dismissProgress();
        Dialogs.popupBuilder(this)
                .setTitle(R.string.popup_header_error)
                .setMessage(R.string.blik_deactivate_error)
                .setButtonRes(R.string.popup_button_error_ok)
                .show();
    }

    /**
     * The switch is left unchanged, so it still shows the state from before the tap.
     */
    private void onQuickPaymentsError(ApiError error) {
        Log.e(TAG, String.format("Failed to change quick payments status: %s", error.getMessage()));

        dismissProgress();
        Dialogs.popupBuilder(this)
                .setTitle(R.string.popup_header_error)
                .setMessage(R.string.blik_quick_payments_error)
                .setButtonRes(R.string.popup_button_error_ok)
                .show();
    }

    private void onDeactivateClicked(View v) {
        deactivateBlik();
    }

    private void updateAuthMethod() {
        // Without fingerprint hardware the row is hidden entirely. Otherwise it shows the fingerprint
        // label if FingerprintAuthManager reports it enabled, and the PIN label if not.
        if(!authAvailability.isHardwareDetected()) {
            itemAuthMethod.setVisibility(View.GONE);
        } else {
            itemAuthMethod.setVisibility(View.VISIBLE);
            int stringResId = FingerprintAuthManager.isEnabled(this) ?
                    R.string.setting_touch_id : R.string.setting_pin;
            itemAuthMethod.getItemValue().setText(stringResId);
        }
    }
}
