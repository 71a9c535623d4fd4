/*
 * Declares the Dagger injector for RegisterFragment; its nested abstract Builder only inherits
 * AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.registration.RegisterFragment;
import dagger.android.AndroidInjector;

public interface RegisterFragmentComponent
    extends AndroidInjector<RegisterFragment> {

  abstract class Builder extends AndroidInjector.Builder<RegisterFragment> {
  }
}
