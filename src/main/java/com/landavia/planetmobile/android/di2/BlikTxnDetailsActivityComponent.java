/*
 * Declares the Dagger injector for BlikTxnDetailsActivity from settings.blik.history; its nested
 * abstract Builder only inherits AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.settings.blik.history.BlikTxnDetailsActivity;
import dagger.android.AndroidInjector;

public interface BlikTxnDetailsActivityComponent
    extends AndroidInjector<BlikTxnDetailsActivity> {

  abstract class Builder extends AndroidInjector.Builder<BlikTxnDetailsActivity> {
  }
}
