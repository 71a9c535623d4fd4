package com.landavia.planetmobile.android;

import android.content.Context;

import com.landavia.planetmobile.android.api2.ApiClient;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.fcm.FcmTokenRegistrar;
import com.landavia.planetmobile.android.messages.MessageSyncManager;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.wallet.WalletManager;

/**
 * The app-wide parts that follow the application's foreground state. init() runs once, from
 * PlanetMobileApplication.onCreate, after the component has injected the application.
 */
public final class AppComponents {

    private final Context context;
    private final PlanetMobileApplication.ForegroundListener[] foregroundListeners;

    public AppComponents(MessageSyncManager messageSyncManager, WalletManager walletManager, Context context,
                         CardsRepository cardsRepository, BlikManager blikManager, ApiClient apiClient,
                         RulesRepository rulesRepository, FcmTokenRegistrar fcmTokenRegistrar) {
        this.context = context;
        this.foregroundListeners = new PlanetMobileApplication.ForegroundListener[] {
                apiClient, fcmTokenRegistrar, walletManager, cardsRepository, messageSyncManager, blikManager, rulesRepository};
    }

    /**
     * Registers the app-wide foreground listeners, so that they hear of each login and logout.
     */
    public void init() {
        PlanetMobileApplication application = (PlanetMobileApplication) context.getApplicationContext();
        for (PlanetMobileApplication.ForegroundListener foregroundListener : foregroundListeners) {
            application.addForegroundListener(foregroundListener);
        }
    }
}
