/*
 * Provider of ThemeManager that gathers its four dependencies from separate providers and passes
 * them to DataModule.provideTheme. The field names do not match the types they carry: blikProvider
 * supplies the PlanetApi and sessionProvider the InstanceIdStore. Nothing is cached, so each get
 * asks every dependency provider again and gets a new manager back from the module.
 */
package com.landavia.planetmobile.android.di2;

import android.content.SharedPreferences;

import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.theme.ThemeManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ThemeProviderFactory implements Provider<ThemeManager> {
    private final Provider<CardsRepository> cardsProvider;
    /**
     * Supplies the PlanetApi argument to provideTheme.
     */
    private final Provider<PlanetApi> blikProvider;
    /**
     * Supplies the InstanceIdStore argument to provideTheme.
     */
    private final Provider<InstanceIdStore> sessionProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    private final DataModule module;

    public ThemeProviderFactory(
            DataModule module,
            Provider<CardsRepository> cardsProvider,
            Provider<PlanetApi> blikProvider,
            Provider<InstanceIdStore> sessionProvider,
            Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.cardsProvider = cardsProvider;
        this.blikProvider = blikProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ThemeManager get() {
        // Java evaluates the arguments left to right, so the CardsRepository is obtained before
        // the api, the instance id store and the preferences; a null manager throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideTheme(
                        cardsProvider.get(), blikProvider.get(), sessionProvider.get(), preferencesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ThemeProviderFactory create(
            DataModule module,
            Provider<CardsRepository> cardsProvider,
            Provider<PlanetApi> blikProvider,
            Provider<InstanceIdStore> sessionProvider,
            Provider<SharedPreferences> preferencesProvider) {
        return new ThemeProviderFactory(
                module, cardsProvider, blikProvider, sessionProvider, preferencesProvider);
    }
}
