/*
 * Drives the BLIK settings screen: it shows the masked current account and a lock icon for the
 * account status, and it lets the user open the account, limits and history screens, deactivate
 * BLIK or toggle Quick Payments. On every resume, refreshAccountState shows a progress dialog,
 * registers this activity as a BlikManager listener and reloads the accounts. onCheckDone or
 * onCheckFailed then removes the listener and closes the dialog, and only onCheckDone redraws the
 * icon and account row. Server calls go through PlanetApi with separate success and failure
 * callbacks, and each failure closes the dialog before showing an error popup.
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
import com.landavia.planetmobile.android.blik.BlikChangeAccountActivity;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.settings.SettingsItem;
import com.landavia.planetmobile.android.settings.blik.history.HistoryActivity;
import com.landavia.planetmobile.android.settings.blik.limits.LimitsActivity;
import com.landavia.planetmobile.android.theme.ThemedProgressDialog;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;
import com.landavia.planetmobile.android.util.Formatter;

public class BlikActivity extends InjectableFragmentActivity implements PlanetMobileApplication.VersionCheckCallback {

    private static final String TAG = BlikActivity.class.getSimpleName();

    /**
     * blikService, blikManager and colorTheme are never assigned in this class and are
     * dereferenced without null checks, so they must be set before onAuthenticatedCreate and
     * onResume run.
     */
    PlanetApi blikService;

    BlikManager blikManager;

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

    /**
     * Holds only the most recently shown progress dialog. Each show method closes the previous one
     * and replaces the reference, and dismissProgress closes the current one.
     */
    private ThemedProgressDialog progressDialog;

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);

        setContentView(R.layout.settings_blik);
        applyIconColors();

        actionMenu.setLabel(R.string.setting_blik_label)
                .showLabel().showLeftButton().showRightButton()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
                .setLeftButtonClickListener(this::onBackClicked)
                .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(this::onContactClicked);
    }

    /**
     * The account status picks the reaction. APPLICATION_SENT, APPLICATION_ACCEPTED and ACTIVE
     * open the deactivation popup, and DISABLED_BY_CLIENT shows the user-lock message. Every other
     * status shows the bank-lock message.
     */
    @OnClick
    public void setupBlikPayment() {
        // Without a current account the tap does nothing, which also keeps the switch below from
        // dereferencing null.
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
     * Requests the opposite of what the switch shows, without touching the switch.
     * onQuickPaymentsChanged moves it only after the server confirms, so a failed call leaves it
     * where it was. For example, with the switch on, false is sent, and on success the switch
     * turns off.
     */
    @OnClick
    public void setupBlickQuickPayments() {
        changeQuickPayments(!itemQuickPayments.getSwitcherState());
    }

    /**
     * Removes the listener registration made in refreshAccountState first, then redraws the lock
     * icon and account row from the reloaded data and closes the dialog.
     */
    @Override
    public void onCheckDone() {
        blikManager.removeListener(this);
        showAccountStatus();
        showCurrentAccount();
        dismissProgress();
    }

    /**
     * After a failed reload the icon and account row keep whatever they showed before.
     */
    @Override
    public void onCheckFailed(ApiError error) {
        blikManager.removeListener(this);
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        blikManager.removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from a sub-screen shows fresh account state and Quick
        // Payments status.
        refreshAccountState();
        checkQuickPaymentAvailability();
    }

    private void setPaymentUnlockedIcon() {
        itemPaymentBlock
                .getItemLinkIcon()
                .setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_blik_payment_unlocked));
    }

    private void setPaymentLockedIcon() {
        itemPaymentBlock
                .getItemLinkIcon()
                .setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_blik_playment_locked));
    }

    private void onQuickPaymentsStatus(Boolean isQuickPayment) {
        Log.i(TAG, String.format("Blik quick payments enabled: %s", isQuickPayment));

        itemQuickPayments.setSwitcherState(isQuickPayment);
    }

    private void deactivateBlik() {
        showDeactivateProgress();
        blikService
                .deactivateBlik(this::onDeactivated, this::onDeactivateError);
    }

    /**
     * Reuses the deactivation progress dialog and its message. The lambda carries newValue into
     * onQuickPaymentsChanged because the success callback itself receives only a Void.
     */
    private void changeQuickPayments(boolean newValue) {
        showDeactivateProgress();
        blikService
                .setQuickPaymentsEnabled(newValue, v -> onQuickPaymentsChanged(newValue, v), this::onQuickPaymentsError);
    }

    private void dismissProgress() {
        progressDialog.dismiss();
    }

    /**
     * The dialog is shown before the reload so that onCheckDone or onCheckFailed has one to
     * dismiss. The listener is added before reloadAccounts so the result can reach this activity.
     */
    private void refreshAccountState() {
        showRefreshProgress();
        blikManager.addListener(this);
        blikManager.reloadAccounts();
    }

    /**
     * Failures are only logged, so the switch keeps its previous state and no progress dialog is
     * involved.
     */
    private void checkQuickPaymentAvailability() {
        blikService
                .getQuickPaymentsStatus(this::onQuickPaymentsStatus, error -> {
                    Log.e(TAG, String.format("An error occurred while checking Quick Payment availability [errorCode=%s]: %s",
                            error.getReason(), error.getMessage()));
                });
    }

    /**
     * With no current account the value text is left unchanged. Otherwise the row gets the number
     * through Formatter.maskCard, while the log line gets the full number.
     */
    private void showCurrentAccount() {
        if (blikManager.getCurrentAccount() == null) return;
        Log.d(TAG, "Current account: " + blikManager.getCurrentAccount().getAccountNumber());
        itemCurrentAccount
                .getItemValue()
                .setText(Formatter.maskCard(blikManager.getCurrentAccount().getAccountNumber()));
    }

    /**
     * The unlocked icon needs both a current account and a status whose isActive is true; a
     * missing account or an inactive status gives the locked icon.
     */
    private void showAccountStatus() {
        if (blikManager.getCurrentAccount() != null) {
            Log.d(TAG, "Account status: " + blikManager.getCurrentAccount().getAcctStatus().toString());
        }
        if (blikManager.getCurrentAccount() != null && blikManager.getCurrentAccount().getAcctStatus().isActive()) {
            setPaymentUnlockedIcon();
        } else {
            setPaymentLockedIcon();
        }
    }

    private void applyIconColors() {
        Integer color = colorTheme.getActiveElementColor();
        itemPaymentBlock.getItemIcon().setColorFilter(color);
        itemPaymentBlock.getItemLinkIcon().setColorFilter(color);
        itemCurrentAccount.getItemIcon().setColorFilter(color);
        itemLimits.getItemIcon().setColorFilter(color);
        itemHistory.getItemIcon().setColorFilter(color);
        itemQuickPayments.getItemIcon().setColorFilter(color);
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

    private void onContactClicked(View v) {
        openContactScreen();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Dismisses any dialog still open before replacing the reference, so only one stays on screen.
     * The new one cannot be cancelled by the user and shows no progress value.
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
     * Sets the locked icon at once. The reload that follows lets onCheckDone redraw it from the
     * new status.
     */
    private void onDeactivated(Void v) {
        dismissProgress();
        setPaymentLockedIcon();
        refreshAccountState();
    }

    /**
     * Closes the dialog and moves the switch to the value that was sent. The toast is built as the
     * info text, a space, the on or off text, and a period.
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
     * The switch is not changed here, so it still shows the state from before the tap.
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
}
