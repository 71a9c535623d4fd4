/*
 * Declares the Dagger injector for blik.BlikSoloActivity; its nested abstract Builder only
 * inherits AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.BlikSoloActivity;
import dagger.android.AndroidInjector;

public interface BlikSoloActivityComponent
    extends AndroidInjector<BlikSoloActivity> {

  abstract class Builder extends AndroidInjector.Builder<BlikSoloActivity> {
  }
}
