/*
 * Assigns RulesRepository's package-private dependency fields from outside its constructor. The
 * factory calls all three methods on each new instance before handing it out.
 */
package com.landavia.planetmobile.android.rules2;

import android.content.Context;
import android.content.SharedPreferences;

import com.landavia.planetmobile.android.api.PlanetApi;

public final class RulesRepositoryMembersInjector {
  public static void injectRulesService(RulesRepository instance, PlanetApi rulesService) {
    instance.rulesService = rulesService;
  }

  public static void injectContext(RulesRepository instance, Context context) {
    instance.context = context;
  }

  public static void injectPreferences(RulesRepository instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
