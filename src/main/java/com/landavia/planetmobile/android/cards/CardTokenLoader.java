/*
 * Works out the wallet token status of each card and reports it to waiting listeners. loadTokens
 * fetches the wallet id, then the map from card to token reference from PlanetApi, then each
 * card's token status through TapAndPay, and collects the results into a fresh WalletTokenState.
 * Each asynchronous callback compares the state it started with against the current state field.
 * Results from a load that was replaced or cancelled are therefore ignored. Only one load runs at
 * a time: later callers join it, and all listeners are removed when success or failure is
 * reported.
 */
package com.landavia.planetmobile.android.cards;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tapandpay.TapAndPay;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.wallet.CardTokenizer;
import com.landavia.planetmobile.android.wallet.GoogleApiManager;
import com.landavia.planetmobile.android.wallet.WalletIdClient;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/** Loads the wallet token state of the cards */
public class CardTokenLoader {

    private static final String TAG = CardTokenLoader.class.getSimpleName();

    private final Set<TokenListener> listeners = new HashSet<>();
    private final TapAndPay tokenClient = TapAndPay.TapAndPay;
    private final PlanetApi api;
    private final GoogleApiClient paymentsClient;

    /**
     * Number of cards whose lookup has not yet reported. It is set when the token references
     * arrive.
     */
    private AtomicInteger pendingCount;
    /**
     * True from the start of a load until success, failure or cancel.
     */
    private boolean loading;
    private WalletTokenState state;

    public CardTokenLoader(Context context, PlanetApi api) {
        this.api = api;
        this.paymentsClient = GoogleApiManager.getClient(context);
    }

    private void fetchToken(final Card card, final String tokenRefId,
                            final WalletTokenState state) {
        // A card with no token reference is stored with a null status and counted as done at once,
        // with no TapAndPay call.
        if (tokenRefId != null && !tokenRefId.isEmpty()) {
            tokenClient.getTokenStatus(this.paymentsClient, CardTokenizer.getProviderId(card.getCardNetwork()), tokenRefId).setResultCallback(
                    result -> {
                        // Compared by reference, so a result arriving after cancel or after a
                        // newer load is dropped.
                        if (state == this.state) {
                            onTokenResult(tokenRefId, state, card, result);
                        }
                    });
        } else {
            state.getTokens().put(card.getCardId(), null);
            this.onTokenFetched();
        }
    }

    // Section: Cards handling

    private void fetchTokens(WalletTokenState state, Map<String, String> tokenRefIds, List<Card> cards) {
        for (Card card : cards) {
            String tokenRefId = tokenRefIds.get(card.getCardId());
            this.fetchToken(card, tokenRefId, state);
        }
    }

    private void onWalletIdLoaded(final List<Card> cards, String walletId) {
        this.state.setWalletId(walletId);
        // A null or empty wallet id ends the load with success and an empty token map, skipping
        // the reference lookup.
        if (walletId != null && !walletId.isEmpty()) {
            final WalletTokenState loadState = this.state;
            api.getTokenRefIds(walletId, tokenRefIds -> {
                        if (loadState == this.state) {
                            onTokenReferencesLoaded(cards, tokenRefIds);
                        }
                    },
                    error -> {
                        if (loadState == this.state) {
                            onTokenReferencesFailed(error);
                        }
                    });
        } else {
            this.notifySuccess(state);
        }
    }

    private void onWalletIdFailed(Status status) {
        this.notifyFailure();
        Log.e(TAG, String.format("Could not retrieve wallet identifier [status=%s]: %s", status.getStatusCode(), status.getStatusMessage()));
    }

    private void onTokenResult(String tokenRefId, WalletTokenState state, Card card, TapAndPay.GetTokenStatusResult result) {
        // When no status comes back, nothing is stored for the card, but it still counts as
        // fetched so the load can finish.
        if (result.getTokenStatus() != null) {
            TokenStatus status = new TokenStatus(tokenRefId);
            status.setTokenState(result.getTokenStatus().getTokenState());
            status.setSelected(result.getTokenStatus().isSelected());
            state.getTokens().put(card.getCardId(), status);
        } else {
            Log.e(TAG, String.format("Failed to get token state [tokenRefId: %s]: %s [%d]", tokenRefId,
                    result.getStatus().getStatusMessage(), result.getStatus().getStatusCode()));
        }
        this.onTokenFetched();
    }

    private void onTokenReferencesLoaded(List<Card> cards, Map<String, String> tokenRefIds) {
        // One count per card, and each card ends in one onTokenFetched call while the load is
        // current. For example, 3 cards count down 3, 2, 1, 0, and listeners are notified at 0.
        this.pendingCount = new AtomicInteger(cards.size());
        // With no cards nothing is fetched, so onTokenFetched would never report the load.
        if (cards.isEmpty()) {
            this.notifySuccess(this.state);
            return;
        }
        this.fetchTokens(this.state, tokenRefIds, cards);
    }

    private void onTokenReferencesFailed(ApiError error) {
        Log.e(TAG, String.format("Could not retrieve token reference identifier [errorCode=%s]: %s", error.getReason(), error.getMessage()));
        this.notifyFailure();
    }

    // Section: Notifications

    private void notifyFailure() {
        // Listeners are copied and cleared, and loading is reset, before any callback runs. A
        // listener that calls loadTokens from its callback therefore starts a new load.
        Set<TokenListener> notified = new HashSet<>(this.listeners);
        this.listeners.clear();
        this.loading = false;
        for (TokenListener listener : notified) {
            listener.onFailure();
        }
    }

    private void notifySuccess(WalletTokenState state) {
        Set<TokenListener> notified = new HashSet<>(this.listeners);
        this.listeners.clear();
        this.loading = false;
        for (TokenListener listener : notified) {
            listener.onSuccess(state);
        }
    }

    private void onTokenFetched() {
        int c = this.pendingCount.decrementAndGet();
        if (c <= 0) {
            this.notifySuccess(this.state);
        }
    }

    /**
     * The listener is added before the loading check, so a caller arriving during a load receives
     * that load's result instead of starting another.
     */
    public void loadTokens(List<Card> cards, TokenListener listener) {
        this.listeners.add(listener);
        if (this.loading) {
            return;
        }
        this.loading = true;
        final WalletTokenState loadState = new WalletTokenState();
        this.state = loadState;
        WalletIdClient.create(this.paymentsClient)
                .fetchWalletId(walletId -> {
                            if (loadState == this.state) {
                                onWalletIdLoaded(cards, walletId);
                            }
                        },
                        status -> {
                            if (loadState == this.state) {
                                onWalletIdFailed(status);
                            }
                        });
    }

    /**
     * With state null, every pending callback of the current load fails its reference check, so
     * none reaches a listener.
     */
    public void cancel() {
        this.listeners.clear();
        this.loading = false;
        this.state = null;
    }

    public interface TokenListener {

        void onFailure();

        void onSuccess(WalletTokenState state);

    }

}
