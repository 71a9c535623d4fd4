/*
 * Declares the Dagger injector for BlikTimeoutActivity; its nested abstract Builder only inherits
 * AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.BlikTimeoutActivity;
import dagger.android.AndroidInjector;

public interface BlikTimeoutActivityComponent
    extends AndroidInjector<BlikTimeoutActivity> {

  abstract class Builder extends AndroidInjector.Builder<BlikTimeoutActivity> {
  }
}
