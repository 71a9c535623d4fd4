/*
 * Dagger subcomponent that injects a PlanetMobileFcmService; Dagger implements its Builder, which
 * is seeded with the service and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.fcm.PlanetMobileFcmService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PlanetMobileFcmServiceSubcomponent extends AndroidInjector<PlanetMobileFcmService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PlanetMobileFcmService> {}
}
