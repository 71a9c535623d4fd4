/*
 * Builds RulesRepository instances under the javax.inject Provider contract. Each get call
 * constructs a new repository and fills its three dependencies through
 * RulesRepositoryMembersInjector, taking a value from each provider at that moment. The static
 * create method only wraps the constructor.
 */
package com.landavia.planetmobile.android.rules2;

import android.content.Context;
import android.content.SharedPreferences;

import com.landavia.planetmobile.android.api.PlanetApi;

import javax.inject.Provider;

public final class RulesRepositoryFactory implements Provider<RulesRepository> {
  private final Provider<PlanetApi> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public RulesRepositoryFactory(Provider<PlanetApi> apiProvider,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RulesRepository get() {
    // The fields are set before the instance is returned, because RulesRepository takes no
    // constructor arguments yet reads all three in its methods.
    RulesRepository instance = new RulesRepository();
    RulesRepositoryMembersInjector.injectRulesService(instance, apiProvider.get());
    RulesRepositoryMembersInjector.injectContext(instance, contextProvider.get());
    RulesRepositoryMembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static RulesRepositoryFactory create(Provider<PlanetApi> apiProvider,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    return new RulesRepositoryFactory(apiProvider, contextProvider, preferencesProvider);
  }
}
