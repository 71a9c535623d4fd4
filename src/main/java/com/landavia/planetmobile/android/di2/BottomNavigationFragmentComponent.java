/*
 * Declares the Dagger injector for BottomNavigationFragment; its nested abstract Builder adds
 * nothing beyond AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.navigation.BottomNavigationFragment;
import dagger.android.AndroidInjector;

public interface BottomNavigationFragmentComponent
    extends AndroidInjector<BottomNavigationFragment> {

  abstract class Builder extends AndroidInjector.Builder<BottomNavigationFragment> {
  }
}
