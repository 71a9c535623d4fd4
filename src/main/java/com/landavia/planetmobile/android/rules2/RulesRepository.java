/*
 * Tracks which rules document id the user has accepted for each rules type. Accepted ids are
 * persisted in SharedPreferences, while the latest ids fetched from the API are cached in memory.
 * Fetches go through fetchLatestId, whose success handler writes the result into acceptedIds via
 * cacheAndNotify, and getOrFetchId answers from that cache first. The cache is emptied whenever
 * the app leaves the foreground, so the next lookup fetches again. rulesService, context and
 * preferences are assigned after construction and must be set before any other method runs.
 */
package com.landavia.planetmobile.android.rules2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.api.PlanetApi;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public class RulesRepository implements PlanetMobileApplication.ForegroundListener {
    private static final String LOG_TAG = RulesRepository.class.getSimpleName();

    PlanetApi rulesService;
    Context context;
    SharedPreferences preferences;
    /**
     * Holds the latest fetched ids per type, kept apart from the persisted accepted ids. A fetch
     * that yields no id stores null here, and getOrFetchId treats that the same as a missing
     * entry.
     */
    private final Map<RulesType, UUID> acceptedIds = new HashMap<>();

    RulesRepository() {
    }

    private boolean isHubSupersedingBlik(RulesType rulesType) {
        return RulesType.HUB_RULES.equals(rulesType) && getStoredId(RulesType.BLIK_RULES) != null;
    }

    private boolean isBlikSupersedingHub(RulesType rulesType) {
        return RulesType.BLIK_RULES.equals(rulesType) && getStoredId(RulesType.HUB_RULES) != null;
    }

    /**
     * Caches the id even when it is null, then reports success only for a non-null id.
     */
    private void cacheAndNotify(RulesType rulesType, RulesCallback callback, UUID id) {
        acceptedIds.put(rulesType, id);
        if (id != null) {
            callback.onSuccess(id);
        } else {
            callback.onError();
        }
    }

    /**
     * A null id is ignored, leaving both the stored value and the other type untouched. The
     * supersede checks read preferences before apply, so they see the state from before this save.
     */
    public void saveAcceptedId(RulesType rulesType, UUID id) {
        if (id == null) {
            return;
        }

        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(rulesType.sharedPreferencesKey()), id.toString());

        // Accepting HUB or BLIK rules removes the stored acceptance of the other one
        if (isHubSupersedingBlik(rulesType)) {
            editor.remove(context.getString(RulesType.BLIK_RULES.sharedPreferencesKey()));
        } else if (isBlikSupersedingHub(rulesType)) {
            editor.remove(context.getString(RulesType.HUB_RULES.sharedPreferencesKey()));
        }
        editor.apply();
    }

    @Override
    public void onForegroundChanged(boolean isForeground) {
        // Going to the background drops the cached latest ids so they are fetched again later.
        if (!isForeground) {
            acceptedIds.clear();
        }
    }

    public Uri getRulesUri(RulesType rulesType) {
        UUID id = getStoredId(rulesType);
        return getUriForId(id);
    }

    public Uri getUriForId(UUID id) {
        if (id == null) {
            return null;
        }
        String url = rulesService.getDocument(id);
        return Uri.parse(url);
    }

    /**
     * Starts one fetch per rules type, and each result reaches the cache through fetchLatestId.
     */
    public void fetchAllLatest() {
        final CountDownLatch latch = new CountDownLatch(RulesType.values().length);

        for (RulesType rulesType : RulesType.values()) {
            fetchLatestId(rulesType, new RulesCallback() {
                @Override
                public void onSuccess(UUID id) {
                    latch.countDown();
                }

                @Override
                public void onError() {
                    latch.countDown();
                }
            });
        }
    }

    public UUID getStoredId(RulesType rulesType) {
        String idString = preferences.getString(context.getString(rulesType.sharedPreferencesKey()), null);
        // A malformed stored string makes UUID.fromString throw IllegalArgumentException.
        return idString != null ? UUID.fromString(idString) : null;
    }

    public UUID getCachedId(RulesType rulesType) {
        return acceptedIds.get(rulesType);
    }

    public void getOrFetchId(RulesType rulesType, RulesCallback callback) {
        UUID id = acceptedIds.get(rulesType);
        if (id != null) {
            callback.onSuccess(id);
        } else {
            fetchLatestId(rulesType, callback);
        }
    }

    public void fetchLatestId(RulesType rulesType, RulesCallback callback) {
        rulesService.getLatestId(rulesType,
                (id) -> cacheAndNotify(rulesType, callback, id),
                error -> {
                    Log.e(LOG_TAG, "Could not get latest rules id of type " + rulesType.name());
                    callback.onError();
                });
    }

    public interface RulesCallback {
        void onSuccess(UUID id);

        void onError();
    }
}
