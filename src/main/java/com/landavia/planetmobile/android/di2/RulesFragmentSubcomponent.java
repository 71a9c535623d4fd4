/*
 * Dagger subcomponent that injects the registration package's RulesFragment; Dagger implements its
 * Builder, which builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.registration.RulesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RulesFragmentSubcomponent extends AndroidInjector<RulesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RulesFragment> {}
}
