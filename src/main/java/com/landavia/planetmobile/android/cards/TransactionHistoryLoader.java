/*
 * Requests one page of a card's operation history from PlanetApi by card id, offset and limit.
 * Results go straight to the listener, and errors are logged before being forwarded.
 */
package com.landavia.planetmobile.android.cards;

import android.util.Log;

import app.card.transaction.CardOperation;

import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;

import java.util.List;

public class TransactionHistoryLoader {

    private static final String TAG = TransactionHistoryLoader.class.getSimpleName();

    private final PlanetApi api;

    public TransactionHistoryLoader(PlanetApi api) {
        this.api = api;
    }

    public void loadHistory(
            final Card card, final int offset, final int limit, final HistoryLoadListener listener) {
        final String cardId = card.getCardId();

        // Only the card id is taken from the card. Offset and limit pass through unchanged, so
        // paging decisions stay with the caller.
        this.api.getOperationsHistory(cardId, offset, limit, listener::onLoaded,
                error -> {
            Log.e(TAG, String.format("Could not load card history [errorCode=%s]: %s", error.getReason(), error.getMessage()));
            listener.onError(error);
        });
    }

    protected interface HistoryLoadListener {

        void onLoaded(List<CardOperation> transactions);

        void onError(ApiError error);

    }

}
