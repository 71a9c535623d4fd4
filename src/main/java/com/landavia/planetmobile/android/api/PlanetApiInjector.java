/*
 * Assigns PlanetApi's package-private client and session fields; PlanetApiFactory calls both
 * before returning an instance.
 */
package com.landavia.planetmobile.android.api;

import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.api2.ApiClient;

public final class PlanetApiInjector {

    public static void injectSession(PlanetApi planetApi, InstanceIdStore session) {
        planetApi.session = session;
    }

    public static void injectClient(PlanetApi planetApi, ApiClient client) {
        planetApi.client = client;
    }
}
