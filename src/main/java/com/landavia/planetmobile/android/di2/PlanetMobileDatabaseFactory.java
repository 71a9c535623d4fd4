/*
 * Provider of PlanetMobileDatabase that calls DataModule.provideDatabase on each get, with no
 * caching of its own.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.database.PlanetMobileDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PlanetMobileDatabaseFactory implements Provider<PlanetMobileDatabase> {
    private final DataModule module;

    public PlanetMobileDatabaseFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public PlanetMobileDatabase get() {
        // Every call therefore builds a new Room database object; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideDatabase(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PlanetMobileDatabaseFactory create(DataModule module) {
        return new PlanetMobileDatabaseFactory(module);
    }
}
