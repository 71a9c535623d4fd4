/*
 * Declares the Dagger injector for HardLockFragment from settings.lock; its nested abstract
 * Builder only inherits AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.settings.lock.HardLockFragment;
import dagger.android.AndroidInjector;

public interface HardLockFragmentComponent
    extends AndroidInjector<HardLockFragment> {

  abstract class Builder extends AndroidInjector.Builder<HardLockFragment> {
  }
}
