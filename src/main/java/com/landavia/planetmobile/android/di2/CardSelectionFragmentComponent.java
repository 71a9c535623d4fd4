/*
 * Declares the Dagger injector for CardSelectionFragment from the analysis package; its nested
 * abstract Builder only inherits AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.analysis.CardSelectionFragment;
import dagger.android.AndroidInjector;

public interface CardSelectionFragmentComponent
    extends AndroidInjector<CardSelectionFragment> {

  abstract class Builder extends AndroidInjector.Builder<CardSelectionFragment> {
  }
}
