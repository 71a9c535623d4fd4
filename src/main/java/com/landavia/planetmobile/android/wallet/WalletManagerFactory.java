package com.landavia.planetmobile.android.wallet;

import android.content.Context;

import com.landavia.planetmobile.android.cards.CardManager;

import f.a.a_2;

public final class WalletManagerFactory implements a_2<WalletManager> {
  private final a_2<Context> contextProvider;

  private final a_2<CardManager> cardManagerProvider;

  public WalletManagerFactory(a_2<Context> contextProvider,
      a_2<CardManager> cardManagerProvider) {
    this.contextProvider = contextProvider;
    this.cardManagerProvider = cardManagerProvider;
  }

  @Override
  public WalletManager get() {
    // Each get() builds a new WalletManager. context and cardManager are set after construction,
    // so the constructor cannot use them.
    WalletManager instance = new WalletManager();
    WalletManagerInjector.injectContext(instance, contextProvider.get());
    WalletManagerInjector.injectCardManager(instance, cardManagerProvider.get());
    return instance;
  }

  public static WalletManagerFactory create(a_2<Context> contextProvider,
      a_2<CardManager> cardManagerProvider) {
    return new WalletManagerFactory(contextProvider, cardManagerProvider);
  }
}
