/*
 * Static setters that assign the PlanetApi and CardsRepository instances into the summary
 * activity's package-private fields from outside the class.
 */
package com.landavia.planetmobile.android.auth3ds;

import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.api.PlanetApi;

public final class Auth3DSSummaryActivityInjector {
  public static void setPresenter(Auth3DSSummaryActivity activity, PlanetApi presenter) {
    activity.presenter = presenter;
  }

  public static void setCardService(Auth3DSSummaryActivity activity, CardsRepository cardService) {
    activity.cardService = cardService;
  }
}
