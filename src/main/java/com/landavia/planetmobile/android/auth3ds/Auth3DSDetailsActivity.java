/*
 * Shows a pending 3DS authentication request for one account and lets the user approve or cancel
 * it. The account id comes in as an intent extra. onAuthenticatedCreate loads the request through
 * PlanetApi, and showDetails fills the bound views. Approving goes through
 * Auth3DSOperationAuthenticationActivity, whose credentials feed confirmAuth3ds; cancelling calls
 * cancelAuth3ds. Every API call shows the shared progress dialog, and each callback dismisses it
 * before acting. Both paths end in openSummary, which hands the loaded authDetails and a
 * VerificationResult to Auth3DSSummaryActivity and finishes this screen.
 */
package com.landavia.planetmobile.android.auth3ds;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableActivity;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.auth3ds.push.Auth3DSPushHandler;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.theme.CustomButton;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;
import com.landavia.planetmobile.android.util.Formatter;
import com.landavia.planetmobile.android.util.MapUtils;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import java.util.Map;

import app.auth.model.Credentials;
import app.auth.model.payment.DeviceResult;
import app.card.CardNetwork;
import app.auth.VerificationResult;

public class Auth3DSDetailsActivity extends InjectableActivity {

    private static final String TAG = Auth3DSDetailsActivity.class.getSimpleName();
    /**
     * Maps a card-network test to the action that sets the matching card drawable. showDetails
     * streams the entries and applies the first one whose test passes. Each key compares against a
     * different constant, so entry order does not change the result. A network matching none of
     * the three leaves cardImg untouched.
     */
    private static final Map<Predicate<CardNetwork>, BiConsumer<ImageView, Context>> cardImageSetters = MapUtils.threeEntryMap(
            CardNetwork.VISA::equals,
            (view, context) -> view.setImageDrawable(context.getResources().getDrawable(R.drawable.card_default_visa)),
            CardNetwork.MASTERCARD::equals,
            (view, context) -> view.setImageDrawable(context.getResources().getDrawable(R.drawable.card_default_mc)),
            CardNetwork.UNKNOWN::equals,
            (view, context) -> view.setImageDrawable(context.getResources().getDrawable(R.drawable.card_default_unknown))
            );

