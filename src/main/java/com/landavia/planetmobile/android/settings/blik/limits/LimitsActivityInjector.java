/*
 * Stores the given PlanetApi in LimitsActivity's limitsService field, the service that loadLimits
 * hands to AssignedLimitsLoader.
 */
package com.landavia.planetmobile.android.settings.blik.limits;

import com.landavia.planetmobile.android.api.PlanetApi;

public final class LimitsActivityInjector {
    public static void injectLimitsService(LimitsActivity activity, PlanetApi planetApi) {
        activity.limitsService = planetApi;
    }
}
