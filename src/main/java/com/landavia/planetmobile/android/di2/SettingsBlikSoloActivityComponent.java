/*
 * Declares the Dagger injector for settings.blik.BlikSoloActivity, a different class from
 * blik.BlikSoloActivity; its nested abstract Builder only inherits AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import dagger.android.AndroidInjector;

public interface SettingsBlikSoloActivityComponent
    extends AndroidInjector<com.landavia.planetmobile.android.settings.blik.BlikSoloActivity> {

  abstract class Builder extends AndroidInjector.Builder<com.landavia.planetmobile.android.settings.blik.BlikSoloActivity> {
  }
}