    @BindView(R.id.action_menu)
    ActionMenu actionMenu;
    @BindView(R.id.trx_amount)
    TextView trxAmount;
    @BindView(R.id.trx_currency)
    TextView trxCurrency;
    @BindView(R.id.trx_type)
    TextView trxType;
    @BindView(R.id.trx_date)
    TextView trxDate;
    @BindView(R.id.trx_date_recurring)
    TextView trxDateRecurring;
    @BindView(R.id.merchant_name)
    TextView merchantName;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.card_img)
    ImageView cardImg;
    @BindView(R.id.card_num)
    TextView cardNumber;
    @BindView(R.id.details_layout)
    LinearLayout detailsLayout;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.ok_btn)
    CustomButton okBtn;
    @BindView(R.id.authorize_btn)
    CustomButton authorizeBtn;
    /**
     * Set from outside through Auth3DSDetailsActivityInjector, which is why these fields are
     * package-private. presenter and instanceId must be set before onAuthenticatedCreate runs,
     * because it uses both.
     */
    PlanetApi presenter;
    InstanceIdStore instanceId;
    CardsRepository cardService;
    /**
     * Shared by every request on this screen: each API call shows it and every success or error
     * callback dismisses it first.
     */
    ProgressDialog progressDialog;
    /**
     * Set only when details load successfully. openSummary forwards whatever value was last stored
     * here.
     */
    private DeviceResult authDetails;
    private String accountId;

    private void applyCardImage(Map.Entry<Predicate<CardNetwork>, BiConsumer<ImageView, Context>> entry) {
        entry.getValue().accept(cardImg, this);
    }

    /**
     * The app-bar close button sends the same cancel request as the cancel button, so leaving this
     * way cancels the authentication.
     */
    private void onCancelClick(View view) {
        cancelTransaction();
    }

    @OnClick
    public void cancelTransaction() {
        cancelAuthRequest(accountId);
    }

    private void onCancelSuccess(final Void unused){
        progressDialog.dismiss();
        openSummary(authDetails, VerificationResult.CANCEL);
    }

    /**
     * A failed cancel opens showDetailsError, which offers to retry the cancel or go back to
     * MainActivity.
     */
    private void onCancelError(final ApiError e) {
        progressDialog.dismiss();
        Log.e(TAG, e.getMessage());
        showDetailsError();
    }

    /**
     * Bound to ok_btn and also reached from the error dialogs. It starts MainActivity with flags
     * that reuse an existing instance and clear what sits above it, then finishes this activity so
     * it does not stay in the back stack.
     */
    @OnClick
    public void closeActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    /**
     * Approval never calls the API directly. It first opens the operation authentication screen,
     * and the request is sent only when onActivityResult receives credentials.
     */
    @OnClick
    public void confirmTransaction() {
        startOperationAuth();
    }

    private void showDetailsError(){
        Dialogs.confirmBuilder(this)
                .setTitle(getString(R.string.popup_header_error))
                .setMessage(getString(R.string.auth3ds_txn_get_details_error))
                .setPositiveButton(getString(R.string.popup_button_error_try_again_short), this::retryCancel)
                .setCancelButton(getString(R.string.popup_button_cancel), this::dismissErrorCancel)
                .show();

    }

    private void retryCancel(View view) {
        cancelAuthRequest(accountId);
    }

    private void dismissErrorCancel(View view) {
        closeActivity();
    }

    /**
     * Unlike cancel, a failed approval offers no retry. Both outcomes go straight to the summary,
     * with SUCCESS or ERROR.
     */
    private void authorize(Credentials credentials, String acctId) {
        progressDialog.show();

        presenter.confirmAuth3ds(acctId, credentials, res -> onAuthorizeSuccess(res), e -> onAuthorizeError(e));
    }

    private void onAuthorizeSuccess(final Void unused){
        progressDialog.dismiss();
        openSummary(authDetails, VerificationResult.SUCCESS);
    }

    private void onAuthorizeError(final ApiError e){
        progressDialog.dismiss();
        Log.e(TAG, e.getMessage());
        openSummary(authDetails, VerificationResult.ERROR);
    }

    /**
     * Request code 1 is the value onActivityResult switches on. If one is changed without the
     * other, the result is ignored.
     */
    private void startOperationAuth(){
        Intent operationAuthIntent = new Intent(getApplicationContext(), Auth3DSOperationAuthenticationActivity.class);
        startActivityForResult(operationAuthIntent, 1);
    }

    /**
     * The dialog is indeterminate and cannot be cancelled by the user, so only the API callbacks
     * close it.
     */
    private void initProgressDialog(){
        progressDialog = new DelayedDialog(this);
        progressDialog.setMessage(getString(R.string.wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
    }

    private void cancelAuthRequest(String acctId){
        progressDialog.show();

        presenter.cancelAuth3ds(acctId,res -> onCancelSuccess(res), e -> onCancelError(e));
    }

    private void loadDetails(String acctId) {
        progressDialog.show();

        presenter.getAuth3dsDetails(acctId,
                result -> onLoadDetailsSuccess(acctId, result),
                error -> onLoadDetailsError(acctId, error));
    }

    /**
     * The retry button here reloads the details for the same acctId, and the cancel button returns
     * to MainActivity.
     */
    private void onLoadDetailsError(String acctId, ApiError error) {
        progressDialog.dismiss();

        Dialogs.confirmBuilder(this)
                .setTitle(getString(R.string.popup_header_error))
                .setMessage(getString(R.string.auth3ds_txn_get_details_error))
                .setPositiveButton(getString(R.string.popup_button_error_try_again_short), v -> retryLoadDetails(acctId, v))
                .setCancelButton(getString(R.string.popup_button_cancel), v -> closeOnLoadError(v))
                .show();

        Log.e(TAG, "An error occurred while retrieving 3DS auth details: " + error.getMessage());
    }

    /**
     * The result is stored before it is shown, so a later cancel or approval can pass it to the
     * summary. Auth3DSPushHandler.cancelNotification is called only on this success path, never
     * after a failed load.
     */
    private void onLoadDetailsSuccess(String acctId, DeviceResult result) {
        progressDialog.dismiss();

        Log.i(TAG, "Retrieving auth details: " + result.isSuccess());

        authDetails = result;
        showDetails(result);

        Auth3DSPushHandler.cancelNotification(this, acctId);
    }

    private void retryLoadDetails(final String acctId, View v) {
        loadDetails(acctId);
    }

    private void closeOnLoadError(View v) {
        closeActivity();
    }

    /**
     * A successful result shows the transaction details with the cancel and authorize buttons. Any
     * other result shows the info layout with the device name and only the OK button.
     */
    private void showDetails(DeviceResult result) {
        if (result.isSuccess()) {
            infoLayout.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            authorizeBtn.setVisibility(View.VISIBLE);
            okBtn.setVisibility(View.GONE);
            String txnTypeLabel;
            // NON_PAYMENT hides the amount and currency. Every other auth type is labelled as a
            // payment and shows the formatted amount, or "-" when that is null.
            switch (result.getDetails().getAuthType()) {
                case NON_PAYMENT:
                    txnTypeLabel = getString(R.string.auth3ds_txn_type_NON_PAYMENT);
                    trxAmount.setVisibility(View.GONE);
                    trxCurrency.setVisibility(View.GONE);
                    break;
                default:
                    txnTypeLabel = getString(R.string.auth3ds_txn_type_PAYMENT);
                    String trxAmountLabel = result.getDetails().getFormatedAmount();
                    trxAmount.setText(trxAmountLabel == null ? "-" : trxAmountLabel);
                    trxCurrency.setText(result.getDetails().getCurrency().getAlphaCode());
                    break;
            }

            // A recurring expiry overrides the type label chosen above. For example, a payment
            // with a recurring expiry is labelled RECURRING but still shows its amount, while a
            // NON_PAYMENT one keeps the amount hidden. The recurring line fills its template with
            // the expiry and the frequency.
            if (result.getDetails().getRecurringExp() != null) {
                trxDateRecurring.setVisibility(View.VISIBLE);
                trxDateRecurring.setText(Formatter.formatTemplate(
                        getString(R.string.auth3ds_txn_recurring_date),
                        result.getDetails().getRecurringExp(),
                        result.getDetails().getRecurringFreq()
                ));
                txnTypeLabel = getString(R.string.auth3ds_txn_type_RECURRING);
            } else {
                trxDateRecurring.setVisibility(View.GONE);
            }

            trxType.setText(txnTypeLabel);
            trxDate.setText(Formatter.formatDateTime(result.getDetails().getAuthDate()));
            merchantName.setText(result.getDetails().getMerchantName());
            cardNumber.setText(Formatter.groupEveryFour(result.getDetails().getMaskedCardNo()));

            cardImageSetters.entrySet().stream()
                    .filter(entry -> entry.getKey().test(result.getDetails().getCardNetwork()))
                    .findFirst()
                    .ifPresent(this::applyCardImage);
        } else {
            actionMenu.setLabel(R.string.auth3ds_auth_started);
            infoLayout.setVisibility(View.VISIBLE);
            detailsLayout.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
            authorizeBtn.setVisibility(View.GONE);
            okBtn.setVisibility(View.VISIBLE);
            deviceName.setText(result.getDeviceName());
        }

    }

    /**
     * The single button of the missing-account popup closes to MainActivity.
     */
    private void onCloseMissingAcctIdClick(View view) {
        closeActivity();
    }

    /**
     * The extra keys must match the ones Auth3DSSummaryActivity reads. Finishing removes the
     * details screen, so going back from the summary does not reopen a request that was already
     * handled.
     */
    private void openSummary(DeviceResult responseDetails, VerificationResult result){

        Intent intent = new Intent(this, Auth3DSSummaryActivity.class);
        intent.putExtra("AUTH_DETAILS_RESPONSE_BUNDLE", responseDetails);
        intent.putExtra("AUTH_STATUS_BUNDLE", result);

        startActivity(intent);

        finish();
    }

    /**
     * Order matters here: the layout is set before actionMenu is used, and initProgressDialog runs
     * before loadDetails, which shows the dialog.
     */
    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);

        setContentView(R.layout.auth_3ds_details_activity);

        actionMenu
                .setLabel(R.string.auth3ds_activity)
                .showLabel()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_close))
                .setLeftButtonClickListener(this::onCancelClick)
                .showLeftButton();

        initProgressDialog();

        accountId = getIntent().getStringExtra("android.intent.extra.ACCT_ID");

        Log.d(TAG, "Instance ID: " + instanceId.getInstanceId());
        Log.d(TAG, "AcctID: " + accountId);

        // Without an account id no request can be made, so the screen shows an error popup instead
        // of loading.
        if (accountId != null) {
            loadDetails(accountId);
        } else {
            Dialogs.popupBuilder(this)
                    .setTitle(getString(R.string.popup_header_error))
                    .setMessage(getString(R.string.auth3ds_txn_get_details_error))
                    .setButtonText(getString(R.string.popup_button_error_try_again_short),
                            this::onCloseMissingAcctIdClick)
                    .show();
        }

    }

    /**
     * An authenticated result carries Credentials under the AUTH_DATA extra and starts the
     * approval for accountId. A failed result shows an error popup and keeps this screen open. Any
     * other result code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode){
            case 1:
                switch(resultCode) {
                    case Auth3DSOperationAuthenticationActivity.RESULT_AUTHENTICATED:
                        Credentials credentialsExtra = (Credentials) data.getSerializableExtra("android.intent.extra.AUTH_DATA");
                        authorize(credentialsExtra, accountId);
                        break;

                    case Auth3DSOperationAuthenticationActivity.RESULT_FAILED:
                        Dialogs.popupBuilder(this)
                                .setTitle(R.string.popup_header_error)
                                .setMessage(R.string.auth_operation_error)
                                .setButtonRes(R.string.popup_button_ok)
                                .show();
                        break;
                }
                break;
            default:
                break;
        }
    }
}
