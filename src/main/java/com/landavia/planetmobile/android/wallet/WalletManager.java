package com.landavia.planetmobile.android.wallet;

import android.content.Context;

import com.google.android.gms.tapandpay.TapAndPay;

import com.google.android.gms.common.api.GoogleApiClient;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.cards.CardsRepository;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Wallet manager is a simple class for managing integration of local wallet management with wallet entities
 * stored inside android pay.
 */
public class WalletManager implements PlanetMobileApplication.ForegroundListener {

    Context context;
    CardsRepository cardManager;
    private final TapAndPay walletApi = TapAndPay.TapAndPay;
    private boolean started;
    private boolean dataChangedRegistered;

    /**
     * Synchronized so listeners can be added or removed from any thread; adding the same listener
     * twice keeps one entry.
     */
    private final Set<WalletListener> listeners = Collections.synchronizedSet(new HashSet<>());

    @Override
    public void onForegroundChanged(boolean onForeground) {
        if (onForeground) {
            start();
        } else {
            stop();
        }
    }

    /**
     * Refreshes card tokens while started and notifies listeners when done.
     */
    private void registerCardListener() {
        // Callbacks that arrive after stop start no refresh.
        if (started) {
            cardManager.refreshTokens(new CardsRepository.TokenRefreshListener() {
                @Override
                public void onFailure() {
                    // Listeners are told after failures too, so they update after every refresh
                    // attempt.
                    notifyListeners();
                }

                @Override
                public void onSuccess() {
                    notifyListeners();
                }
            });
        }
    }

    /**
     * Notify about a change in wallet and push it to managed listeners
     */
    protected void notifyListeners() {
        for (WalletListener listener : listeners.toArray(new WalletListener[0])) {
            listener.onWalletChanged();
        }
    }

    /**
     * Register a new listener and notify it about changes to managed wallet.
     *
     * @param listener listener instance to be added
     */
    public void addListener(WalletListener listener) {
        listeners.add(listener);
    }

    /**
     * Starts the wallet manager
     */
    public synchronized void start() {
        // Repeated foreground events do not register a second callback or reconnect while started.
        if (!started) {
            // Uses the client shared per context by GoogleApiManager, connected before f registers
            // registerCardListener.
            GoogleApiClient googleClient = GoogleApiManager.getClient(context);
            googleClient.connect();
            if (!dataChangedRegistered) {
                walletApi.registerDataChangedListener(googleClient, this::registerCardListener);
                dataChangedRegistered = true;
            }
            started = true;
        }
    }

    /**
     * Stops the wallet manager
     */
    public synchronized void stop() {
        // Only clears the flag; the client stays connected and registered, and later callbacks
        // skip the refresh.
        started = false;
    }

    /**
     * Remove a listener and stop getting notifications about changes to managed wallet.
     *
     * @param listener listener instance to be removed
     */
    public void removeListener(WalletListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listener for changes in wallet.
     */
    public interface WalletListener {
        /**
         * Called after card tokens have been refreshed, successfully or not.
         */
        void onWalletChanged();

    }
}
