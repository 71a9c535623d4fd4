/*
 * Static setters that assign the PlanetApi, InstanceIdStore and CardsRepository instances into the
 * activity's package-private fields. presenter and instanceId must be set before
 * onAuthenticatedCreate runs.
 */
package com.landavia.planetmobile.android.auth3ds;

import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.api.PlanetApi;

public final class Auth3DSDetailsActivityInjector {
  public static void setInstanceId(Auth3DSDetailsActivity activity, InstanceIdStore instanceId) {
    activity.instanceId = instanceId;
  }

  public static void setPresenter(Auth3DSDetailsActivity activity, PlanetApi presenter) {
    activity.presenter = presenter;
  }

  public static void setCardService(Auth3DSDetailsActivity activity, CardsRepository cardService) {
    activity.cardService = cardService;
  }
}
