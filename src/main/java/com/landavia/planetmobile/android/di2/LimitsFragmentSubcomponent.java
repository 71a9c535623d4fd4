/*
 * Dagger subcomponent that injects a LimitsFragment; Dagger implements its Builder, which takes
 * the fragment and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.settings.limits.LimitsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LimitsFragmentSubcomponent extends AndroidInjector<LimitsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LimitsFragment> {}
}
