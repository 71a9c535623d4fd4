package com.landavia.planetmobile.android.cards.settings.pin;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.cards.CardsRepository;

/**
 * theme is read in onViewCreated, while pinService and cardManager are read in submitPinChange. All three
 * must be set before those run.
 */
public final class ChangePinFragmentFieldSetter {
  public static void setTheme(ChangePinFragment fragment, ButtonStyle theme) {
    fragment.theme = theme;
  }

  public static void setPinService(ChangePinFragment fragment, PlanetApi pinService) {
    fragment.pinService = pinService;
  }

  public static void setCardManager(ChangePinFragment fragment, CardsRepository cardManager) {
    fragment.cardManager = cardManager;
  }
}
