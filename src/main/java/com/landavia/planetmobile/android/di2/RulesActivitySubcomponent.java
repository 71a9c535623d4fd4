/*
 * Dagger subcomponent injecting the RulesActivity of the rules package; Dagger implements its
 * Builder, which builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.rules.RulesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RulesActivitySubcomponent extends AndroidInjector<RulesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RulesActivity> {}
}
