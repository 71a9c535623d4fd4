package com.landavia.planetmobile.android.wallet;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tapandpay.TapAndPay;

import app.auth.model.UserProfile;
import app.card.CardAddress;
import app.card.CardNetwork;
import wallet.androidpay.AndroidPayWalletInfo;
import wallet.androidpay.WalletCard;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.di.AppComponent;
import com.landavia.planetmobile.android.executor.CallerAwareExecutor;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Start enrollment of a new card in android pay via this instance
 * And be notified when it is completed.
 */
public final class WalletEnrollment {

    private static final String TAG = WalletEnrollment.class.getSimpleName();

    private final Activity activity;
    /**
     * Counts the three data steps: user profile, address and card. Each result counts down once.
     */
    private final CountDownLatch dataLatch;
    private final PlanetApi walletClient;
    private final GoogleApiClient googleClient;
    private final String walletId;
    private final String appId;
    private final String enrollmentId;
    private final TapAndPay tokenClient = TapAndPay.TapAndPay;
    private CardAddress userAddress;
    private UserProfile buyerInfo;
    private WalletCard cardInfo;
    private Runnable onComplete;
    /**
     * Set only by cancel and never cleared; steps that start later return early.
     */
    private boolean finished;
    /**
     * Ensures onComplete runs at most once, whichever path finishes first.
     */
    private boolean callbackRun;

    private WalletEnrollment(String enrollmentId, String walletId, Activity activity, GoogleApiClient googleClient) {
        this.enrollmentId = enrollmentId;
        this.activity = activity;
        this.dataLatch = new CountDownLatch(3);
        AppComponent appComponent = ((PlanetMobileApplication) activity.getApplicationContext()).getAppComponent();
        this.walletClient = appComponent.getPlanetApi();
        this.walletId = walletId;
        this.appId = appComponent.getSession().getInstanceId();
        this.googleClient = googleClient;
    }

    /**
     * Cancel enrollment initialized on this instance.
     */
    private void cancel() {
        finished = true;
        // Drains the latch so a thread waiting in awaitDataAndEnroll wakes at once instead of at
        // the timeout, then sees finished.
        while (dataLatch.getCount() > 0) {
            dataLatch.countDown();
        }
        finishOnUiThread();
    }

    /**
     * Converts {@link CardNetwork} to integer code according to {@link TapAndPay} network enumeration.
     *
     * @param cardNetwork card network
     * @return network code understandable by {@link TapAndPay}
     */
    private int getNetworkCode(CardNetwork cardNetwork) {
        // Unlike getProviderId, networks other than VISA and MASTERCARD map to 2 instead of
        // throwing.
        switch (cardNetwork) {
            case VISA:
                return 4;
            case MASTERCARD:
                return 3;
            default:
                return 2;
        }
    }

    private void runInBackground(Runnable r) {
        CallerAwareExecutor.execute(r);
    }

    /**
     * Enroll a new card in android pay wallet.
     *
     * @param enrollmentId        id of enrollment obtained from backend
     * @param walletOpaqueId      wallet id obtained from {@link TapAndPay} for current user
     * @param activity            currently displayed {@link Activity}
     * @param googleApiFragment   {@link GoogleApiClient} client used for communication with google play services
     * @return {@link WalletEnrollment} enrollment object that can be customized
     */
    public static WalletEnrollment start(String enrollmentId, String walletOpaqueId, Activity activity, GoogleApiClient googleApiFragment) {
        // The three requests run asynchronously and the object is returned before any result. A
        // callback set after cancel has already run is never invoked.
        WalletEnrollment enrollment = new WalletEnrollment(enrollmentId, walletOpaqueId, activity, googleApiFragment);
        enrollment.requestDeviceInfo();
        enrollment.fetchWalletInfo();
        enrollment.fetchAccount();
        return enrollment;
    }

    /**
     * Get your stable device id that is persistent for your device and user identity.
     */
    private void requestDeviceInfo() {
        if (finished) {
            return;
        }
        // The card step depends on this: enrollmentInit, and so onCardResult, only runs after the
        // device id arrives.
        tokenClient.getStableHardwareId(googleClient).setResultCallback(this::onDeviceIdResolved);
    }

    /**
     * Push step completion event for data listeners.
     */
    private void onStepComplete() {
        dataLatch.countDown();
    }

    /**
     * Error handler for enrollment activities.
     *
     * @param error error description to show
     */
    private synchronized void onHttpError(ApiError error) {
        Log.e(TAG, String.format("Error during HTTP backend communication [code=%s]: %s",
                error.getReason(), error.getMessage()));
        cancel();
    }

