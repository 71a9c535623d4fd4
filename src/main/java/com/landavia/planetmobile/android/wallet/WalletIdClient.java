package com.landavia.planetmobile.android.wallet;

import android.app.Activity;
import android.util.Log;

import c.c.a.b.i.a_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.f_2;

/**
 * Retrieves the android pay wallet ID.
 */
public class WalletIdClient {

    private static final String TAG = "l";
    private final a_2 walletApi = a_2.a;
    private final f_2 googleClient;

    private WalletIdClient(f_2 googleClient) {
        this.googleClient = googleClient;
    }

    public static WalletIdClient create(f_2 googleClient) {
        return new WalletIdClient(googleClient);
    }

    public void resolveError(Activity activity, int code) {
        // A null activity is ignored, since there is nothing to resolve the error against.
        if (activity == null) return;
        walletApi.d(googleClient, activity, code);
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
        walletApi.c(googleClient)
                .e(result -> {
                    String walletId;
                    if (result.k().u()) {
                        //Wallet ID received from android pay.
                        walletId = result.b();
                    }
                    else if (result.k().p() == 15002) {
                        //No wallet ID available: continue with an empty one.
                        walletId = "";
                    }
                    else {
                        // Only statuses that are neither a success nor 15002 are logged and
                        // reported as failures.
                        Log.e(TAG,
                                String.format("Error during wallet id retrieving [code=%s]: %s",
                                        result.k().p(),
                                        result.k().s()));
                        onFailure.onFailure(result.k());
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
