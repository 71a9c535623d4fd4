/*
 * Serves paged transaction history per card from an in-memory map and calls the API through
 * TransactionHistoryLoader only when the map cannot answer. getTransactions checks the card's
 * entry: a COMPLETE entry answers any page, and an INCOMPLETE entry answers only pages that lie
 * wholly inside it. Other requests go to fetchHistory, which appends the returned page and
 * recomputes completeness. Because of the registrations in the constructor, component cleaning and
 * every foreground change, in either direction, empty the whole cache.
 */
package com.landavia.planetmobile.android.cards;

import android.util.Log;

import app.card.CardService;
import app.card.ServiceState;
import app.card.transaction.CardOperation;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Class responsible for retrieving the financial operations stored locally and requesting them to the API if needed.
 */
public class TransactionHistoryCache
        implements PlanetMobileApplication.ComponentCleanable, PlanetMobileApplication.ForegroundListener {

    protected static final String TAG = TransactionHistoryCache.class.getSimpleName();

    /**
     * The loader captures this instance at construction, so replacing the field later does not
     * change what the loader calls.
     */
    PlanetApi api;

    /**
     * Keyed by card id. No key means no page for that card has returned transactions yet.
     */
    private final Map<String, CachedTransactions> cache;
    private final TransactionHistoryLoader historyLoader;

    /**
     * Constructor.
     * @param application the application instance.
     */
    public TransactionHistoryCache(PlanetMobileApplication application) {
        super();
        this.api = application.getAppComponent().getPlanetApi();
        this.historyLoader = new TransactionHistoryLoader(this.api);
        this.cache = new HashMap<>();
        application.addComponentCleaner(this);
        application.addForegroundListener(this);
    }

    private boolean hasCache(String cardId) {
        return this.cache.get(cardId) != null;
    }

    private void fetchHistory(
            final Card card,
            final int offset,
            final int limit,
            final TransactionsCallback callback) {

        final String cardId = card.getCardId();

        // A card with neither TX_HISTORY nor HOLDS set to ON throws here, so getTransactions
        // throws synchronously on a cache miss.
        if (supportsHistory(card)) {
            historyLoader.loadHistory(card, offset, limit,
                    new TransactionHistoryLoader.HistoryLoadListener() {
                        @Override
                        public void onLoaded(List<CardOperation> transactions) {
                            // An empty page adds nothing. When the card has no entry yet,
                            // updateCompleteness then returns early and the next request fetches
                            // again.
                            if (!transactions.isEmpty()) {
                                // Copied into a LinkedList so the cache owns a growable list that
                                // is separate from the list passed to the callback.
                                addToCache(cardId, new LinkedList<CardOperation>(transactions));
                            }
                            updateCompleteness(cardId, limit);
                            callback.onTransactions(card, transactions);
                        }

                        @Override
                        public void onError(ApiError error) {
                            Log.e(TAG, String.format("Could not fetch card history [errorCode=%s]: %s", error.getReason(), error.getMessage()));
                            callback.onError(card, error);
                        }
                    });
        } else {
            throw new UnsupportedOperationException(
                    "Financial operations history not supported for card: " + cardId);
        }
    }

    private boolean supportsHistory(Card card) {
        Map<CardService, ServiceState> servicesMap = card.getServicesMap();
        // A service missing from the map gives null, which counts as not ON.
        return servicesMap.get(CardService.TX_HISTORY) == ServiceState.ON
                || servicesMap.get(CardService.HOLDS) == ServiceState.ON;
    }

    @Override
    public void clearComponent() {
        this.clearCache();
    }

    // Section: ForegroundListener

    @Override
    public void onForegroundChanged(boolean foreground) {
        this.clearCache();
    }

    // Section: Cache management

    protected void addToCache(String cardId, List<CardOperation> transactions) {
        // Pages are appended in arrival order. List positions therefore match API offsets when
        // pages are fetched in sequence from offset 0.
        if (cache.containsKey(cardId)) {
            this.cache.get(cardId).transactions.addAll(transactions);
        } else {
            this.cache.put(cardId, new CachedTransactions(transactions));
        }
    }

    public void clearCache() {
        this.cache.clear();
    }

    protected void updateCompleteness(String cardId, int limit) {
        CachedTransactions cacheEntry = this.cache.get(cardId);
        if (cacheEntry == null) {
            return;
        }

        // A total that is not a multiple of limit means the last page was short. With limit 20,
        // pages of 20, 20 and 5 give 45 % 20 = 5, so COMPLETE. A total of 40 stays INCOMPLETE
        // because another page may exist.
        boolean complete = cacheEntry.transactions.size() % limit != 0
                || cacheEntry.transactions.isEmpty();

        cacheEntry.state = complete ? CacheState.COMPLETE : CacheState.INCOMPLETE;
    }

    /**
     * Get transactions for a card.
     *
     * @param card     the card.
     * @param offset   the offset for the first transaction to return.
     * @param limit    the number of transactions to return.
     * @param callback the callback to be notified with the transactions.
     */
    public void getTransactions(
            final Card card, final int offset, final int limit,
            TransactionsCallback callback) {

        Log.d(TAG, "Getting transactions for card: " + card.getCardId());

        final String cardId = card.getCardId();

        if (this.hasCache(cardId)) {
            CachedTransactions cached = this.cache.get(cardId);
            List<CardOperation> txs;
            switch (cached.state) {
                case COMPLETE:
                    Log.d(TAG, "Transactions in cache for card: " + card.getCardId());
                    // A complete cache answers every request locally. Any offset before the end
                    // returns the cached entries from that offset, up to limit, and an offset past
                    // the end returns an empty list.
                    txs = offset < cached.transactions.size() ?
                            cached.transactions.subList(offset,
                                    Math.min(offset + limit, cached.transactions.size())) :
                            Collections.emptyList();
                    callback.onTransactions(card, txs);
                    return;
                default:
                    // Example: with 40 cached, offset 20 and limit 20 is served because 40 <= 40,
                    // while offset 30 and limit 20 goes to a fetch.
                    if (offset + limit <= cached.transactions.size()) {
                        Log.d(TAG, "Transactions in cache for card: " + card.getCardId());
                        // subList returns a view of the cached list, not a copy.
                        txs = cached.transactions.subList(offset, offset + limit);
                        callback.onTransactions(card, txs);
                        return;
                    } else {
                        Log.d(TAG, "Transactions not in cache for card: " + card.getCardId());
                    }
                    break;
            }
        }

        this.fetchHistory(card, offset, limit, callback);
    }

    private enum CacheState {
        INCOMPLETE,
        COMPLETE
    }

    private class CachedTransactions {

        /**
         * Starts INCOMPLETE, and only updateCompleteness changes it.
         */
        CacheState state = CacheState.INCOMPLETE;
        List<CardOperation> transactions;

        CachedTransactions(List<CardOperation> transactions) {
            this.transactions = transactions;
        }

    }

    protected interface TransactionsCallback {

        void onTransactions(Card card, List<CardOperation> transactions);

        void onError(Card card, ApiError error);

    }

}
