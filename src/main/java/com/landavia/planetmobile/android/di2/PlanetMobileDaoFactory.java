/*
 * Provider of MessageDao that pulls a database from the supplied database provider and passes it
 * to DataModule.provideDao.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.database.MessageDao;
import com.landavia.planetmobile.android.database.PlanetMobileDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PlanetMobileDaoFactory implements Provider<MessageDao> {
    private final Provider<PlanetMobileDatabase> databaseProvider;

    private final DataModule module;

    public PlanetMobileDaoFactory(
            DataModule module, Provider<PlanetMobileDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public MessageDao get() {
        // The database provider is queried on every call before provideDao runs, so each DAO comes
        // from whatever database that provider returns; a null DAO throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideDao(databaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PlanetMobileDaoFactory create(DataModule module, Provider<PlanetMobileDatabase> databaseProvider) {
        return new PlanetMobileDaoFactory(module, databaseProvider);
    }
}
