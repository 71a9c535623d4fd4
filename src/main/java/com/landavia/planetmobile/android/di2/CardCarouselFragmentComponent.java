/*
 * Declares the Dagger injector for CardCarouselFragment; its nested abstract Builder adds nothing
 * beyond AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.CardCarouselFragment;
import dagger.android.AndroidInjector;

public interface CardCarouselFragmentComponent
    extends AndroidInjector<CardCarouselFragment> {

  abstract class Builder extends AndroidInjector.Builder<CardCarouselFragment> {
  }
}
