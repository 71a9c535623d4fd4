/*
 * Static setters that assign the operationFormatter, historyLoader and cardRepository fields of a
 * CardHistoryFragment. The operationFormatter field receives a PlanetApi instance.
 */
package com.landavia.planetmobile.android.cards;

import com.landavia.planetmobile.android.api.PlanetApi;

public final class CardHistoryFragmentInjector {
  public static void injectOperationFormatter(CardHistoryFragment adapter, PlanetApi operationFormatter) {
    adapter.operationFormatter = operationFormatter;
  }

  public static void injectHistoryLoader(CardHistoryFragment adapter, TransactionHistoryCache historyLoader) {
    adapter.historyLoader = historyLoader;
  }

  public static void injectCardRepository(CardHistoryFragment adapter, CardsRepository cardProvider) {
    adapter.cardRepository = cardProvider;
  }
}
