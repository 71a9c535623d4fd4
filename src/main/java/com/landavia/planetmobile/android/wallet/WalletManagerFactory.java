/*
 * Builds WalletManager instances for dependency injection. Each get() creates a new manager, then
 * fills its context and cardManager fields with fresh values from the two providers through
 * WalletManagerInjector.
 */
package com.landavia.planetmobile.android.wallet;

import android.content.Context;

import com.landavia.planetmobile.android.cards.CardsRepository;

import javax.inject.Provider;

public final class WalletManagerFactory implements Provider<WalletManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CardsRepository> cardManagerProvider;

  public WalletManagerFactory(Provider<Context> contextProvider,
      Provider<CardsRepository> cardManagerProvider) {
    this.contextProvider = contextProvider;
    this.cardManagerProvider = cardManagerProvider;
  }

  @Override
  public WalletManager get() {
    // Nothing is cached, so calling get() twice yields two separate managers, each with its own
    // started state.
    WalletManager instance = new WalletManager();
    WalletManagerInjector.injectContext(instance, contextProvider.get());
    WalletManagerInjector.injectCardManager(instance, cardManagerProvider.get());
    return instance;
  }

  public static WalletManagerFactory create(Provider<Context> contextProvider,
      Provider<CardsRepository> cardManagerProvider) {
    return new WalletManagerFactory(contextProvider, cardManagerProvider);
  }
}
