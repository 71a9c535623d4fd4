/*
 * Authorization screen for one BLIK transaction. It reads a TxnReference from the intent extra
 * keyed by the BLIK_AUTH context, which also decides whether login is required and whether calls
 * are quick payment. The base class loads the details, then a countdown runs to a deadline fixed
 * once from the transaction type and the gap between two of its timestamps. The user can confirm
 * directly or, for FULLAUTH, through BlikOperationAuthenticationActivity, reject with close or
 * Back, or let the timer run out. Running out reports a timeout and opens the timeout screen. The
 * static instance holds the live activity from onAuthenticatedCreate until onDestroy.
 */
package com.landavia.planetmobile.android.blik;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.auth.model.Credentials;
import app.payment.model.AuthMode;
import payment.transaction.TxnReference;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth.AuthFailureReason;
import com.landavia.planetmobile.android.auth.ErrorPopup;
import com.landavia.planetmobile.android.fcm.PushContext;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

import java.util.Calendar;

public class BlikAuthActivity extends AbstractBlikAuthActivity {

    private static final String TAG = BlikAuthActivity.class.getSimpleName();

    @BindView(R.id.pb_code_countdown)
    ProgressBar codeCountdownProgressBar;

    @BindView(R.id.tv_counter)
    TextView counter;

    private AuthCountdownTimer countdownTimer;

    BlikManager blikManager;

    /**
     * Zero until computeTimeout runs, which also makes it the flag for the first load in
     * onTransactionLoaded.
     */
    private int timeoutMillis;

    /**
     * Measured on the elapsedRealtime clock, which counts from boot, so changing the device's wall
     * clock does not move the deadline.
     */
    private long deadlineMillis;

    /**
     * With a deadline of 1050000 and a current reading of 1030000, 20000 ms remain; past the
     * deadline the result stays at 0.
     */
    private long remainingMillis() {
        return Math.max(0, deadlineMillis - SystemClock.elapsedRealtime());
    }

    /**
     * The timer stops first so it cannot report a timeout while the confirmation is in flight.
     * After an error, only the unauthorized FAILED case in showAuthError starts it again.
     */
    private void submitAuthorization() {
        cancelTimer();
        progressDialog.show();

        authRepository.confirmBlikTransaction(issTxnRef, this::onSubmitSuccess, this::onSubmitError, isQuickPayment());
    }

