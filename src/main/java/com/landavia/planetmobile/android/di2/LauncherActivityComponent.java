/*
 * Declares the Dagger injector for LauncherActivity; its nested abstract Builder only inherits
 * AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.activity.LauncherActivity;
import dagger.android.AndroidInjector;

public interface LauncherActivityComponent
    extends AndroidInjector<LauncherActivity> {

  abstract class Builder extends AndroidInjector.Builder<LauncherActivity> {
  }
}
