/*
 * Dagger subcomponent that injects a VerifyCodeFragment; Dagger implements its Builder, which
 * takes the fragment and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.auth.VerifyCodeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VerifyCodeFragmentSubcomponent extends AndroidInjector<VerifyCodeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerifyCodeFragment> {}
}
