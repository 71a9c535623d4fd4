/*
 * Builds a new AppComponents on each get() call, using the eight collaborators it pulls from the
 * javax.inject providers given to create(). The factory only stores the providers and resolves
 * none of them until get() runs. Whether a collaborator is shared or built anew on each call
 * therefore depends on the provider passed in, not on this class. The constructor is private, so
 * create() is the only way to obtain an instance.
 */
package com.landavia.planetmobile.android;

import android.content.Context;

import com.landavia.planetmobile.android.api2.ApiClient;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.fcm.FcmTokenRegistrar;
import com.landavia.planetmobile.android.messages.MessageSyncManager;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.wallet.WalletManager;

import javax.inject.Provider;

/**
 * Builds the AppComponents from the component's shared providers on each get().
 */
public final class AppComponentsFactory implements Provider<AppComponents> {

    /**
     * One provider for each AppComponents constructor argument, each stored exactly as given.
     */
    private final Provider<MessageSyncManager> messageSyncManagerProvider;
    private final Provider<WalletManager> walletManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CardsRepository> cardsRepositoryProvider;
    private final Provider<BlikManager> blikManagerProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<RulesRepository> rulesRepositoryProvider;
    private final Provider<FcmTokenRegistrar> fcmTokenRegistrarProvider;

    private AppComponentsFactory(Provider<MessageSyncManager> messageSyncManagerProvider, Provider<WalletManager> walletManagerProvider,
                                 Provider<Context> contextProvider, Provider<CardsRepository> cardsRepositoryProvider,
                                 Provider<BlikManager> blikManagerProvider, Provider<ApiClient> apiClientProvider,
                                 Provider<RulesRepository> rulesRepositoryProvider, Provider<FcmTokenRegistrar> fcmTokenRegistrarProvider) {
        this.messageSyncManagerProvider = messageSyncManagerProvider;
        this.walletManagerProvider = walletManagerProvider;
        this.contextProvider = contextProvider;
        this.cardsRepositoryProvider = cardsRepositoryProvider;
        this.blikManagerProvider = blikManagerProvider;
        this.apiClientProvider = apiClientProvider;
        this.rulesRepositoryProvider = rulesRepositoryProvider;
        this.fcmTokenRegistrarProvider = fcmTokenRegistrarProvider;
    }

    @Override
    public AppComponents get() {
        // Resolves every provider in the order the AppComponents constructor takes its arguments,
        // not in the order AppComponents later registers them as listeners. Each call returns a
        // new AppComponents instance.
        return new AppComponents(messageSyncManagerProvider.get(), walletManagerProvider.get(), contextProvider.get(),
                cardsRepositoryProvider.get(), blikManagerProvider.get(), apiClientProvider.get(),
                rulesRepositoryProvider.get(), fcmTokenRegistrarProvider.get());
    }

    /**
     * Takes its arguments in the same order as the private constructor. It checks none of them, so
     * a null provider only fails when get() calls it.
     */
    public static AppComponentsFactory create(Provider<MessageSyncManager> messageSyncManagerProvider, Provider<WalletManager> walletManagerProvider,
                                              Provider<Context> contextProvider, Provider<CardsRepository> cardsRepositoryProvider,
                                              Provider<BlikManager> blikManagerProvider, Provider<ApiClient> apiClientProvider,
                                              Provider<RulesRepository> rulesRepositoryProvider, Provider<FcmTokenRegistrar> fcmTokenRegistrarProvider) {
        return new AppComponentsFactory(messageSyncManagerProvider, walletManagerProvider, contextProvider, cardsRepositoryProvider,
                blikManagerProvider, apiClientProvider, rulesRepositoryProvider, fcmTokenRegistrarProvider);
    }
}
