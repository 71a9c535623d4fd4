/*
 * Static helpers that write dependencies straight into fields of BlikActivity: the API goes to
 * blikService, the BlikManager to blikManager and the Theme to colorTheme, each call overwriting
 * the field.
 */
package com.landavia.planetmobile.android.settings.blik;

import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.theme.Theme;

public final class BlikActivityFieldSetter {
  public static void setEventHandler(BlikActivity activity, PlanetApi api) {
    activity.blikService = api;
  }

  public static void setController(BlikActivity activity, BlikManager manager) {
    activity.blikManager = manager;
  }

  public static void setThemeSettings(BlikActivity activity, Theme theme) {
    activity.colorTheme = theme;
  }
}
