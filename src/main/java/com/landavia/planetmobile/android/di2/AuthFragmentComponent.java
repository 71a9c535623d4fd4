/*
 * Declares the Dagger injector for AuthFragment; its nested abstract Builder only inherits
 * AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.auth.AuthFragment;
import dagger.android.AndroidInjector;

public interface AuthFragmentComponent
    extends AndroidInjector<AuthFragment> {

  abstract class Builder extends AndroidInjector.Builder<AuthFragment> {
  }
}
