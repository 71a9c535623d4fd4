/*
 * Provider of SharedPreferences that delegates to DataModule.provideSharedPreferences, either
 * through an instance's get or through the static providePreferences.
 */
package com.landavia.planetmobile.android.di2;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Provider<SharedPreferences> {
    private final DataModule module;

    public SharedPreferencesFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return Preconditions.checkNotNull(
                module.provideSharedPreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SharedPreferencesFactory create(DataModule module) {
        return new SharedPreferencesFactory(module);
    }

    /**
     * Same null-checked lookup as get, but callable with just a module, without building a
     * factory.
     */
    public static SharedPreferences providePreferences(DataModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSharedPreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
