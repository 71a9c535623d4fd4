/*
 * Supplies LazyProfileLoader objects by passing a PlanetApi, taken from a second Provider, into
 * the held DataModule's createDetailsManager on each get().
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.util.LazyProfileLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalizationStoreFactory implements Provider<LazyProfileLoader> {
  private final DataModule module;

  private final Provider<PlanetApi> provider;

  public LocalizationStoreFactory(DataModule module, Provider<PlanetApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LazyProfileLoader get() {
    // The PlanetApi provider is queried inside every get(), before the module call, so each result
    // is built from whatever that provider returns at that moment; a null from the module makes
    // checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(module.createDetailsManager(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalizationStoreFactory create(DataModule module,
      Provider<PlanetApi> provider) {
    return new LocalizationStoreFactory(module, provider);
  }
}
