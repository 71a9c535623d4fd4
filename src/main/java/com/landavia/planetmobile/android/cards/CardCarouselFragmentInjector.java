/*
 * Sets the balanceLoader, authHelper and cardRepository fields of a CardCarouselFragment from
 * outside, for the wiring code to call. The setters check nothing for null and may be called in
 * any order.
 */
package com.landavia.planetmobile.android.cards;

import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.LogoutManager;

public final class CardCarouselFragmentInjector {
  public static void injectBalanceLoader(CardCarouselFragment adapter, PlanetApi balanceLoader) {
    adapter.balanceLoader = balanceLoader;
  }

  public static void injectAuthHelper(CardCarouselFragment adapter, LogoutManager authHelper) {
    adapter.authHelper = authHelper;
  }

  public static void injectCardRepository(CardCarouselFragment adapter, CardsRepository cardProvider) {
    adapter.cardRepository = cardProvider;
  }
}