    private void submitAuthData(Credentials authData) {
        cancelTimer();
        progressDialog.show();

        authRepository
                .confirmBlikTransactionWithAuth(issTxnRef, authData, this::onAuthDataSuccess, this::onAuthDataError,isQuickPayment());

    }
    /**
     * Setting the field to null matters: onResume restarts the countdown only when the field is
     * non-null, so a stopped timer stays stopped.
     */
    private void cancelTimer(){
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
    //The timeouts have been established as follows: 35s for web transactions, 22s for other types
    private void computeTimeout(){
        switch (transaction.getTransType()) {
            case WEB_PURCHASE:
            case WEB_RETURN:
            case WEB_DEPOSIT:
                this.timeoutMillis = 35000;
                break;
            default:
                this.timeoutMillis = 22000;
                break;
        }
    }
    /**
     * Set in onAuthenticatedCreate and cleared in onDestroy, so getInstance returns null whenever
     * no auth screen is alive.
     */
    private static BlikAuthActivity instance;
    public static BlikAuthActivity getInstance(){
        return instance;
    }
    private void onAuthDataSuccess(Void ignored) {
        finishWithSuccess();
    }

    private void onAuthDataError(ApiError error) {
        showAuthError(error);
    }

    private void onSubmitSuccess(Void ignored) {
        finishWithSuccess();
    }

    private void onSubmitError(ApiError error) {
        showAuthError(error);
    }

    private void onCloseClicked(View v) {
        cancelAuthorization();
    }

    private void onCancelSuccess(Void ignored) {
        finish();
    }

    /**
     * A failed rejection still closes the screen, just like a successful one.
     */
    private void onCancelError(ApiError error) {
        finish();
    }

    private void onTimeoutNotified(Void ignored) {
        openTimeoutScreen();
    }

    /**
     * The timeout screen opens whatever the server answers; the error is only logged.
     */
    private void onTimeoutError(ApiError error) {
        Log.e(TAG, "An error occurred after timeout request:" + error.getMessage());
        openTimeoutScreen();
    }

    private void showAuthError(ApiError error) {
        progressDialog.dismiss();

        // An unauthorized error whose reason is anything other than FAILED goes to ErrorPopup. An
        // unauthorized FAILED error restarts the countdown and shows the generic auth failure. Any
        // other error shows the authorize failure message.
        if (error.isUnauthorized() && AuthFailureReason.safeValueOf(error.getMessage()) != AuthFailureReason.FAILED) {
            ErrorPopup.show(this, error);
        } else {
            if (error.isUnauthorized()) {
                // timeoutMillis is already set by now, so this restarts the timer against the
                // original deadline without extending it.
                onTransactionLoaded();
                Dialogs.popupBuilder(this).setTitle(R.string.popup_header_error).setMessage(R.string.auth_failure)
                        .setButtonRes(R.string.popup_button_error_ok).show();
            } else {
                Dialogs.popupBuilder(this)
                        .setTitle(R.string.popup_header_error)
                        .setMessage(R.string.blik_auth_authorize_failure)
                        .setButtonRes(R.string.popup_button_error_ok)
                        .show();
            }
        }
    }

    private void finishWithSuccess() {
        progressDialog.dismiss();
        finish();
    }

    private void cancelAuthorization() {
        authRepository.rejectBlikTransaction(issTxnRef, this::onCancelSuccess, this::onCancelError, isQuickPayment());
    }

    private void openOperationAuthentication() {
        // Request code 1 is the one handled in onActivityResult.
        startActivityForResult(new Intent(getApplicationContext(), BlikOperationAuthenticationActivity.class), 1);
    }

    private void openTimeoutScreen() {
        Intent intent = new Intent(getApplicationContext(), BlikTimeoutActivity.class);
        // The timeout screen receives the loaded transaction, and this screen finishes so Back
        // does not return to it.
        intent.putExtra("EXTRA_BLIK_TRANSACTION_DETAILS", transaction);
        startActivity(intent);
        finish();
    }
    @Override
    protected boolean isLoginRequired() {
        // The intent must carry a TxnReference under this key, or this throws. Quick-payment
        // transactions skip login, and blikManager is enabled to match the flag.
        TxnReference txnRef = (TxnReference) getIntent().getSerializableExtra(PushContext.BLIK_AUTH.getContext());

       blikManager.setEnabled(txnRef.getQuickPayment());

        return !txnRef.getQuickPayment();
    }

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.blik_auth);

