/*
 * Static helpers that assign dependencies straight into fields of BlikSoloActivity, whatever the
 * method names suggest: setEventHandler fills blikService, setController fills blikManager,
 * setStateHolder puts a RulesRepository into colorProvider, setCardHolder puts a
 * FingerprintManagerCompat into authAvailability, and setThemeSettings fills colorTheme.
 */
package com.landavia.planetmobile.android.settings.blik;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.theme.Theme;

public final class BlikSoloActivityFieldSetter {
  public static void setEventHandler(BlikSoloActivity activity, PlanetApi api) {
    activity.blikService = api;
  }

  public static void setController(BlikSoloActivity activity, BlikManager manager) {
    activity.blikManager = manager;
  }

  public static void setStateHolder(BlikSoloActivity activity, RulesRepository repository) {
    activity.colorProvider = repository;
  }

  public static void setCardHolder(BlikSoloActivity activity, FingerprintManagerCompat authAvailability) {
    activity.authAvailability = authAvailability;
  }

  public static void setThemeSettings(BlikSoloActivity activity, Theme theme) {
    activity.colorTheme = theme;
  }
}
