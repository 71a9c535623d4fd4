/*
 * Assigns a CardNotActivatedFragment's cardService and sessionHolder fields.
 */
package com.landavia.planetmobile.android.cards;

import com.landavia.planetmobile.android.api.PlanetApi;

public final class CardNotActivatedFragmentInjector {
  public static void injectCardService(CardNotActivatedFragment activity, PlanetApi cardService) {
    activity.cardService = cardService;
  }

  /**
   * The field is named sessionHolder, but the value stored in it is the CardsRepository.
   */
  public static void injectSessionHolder(CardNotActivatedFragment adapter, CardsRepository cardProvider) {
    adapter.sessionHolder = cardProvider;
  }
}
