/*
 * Dagger subcomponent that injects a PatternAuthenticatorFragment; Dagger implements its Builder,
 * which is seeded with the fragment and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.auth.pattern.PatternAuthenticatorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PatternAuthenticatorFragmentSubcomponent extends AndroidInjector<PatternAuthenticatorFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PatternAuthenticatorFragment> {}
}
