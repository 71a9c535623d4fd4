/*
 * Dagger subcomponent that injects an ActiveCodeFragment; Dagger implements its Builder, which
 * takes the fragment and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.ActiveCodeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActiveCodeFragmentSubcomponent extends AndroidInjector<ActiveCodeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActiveCodeFragment> {}
}
