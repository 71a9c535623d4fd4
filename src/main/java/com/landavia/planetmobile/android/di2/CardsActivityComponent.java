/*
 * Declares the Dagger injector for CardsActivity; its nested abstract Builder only inherits
 * AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.CardsActivity;
import dagger.android.AndroidInjector;

public interface CardsActivityComponent
    extends AndroidInjector<CardsActivity> {

  abstract class Builder extends AndroidInjector.Builder<CardsActivity> {
  }
}
