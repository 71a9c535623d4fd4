/*
 * Fetches the user's cards from PlanetApi, converts each one with CardMapper and hands the list to
 * a CardsLoadListener. The conversion and the onLoaded call run inside
 * CallerAwareExecutor.execute. Errors are logged and forwarded directly from the API's error
 * callback.
 */
package com.landavia.planetmobile.android.cards;

import android.util.Log;

import com.landavia.planetmobile.android.executor.CallerAwareExecutor;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;

import java.util.ArrayList;
import java.util.List;

/** Loads the user cards through the API and converts them to cards */
public class CardsLoader {

    private static final String TAG = CardsLoader.class.getSimpleName();

    private final PlanetApi api;

    public CardsLoader(PlanetApi api) {
        this.api = api;
    }

    public void loadCards(final CardsLoadListener listener) {
        api.getUserCards(
                userCards -> CallerAwareExecutor.execute(() -> {
                    List<Card> loaded = new ArrayList<>();
                    // A null response counts as no cards, so listeners get an empty list rather
                    // than null.
                    if (userCards != null) {
                        for (app.card.Card card : userCards) {
                            // API order is kept, and CardsRepository makes index 0 the fallback
                            // main card.
                            loaded.add(CardMapper.toCard(card));
                        }
                    }

                    listener.onLoaded(loaded);
                }),
                error -> {
                    Log.e(TAG, String.format("Could not load user cards [errorCode=%s]: %s", error.getReason(), error.getMessage()));
                    listener.onError(error);
                });
    }

    public interface CardsLoadListener {

        /**
         * Notifies the loading of cards.
         *
         * @param cards the cards.
         */
        void onLoaded(List<Card> cards);

        /**
         * Error notification.
         *
         * @param error the API error.
         */
        void onError(ApiError error);

    }

}
