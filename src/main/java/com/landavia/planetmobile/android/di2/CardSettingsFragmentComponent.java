/*
 * Declares the Dagger injector for CardSettingsFragment; its nested abstract Builder adds nothing
 * beyond AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.CardSettingsFragment;
import dagger.android.AndroidInjector;

public interface CardSettingsFragmentComponent
    extends AndroidInjector<CardSettingsFragment> {

  abstract class Builder extends AndroidInjector.Builder<CardSettingsFragment> {
  }
}
