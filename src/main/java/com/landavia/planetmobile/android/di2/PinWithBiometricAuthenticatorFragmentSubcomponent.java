/*
 * Dagger subcomponent that fills the injected members of a PinWithBiometricAuthenticatorFragment;
 * Dagger implements its Builder, which is seeded with the fragment and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.auth.biometric.PinWithBiometricAuthenticatorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PinWithBiometricAuthenticatorFragmentSubcomponent extends AndroidInjector<PinWithBiometricAuthenticatorFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PinWithBiometricAuthenticatorFragment> {}
}
