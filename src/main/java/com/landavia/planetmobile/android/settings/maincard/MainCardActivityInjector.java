/*
 * Static setter for MainCardActivity's cardManager, which setupCardList and onDestroy use without
 * a null check.
 */
package com.landavia.planetmobile.android.settings.maincard;

import com.landavia.planetmobile.android.cards.CardsRepository;

public final class MainCardActivityInjector {

  public static void injectCardManager(MainCardActivity target, CardsRepository cardManager) {
    target.cardManager = cardManager;
  }
}
