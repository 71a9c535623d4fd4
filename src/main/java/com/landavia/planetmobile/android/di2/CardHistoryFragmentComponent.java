/*
 * Declares the Dagger injector for CardHistoryFragment; its nested abstract Builder only inherits
 * AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.CardHistoryFragment;
import dagger.android.AndroidInjector;

public interface CardHistoryFragmentComponent
    extends AndroidInjector<CardHistoryFragment> {

  abstract class Builder extends AndroidInjector.Builder<CardHistoryFragment> {
  }
}
