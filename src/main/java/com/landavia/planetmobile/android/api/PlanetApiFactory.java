package com.landavia.planetmobile.android.api;

import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.api2.ApiClient;
import f.a.a_2;

/**
 * Builds a new PlanetApi on each get(), pulling the client and the instance id store from their
 * providers. Both fields are set before it is returned, so no call sees them unset.
 */
public final class PlanetApiFactory implements a_2<PlanetApi> {

    private final a_2<ApiClient> clientProvider;
    private final a_2<InstanceIdStore> instanceIdStoreProvider;

    public PlanetApiFactory(a_2<ApiClient> clientProvider,
                              a_2<InstanceIdStore> instanceIdStoreProvider) {
        this.clientProvider = clientProvider;
        this.instanceIdStoreProvider = instanceIdStoreProvider;
    }

    public static PlanetApiFactory create(a_2<ApiClient> clientProvider,
                                            a_2<InstanceIdStore> instanceIdStoreProvider) {
        return new PlanetApiFactory(clientProvider, instanceIdStoreProvider);
    }

    @Override public PlanetApi get() {
        PlanetApi planetApi = new PlanetApi();
        PlanetApiInjector.injectClient(planetApi, clientProvider.get());
        PlanetApiInjector.injectSession(planetApi, instanceIdStoreProvider.get());
        return planetApi;
    }
}
