/*
 * Keeps an in-memory list of BLIK history pages fetched through BlikHistoryLoader and serves paged
 * requests from it when it can. getTransactions answers from the list or falls back to
 * loadFromNetwork. loadFromNetwork appends a page only when it continues the list exactly, then
 * recomputes whether more pages may exist. The list is emptied whenever the app's foreground state
 * changes or the application clears components, so the next request goes to the network.
 */
package com.landavia.planetmobile.android.settings.blik.history;

import android.util.Log;

import app.payment.model.TransactionResult;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BlikHistoryCache implements PlanetMobileApplication.ComponentCleanable, PlanetMobileApplication.ForegroundListener {
    protected static final String TAG = BlikHistoryCache.class.getSimpleName();

    private final BlikHistoryLoader loader;
    /**
     * Cached transactions in fetch order, grown only by pages that start exactly at the current
     * size.
     */
    private final List<TransactionResult> transactions;
    PlanetApi service;

    /**
     * Whether the list is thought to hold the whole history. It is set by updateState after each
     * append and read only while the list is non-empty.
     */
    private CacheState state;
    public BlikHistoryCache(PlanetMobileApplication application) {
        service = application.getAppComponent().getPlanetApi();
        loader = new BlikHistoryLoader(service);

        transactions = new LinkedList<>();

        // Both registrations lead only to clear(), tying the cache to application lifecycle
        // events.
        application.addComponentCleaner(this);
        application.addForegroundListener(this);
    }

    /**
     * Results are appended only when the offset matches the cached size, so pages at other
     * offsets are passed on without being stored. State is recomputed from the new total size.
     */
    private void loadFromNetwork(int offset, int limit, CacheCallback callback) {
        loader.fetch(offset, limit, new BlikHistoryLoader.HistoryLoadCallback() {
            @Override
            public void onSuccess(List<TransactionResult> result) {
                if (offset == transactions.size()) {
                    transactions.addAll(result);
                    updateState(limit);
                }
                callback.onSuccess(result);
            }

            @Override
            public void onError(ApiError error) {
                Log.e(TAG, String.format("Could not fetch BLIK history [errorCode=%s]: %s",
                    error.getReason(), error.getMessage()));
                callback.onError(error);
            }
        });
    }

    @Override
    public void clearComponent() {
        clear();
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        // Entering and leaving the foreground both drop the cache, since the flag is not checked.
        clear();
    }

    public void clear() {
        transactions.clear();
    }

    /**
     * With limit 20, a size of 35 ends in a partial page, so the state is COMPLETE. A size of 40
     * is an exact multiple, so it stays INCOMPLETE.
     */
    protected void updateState(int limit) {
        // If the modulo is 0, then the cache may not contain all elements.
        boolean transactionsComplete = transactions.size() % limit != 0 || transactions.isEmpty();
        state = transactionsComplete ? CacheState.COMPLETE : CacheState.INCOMPLETE;
    }

    public void getTransactions(int offset, int limit, CacheCallback callback) {
        Log.d(TAG, "Getting BLIK transactions");
        if (!transactions.isEmpty()) {
            // True when the requested range lies wholly inside the cache, e.g. size 40 with offset
            // 20 and limit 20.
            boolean containsAllTransactions = offset + limit <= transactions.size();
            switch (state) {
                case COMPLETE:
                    Log.d(TAG, "BLIK transactions in cache");

                    // When COMPLETE, a copy of the offset slice of at most limit items is
                    // returned. An offset past the end gets an empty list.
                    List<TransactionResult> newTransactions = offset < transactions.size() ?
                        new ArrayList<TransactionResult>(transactions.subList(offset,
                            Math.min(offset + limit, transactions.size())))
                        : Collections.<TransactionResult>emptyList();
                    callback.onSuccess(newTransactions);
                    return;
                // INCOMPLETE serves only fully cached ranges. With size 40, offset 40 and limit 20
                // falls through to the network, whose page is then appended because offset equals
                // size.
                default:
                    if (containsAllTransactions) {
                        Log.d(TAG, "BLIK transactions in cache");
                        newTransactions = transactions.subList(offset, offset + limit);
                        callback.onSuccess(newTransactions);
                        return;
                    }
                    Log.d(TAG, "BLIK transactions not in cache");
                    break;
            }
        }
        // Reached for an empty cache or for an INCOMPLETE range that is not fully cached.
        loadFromNetwork(offset, limit, callback);
    }

    protected interface CacheCallback {
        void onError(ApiError error);

        void onSuccess(List<TransactionResult> transactions);
    }

    private enum CacheState {
        INCOMPLETE, COMPLETE
    }
}
