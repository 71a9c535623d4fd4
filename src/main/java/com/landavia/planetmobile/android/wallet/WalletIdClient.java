package com.landavia.planetmobile.android.wallet;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tapandpay.TapAndPay;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Retrieves the android pay wallet ID.
 */
public class WalletIdClient {

    private static final String TAG = WalletIdClient.class.getSimpleName();
    private final TapAndPay walletApi = TapAndPay.TapAndPay;
    private final GoogleApiClient googleClient;

    private WalletIdClient(GoogleApiClient googleClient) {
        this.googleClient = googleClient;
    }

    public static WalletIdClient create(GoogleApiClient googleClient) {
        return new WalletIdClient(googleClient);
    }

    public void resolveError(Activity activity, int code) {
        // A null activity is ignored, since there is nothing to resolve the error against.
        if (activity == null) return;
        walletApi.createWallet(googleClient, activity, code);
    }

    /**
     * Retrieves the android pay wallet ID from google, sends a callback
     *
     * @param success   success callback that will receive the ID
     * @param onFailure failure callback that will receive the Status object with info on failure
     */
    public void fetchWalletId(WalletIdCallback success, StatusCallback onFailure) {
        // Exactly one of the two callbacks runs per result: success receives the id or an empty
        // string, failure receives the status.
        walletApi.getActiveWalletId(googleClient)
                .setResultCallback(result -> {
                    String walletId;
                    if (result.getStatus().isSuccess()) {
                        //Wallet ID received from android pay.
                        walletId = result.getActiveWalletId();
                    }
                    else if (result.getStatus().getStatusCode() == 15002) {
                        //No wallet ID available: continue with an empty one.
                        walletId = "";
                    }
                    else {
                        // Only statuses that are neither a success nor 15002 are logged and
                        // reported as failures.
                        Log.e(TAG,
                                String.format("Error during wallet id retrieving [code=%s]: %s",
                                        result.getStatus().getStatusCode(),
                                        result.getStatus().getStatusMessage()));
                        onFailure.onFailure(result.getStatus());
                        return;
                    }
                    success.onSuccess(walletId);
                });
    }

    public interface WalletIdCallback {
        /**
         * Called on wallet ID successful return
         *
         * @param walletId      the ID of the wallet
         */
        void onSuccess(String walletId);
    }

    public interface StatusCallback {
        /**
         * Called on failure to get wallet ID
         *
         * @param status    the status code on error
         */
        void onFailure(Status status);
    }

}