    /**
     * Called when device id is resolved.
     *
     * @param walletTokenResult token result with device id
     */
    private void onDeviceIdResolved(TapAndPay.GetStableHardwareIdResult walletTokenResult) {
        // A failed status cancels the enrollment, so the card step never counts down by itself.
        if (walletTokenResult.getStatus().isSuccess()) {
            AndroidPayWalletInfo walletInfo = new AndroidPayWalletInfo();
            walletInfo.appId = appId;
            walletInfo.walletId = walletId;
            walletInfo.deviceId = walletTokenResult.getStableHardwareId();
            walletClient.enrollmentInit(enrollmentId, walletInfo,
                    this::onCardResult, this::onHttpError
            );
        }
        else {
            Log.e(TAG, "Could not retrieve hardware stable id for this device which is required to finish enrollment");
            cancel();
        }
    }

    /**
     * Called from bg thread to wait until information about user and card are collected.
     *
     * @param token token to initialize wallet library with
     */
    private void awaitDataAndEnroll(String token) {
        try {
            // Waits at most 15000 ms, i.e. 15 s, for all three steps. On timeout the callback runs
            // but nothing is provisioned.
            if (!dataLatch.await(15000, TimeUnit.MILLISECONDS)) {
                Log.e(TAG, "Could not collect all data to finish enrollment");
                finishOnUiThread();
                return;
            }
            // Reached when cancel drained the latch; cancel already ran the callback, so this
            // returns quietly.
            if (finished) {
                return;
            }
            pushProvision(token);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Starts wallet enrollment with the collected user and card data.
     * This method will interact with Android Pay app.
     * @param token token to initialize wallet library with.
     */
    private void pushProvision(String token) {
        // Only the country is null-checked here; profile and address are set once the latch
        // reached zero without a cancel.
        UserAddress address = UserAddress.newBuilder()
                .setName(buyerInfo.fullName)
                .setAddress1(userAddress.getStreet())
                .setAdministrativeArea(userAddress.getProvinceCode())
                .setCountryCode(userAddress.getCountry() == null ? null : userAddress.getCountry().getAlpha2Code())
                .setLocality(userAddress.getCity())
                .setPhoneNumber(buyerInfo.phoneNumber)
                .setPostalCode(userAddress.getPostalCode())
                .build();

        // getProviderId throws for networks other than VISA and MASTERCARD, here on the background
        // thread.
        com.google.android.gms.tapandpay.issuer.PushTokenizeRequest request = new com.google.android.gms.tapandpay.issuer.PushTokenizeRequest.Builder()
                .setOpaquePaymentCard(cardInfo.opc.getBytes(StandardCharsets.UTF_8))
                .setNetwork(getNetworkCode(cardInfo.cardNetwork))
                .setTokenServiceProvider(CardTokenizer.getProviderId(cardInfo.cardNetwork))
                .setDisplayName(token)
                .setLastDigits(cardInfo.lastDigits)
                .setUserAddress(address)
                .build();
        // Hands the request over with request code 26; the outcome is not reported through
        // onComplete.
        tokenClient.pushTokenize(googleClient, activity, request, 26);
    }

    /**
     * Runs the completion callback on the UI thread.
     * Does nothing if no callback is set or it has already run.
     */
    private synchronized void finishOnUiThread() {
        // Synchronized with onHttpError, so two paths cannot both see callbackRun as false.
        if (onComplete != null && !callbackRun) {
            callbackRun = true;
            activity.runOnUiThread(onComplete);
        }
    }

    /**
     * Fetch user address to fill in details during android pay provision.
     */
    private void fetchAccount() {
        if (finished) {
            return;
        }
        walletClient.getAddress(enrollmentId,
                this::onAddressResult, this::onHttpError
        );
    }

    /**
     * Fetch user data to fill in details during android pay enrollment.
     */
    private void fetchWalletInfo() {
        if (finished) {
            return;
        }
        walletClient.getClientInfo(this::onUserResult, this::onHttpError);
    }

    /**
     * Push user address info for pending enrollment.
     *
     * @param addressResponse api address object
     */
    private void onAddressResult(CardAddress addressResponse) {
        userAddress = addressResponse;
        onStepComplete();
    }

    /**
     * Push user account info for pending enrollment.
     *
     * @param accountResponse api account object
     */
    private void onUserResult(UserProfile accountResponse) {
        this.buyerInfo = accountResponse;
        onStepComplete();
    }

    /**
     * Push card information for pending enrollment.
     *
     * @param walletCard wallet card object
     */
    private void onCardResult(WalletCard walletCard) {
        this.cardInfo = walletCard;
        onStepComplete();
    }

    /**
     * Enroll card in android pay wallet.
     *
     * @param walletToken wallet token that will be used to initialize a wallet
     */
    public void enroll(String walletToken) {
        // awaitDataAndEnroll blocks for up to 15 s, so it runs off the calling thread.
        runInBackground(() -> awaitDataAndEnroll(walletToken));
    }

    /**
     * Set a notification to run on completion of enrollment.
     *
     * @param onComplete runnable to run after enrollment is complete or has failed
     * @return this object with updated completion notification
     */
    public WalletEnrollment setOnComplete(Runnable onComplete) {
        this.onComplete = onComplete;
        return this;
    }

}
