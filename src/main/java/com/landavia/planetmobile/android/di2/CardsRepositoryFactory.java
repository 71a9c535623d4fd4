/*
 * Provider that hands out CardsRepository instances by calling DataModule.provideCardsRepository
 * on each get, with no caching of its own.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.CardsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CardsRepositoryFactory implements Provider<CardsRepository> {
    private final DataModule module;

    public CardsRepositoryFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public CardsRepository get() {
        // checkNotNull returns the repository or throws NullPointerException with this message;
        // each call builds and registers a fresh repository.
        return Preconditions.checkNotNull(
                module.provideCardsRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CardsRepositoryFactory create(DataModule module) {
        return new CardsRepositoryFactory(module);
    }
}
