/*
 * Requests one page of BLIK transaction history from PlanetApi by offset and limit. It passes the
 * page straight to the caller's callback, and logs any error before forwarding it.
 */
package com.landavia.planetmobile.android.settings.blik.history;

import android.util.Log;

import app.payment.model.TransactionResult;

import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;

import java.util.List;

public class BlikHistoryLoader {
    private static final String TAG = BlikHistoryLoader.class.getSimpleName();

    private final PlanetApi service;

    public BlikHistoryLoader(PlanetApi service) {
        this.service = service;
    }

    public void fetch(int offset, int limit, HistoryLoadCallback callback) {
        // callback::onSuccess serves directly as the API's success handler, so the list reaches
        // the caller as delivered.
        service.getBlikTxnHistory(offset, limit, callback::onSuccess, error -> {
            Log.e(TAG, String.format("Could not load BLIK history [errorCode=%s]: %s",
                error.getReason(), error.getMessage()));
            callback.onError(error);
        });
    }

    protected interface HistoryLoadCallback {
        void onError(ApiError error);

        void onSuccess(List<TransactionResult> transactions);
    }
}
