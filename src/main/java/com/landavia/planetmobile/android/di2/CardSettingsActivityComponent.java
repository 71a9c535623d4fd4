/*
 * Declares the Dagger injector for CardSettingsActivity; its nested abstract Builder adds nothing
 * beyond AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.CardSettingsActivity;
import dagger.android.AndroidInjector;

public interface CardSettingsActivityComponent
    extends AndroidInjector<CardSettingsActivity> {

  abstract class Builder extends AndroidInjector.Builder<CardSettingsActivity> {
  }
}
