/*
 * Dagger subcomponent that injects a PinAuthenticatorFragment; Dagger implements its Builder,
 * which is seeded with the fragment and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.auth.pin.PinAuthenticatorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PinAuthenticatorFragmentSubcomponent extends AndroidInjector<PinAuthenticatorFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PinAuthenticatorFragment> {}
}
