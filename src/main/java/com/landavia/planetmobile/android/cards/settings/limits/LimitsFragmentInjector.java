/*
 * Static setters that write LimitsFragment's dependencies straight into its fields, which works
 * because both share a package; limitsService and cardRepository must be set before the fragment's
 * onActivityCreated, which loads limits with them.
 */
package com.landavia.planetmobile.android.cards.settings.limits;

import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.api.PlanetApi;

public final class LimitsFragmentInjector {

    public static void setLimitsService(LimitsFragment fragment, PlanetApi limitsService) {
        fragment.limitsService = limitsService;
    }

    public static void setLimitTypeFormatter(LimitsFragment fragment, LimitTypeFormatter limitTypeFormatter) {
        fragment.limitTypeFormatter = limitTypeFormatter;
    }

    public static void setCardRepository(LimitsFragment fragment, CardsRepository cardManager) {
        fragment.cardRepository = cardManager;
    }
}
