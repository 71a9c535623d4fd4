package com.landavia.planetmobile.android.rules2;

import android.content.Context;
import android.content.SharedPreferences;

import com.landavia.planetmobile.android.api.PlanetApi;

import f.a.a_2;

/**
 * Builds a RulesRepository from three providers, taking each dependency from its provider at build
 * time.
 */
public final class RulesRepositoryFactory implements a_2 {
  private final a_2<PlanetApi> apiProvider;

  private final a_2<Context> contextProvider;

  private final a_2<SharedPreferences> preferencesProvider;

  public RulesRepositoryFactory(a_2<PlanetApi> apiProvider,
      a_2<Context> contextProvider, a_2<SharedPreferences> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RulesRepository get() {
    // Every call makes a new instance; dependencies are set after construction, so the constructor
    // cannot use them.
    RulesRepository instance = new RulesRepository();
    RulesRepositoryMembersInjector.injectRulesService(instance, apiProvider.get());
    RulesRepositoryMembersInjector.injectContext(instance, contextProvider.get());
    RulesRepositoryMembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static RulesRepositoryFactory create(a_2<PlanetApi> apiProvider,
      a_2<Context> contextProvider, a_2<SharedPreferences> preferencesProvider) {
    return new RulesRepositoryFactory(apiProvider, contextProvider, preferencesProvider);
  }
}
