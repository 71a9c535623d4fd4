/*
 * Assigns WalletManager's package-private context and cardManager fields directly;
 * WalletManagerFactory calls both right after constructing a manager.
 */
package com.landavia.planetmobile.android.wallet;

import android.content.Context;

import com.landavia.planetmobile.android.cards.CardsRepository;

public final class WalletManagerInjector {
  public static void injectContext(WalletManager instance, Context context) {
    instance.context = context;
  }

  public static void injectCardManager(WalletManager instance, CardsRepository cardManager) {
    instance.cardManager = cardManager;
  }
}
