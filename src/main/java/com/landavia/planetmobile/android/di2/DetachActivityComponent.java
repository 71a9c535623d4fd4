/*
 * Declares the Dagger injector for DetachActivity from settings.detach; its nested abstract
 * Builder only inherits AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.settings.detach.DetachActivity;
import dagger.android.AndroidInjector;

public interface DetachActivityComponent
    extends AndroidInjector<DetachActivity> {

  abstract class Builder extends AndroidInjector.Builder<DetachActivity> {
  }
}
