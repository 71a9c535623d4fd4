/*
 * Downloads card artwork that is not yet stored locally and writes it to application storage.
 * loadCardArts checks each card's art checksum against CardArtStorage and requests from PlanetApi
 * only the ids whose art is missing. The download callback passes the assets to storeCardArts. The
 * listener gets one callback per call: onSuccess when nothing is missing or after storing, and
 * onFailure only when the download fails.
 */
package com.landavia.planetmobile.android.cards;

import android.content.Context;
import android.util.Log;

import app.auth.model.ImageAsset;

import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Loads card arts and stores them in the application storage */
public class CardArtLoader {

    private static final String TAG = CardArtLoader.class.getSimpleName();

    private final PlanetApi api;
    private final Context context;

    public CardArtLoader(Context context, PlanetApi api) {
        this.api = api;
        this.context = context;
    }

    /**
     * An IOException stops the loop, so later assets are not written. It is only logged, and
     * onSuccess is still called.
     */
    private void storeCardArts(final CardArtListener listener, List<ImageAsset> imageAssets) {
        try {
            for (ImageAsset asset : imageAssets) {
                CardArtStorage.writeCardArt(context, asset.art, asset.checksum);
            }
        } catch (IOException e) {
            Log.w(TAG, "Could not store card art in application cache", e);
        }

        listener.onSuccess();
    }

    public void loadCardArts(List<Card> cards, final CardArtListener listener) {
        // Held in a set, so cards sharing an id are requested once.
        Set<String> cardIds = new HashSet<String>(cards.size());
        for (Card card : cards) {
            if (!CardArtStorage.hasCardArt(context, card.getCardArtChecksum())) {
                cardIds.add(card.getCardId());
            }
        }

        if (!cardIds.isEmpty()) {
            api.getCardArts(cardIds,
                    imageAssets -> storeCardArts(listener, imageAssets),
                    error -> {
                        Log.e(TAG, String.format("Could not download card arts [errorCode=%s]: %s", error.getReason(), error.getMessage()));
                        listener.onFailure(error);
                    });
        } else {
            listener.onSuccess();
        }
    }

    public interface CardArtListener {

        /**
         * Success callback.
         */
        void onSuccess();

        /**
         * Failure callback.
         *
         * @param error the API error.
         */
        void onFailure(ApiError error);
    }

}