        actionMenu
                .setLabel(R.string.blik_auth_activity)
                .showLabel()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_close))
                .setLeftButtonClickListener(this::onCloseClicked)
                .showLeftButton();

        // Opening the auth screen marks the current code as used, if there is one.
        if (blikManager.getCode()!=null){
            blikManager.getCode().markUsed();
        }

        loadTransaction();
        blikManager.setTransactionTimestamp(Calendar.getInstance().getTimeInMillis());
    }

    @Override
    protected boolean isQuickPayment(){
        // flag to distinguish quick-payment and non-quick-payment
        TxnReference txnRef = (TxnReference) getIntent().getSerializableExtra(PushContext.BLIK_AUTH.getContext());
        // Called on every load and every API call, so setEnabled is repeated each time with the
        // same flag.
        blikManager.setEnabled(txnRef.getQuickPayment());
        return txnRef.getQuickPayment();
    }

    @Override
    protected String getTxnRef2(){
        TxnReference txnRef = (TxnReference) getIntent().getSerializableExtra(PushContext.BLIK_AUTH.getContext());
        // Storing the id in blikManager lets BlikActivity route back to this screen while it
        // reports a transaction id.
        blikManager.setTransactionId(txnRef.getTxnRef());
        return txnRef.getTxnRef();

    }

    @Override
    protected void onTransactionLoaded() {
        // The deadline is fixed only on the first call. Later calls, from onResume or after an
        // auth failure, reuse it, so the countdown never restarts from full.
        if (timeoutMillis == 0) {
            computeTimeout(); //computes timeout millis basing on transaction type
            deadlineMillis = SystemClock.elapsedRealtime() + computeRemainingMillis();
        }
        codeCountdownProgressBar.setMax(timeoutMillis);
        codeCountdownProgressBar.setProgress((int) remainingMillis());

        codeCountdownProgressBar.setSecondaryProgress(timeoutMillis);
        codeCountdownProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.pb_circular));

        countdownTimer = new AuthCountdownTimer();
        countdownTimer.start();
    }

    public String getIssTxnRef() {
        return issTxnRef;
    }

    /**
     * For a WEB_PURCHASE (35000 ms), with the details date 8000 ms after the transaction date,
     * 27000 ms remain. A gap of more than 35000 ms gives 0, and the timer then requests the
     * timeout as soon as it starts.
     */
    protected int computeRemainingMillis() {
        long creationDate = transaction.getTransDate().getTime();
        long detailsRecievedDate = transaction.getDetailsCreationDate().getTime();
        long timeElapsedAfterCreation = detailsRecievedDate - creationDate;
        long remainingTimeSchedulingTimeout = timeoutMillis - timeElapsedAfterCreation;

        if (remainingTimeSchedulingTimeout < 0) {
            remainingTimeSchedulingTimeout = 0;
        }

        return (int) remainingTimeSchedulingTimeout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    // Any result code other than these two is ignored, and so is any other request
                    // code.
                    case BlikOperationAuthenticationActivity.RESULT_AUTHENTICATED:
                        submitAuthData((Credentials) data.getSerializableExtra("android.intent.extra.AUTH_DATA"));
                        break;
                    case BlikOperationAuthenticationActivity.RESULT_FAILED:
                        Dialogs.popupBuilder(this).setTitle(R.string.popup_header_error).setMessage(R.string.auth_operation_error).setButtonRes(R.string.popup_button_error_ok).show();
                        break;
                }
                break;
        }
    }

    @OnClick
    public void onAuthorizeClick() {
        AuthMode authMode = transaction.getAuthMode();

        // Only these three modes act; any other mode makes the button do nothing.
        switch (authMode) {
            case CONF:
            case NOCONFREQ:
                submitAuthorization();
                break;
            case FULLAUTH:
                openOperationAuthentication();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The rejection is sent, but the screen closes without waiting for its answer.
        cancelAuthorization();
        super.onBackPressed();
    }
    @Override
    protected void onDestroy(){
        instance = null;
        blikManager.resetTransaction();
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        // The timer is stopped but its reference is kept, so onResume knows to rebuild it.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The reference is non-null only after a load has finished. A resume before that starts
        // nothing, and a resume after it rebuilds the timer from the time left before the
        // deadline.
        if (countdownTimer != null) {
            onTransactionLoaded();
        }
    }

    /**
     * Both callbacks end in openTimeoutScreen.
     */
    protected void requestTimeout() {
        authRepository.timeoutBlikTransaction(issTxnRef, this::onTimeoutNotified, this::onTimeoutError, isQuickPayment());
    }

    private class AuthCountdownTimer extends CountDownTimer {

        public AuthCountdownTimer() {
            // Starts from the time left before the deadline set on first load; ticks every 100 ms.
            super(remainingMillis(), 100);
        }

        @Override
        public void onFinish() {
            requestTimeout();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The progress is in milliseconds, matching the bar's maximum of timeoutMillis.
            codeCountdownProgressBar.setProgress((int) millisUntilFinished);

            int remainingSeconds = (int) (millisUntilFinished / 1000);
            counter.setText(String.format("%d:%02d", remainingSeconds / 60, remainingSeconds % 60));
        }
    }
}
