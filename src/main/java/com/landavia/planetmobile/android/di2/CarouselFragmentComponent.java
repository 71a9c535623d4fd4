/*
 * Declares the Dagger injector for blik.CarouselFragment; its nested abstract Builder only
 * inherits AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.CarouselFragment;
import dagger.android.AndroidInjector;

public interface CarouselFragmentComponent
    extends AndroidInjector<CarouselFragment> {

  abstract class Builder extends AndroidInjector.Builder<CarouselFragment> {
  }
}
