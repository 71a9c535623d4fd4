/*
 * Declares the Dagger injector for BlikCodeActivity; its nested abstract Builder only inherits
 * AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.BlikCodeActivity;
import dagger.android.AndroidInjector;

public interface BlikCodeActivityComponent
    extends AndroidInjector<BlikCodeActivity> {

  abstract class Builder extends AndroidInjector.Builder<BlikCodeActivity> {
  }
}
