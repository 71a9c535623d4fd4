/*
 * Builds PlanetApi instances for javax.inject: get creates a new PlanetApi, then fills its client
 * and session through PlanetApiInjector with values taken from the two providers.
 */
package com.landavia.planetmobile.android.api;

import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.api2.ApiClient;
import javax.inject.Provider;

public final class PlanetApiFactory implements Provider<PlanetApi> {

    private final Provider<ApiClient> clientProvider;
    private final Provider<InstanceIdStore> instanceIdStoreProvider;

    public PlanetApiFactory(Provider<ApiClient> clientProvider,
                              Provider<InstanceIdStore> instanceIdStoreProvider) {
        this.clientProvider = clientProvider;
        this.instanceIdStoreProvider = instanceIdStoreProvider;
    }

    public static PlanetApiFactory create(Provider<ApiClient> clientProvider,
                                            Provider<InstanceIdStore> instanceIdStoreProvider) {
        return new PlanetApiFactory(clientProvider, instanceIdStoreProvider);
    }

    /**
     * Calls both providers each time and returns a new PlanetApi; both fields are set before it is
     * handed out.
     */
    @Override public PlanetApi get() {
        PlanetApi planetApi = new PlanetApi();
        PlanetApiInjector.injectClient(planetApi, clientProvider.get());
        PlanetApiInjector.injectSession(planetApi, instanceIdStoreProvider.get());
        return planetApi;
    }
}
