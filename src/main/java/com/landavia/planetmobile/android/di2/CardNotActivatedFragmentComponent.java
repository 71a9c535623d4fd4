/*
 * Declares the Dagger injector for CardNotActivatedFragment; its nested abstract Builder adds
 * nothing beyond AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.CardNotActivatedFragment;
import dagger.android.AndroidInjector;

public interface CardNotActivatedFragmentComponent
    extends AndroidInjector<CardNotActivatedFragment> {

  abstract class Builder extends AndroidInjector.Builder<CardNotActivatedFragment> {
  }
}
