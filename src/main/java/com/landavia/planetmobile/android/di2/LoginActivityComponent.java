/*
 * Declares the Dagger injector for LoginActivity; its nested abstract Builder only inherits
 * AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.auth.LoginActivity;
import dagger.android.AndroidInjector;

public interface LoginActivityComponent
    extends AndroidInjector<LoginActivity> {

  abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
  }
}
