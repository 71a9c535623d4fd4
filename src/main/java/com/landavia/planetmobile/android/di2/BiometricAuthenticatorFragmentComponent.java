/*
 * Declares the Dagger injector for BiometricAuthenticatorFragment; its nested abstract Builder
 * adds nothing beyond AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.auth.fingerprint.BiometricAuthenticatorFragment;
import dagger.android.AndroidInjector;

public interface BiometricAuthenticatorFragmentComponent
    extends AndroidInjector<BiometricAuthenticatorFragment> {

  abstract class Builder extends AndroidInjector.Builder<BiometricAuthenticatorFragment> {
  }
}
