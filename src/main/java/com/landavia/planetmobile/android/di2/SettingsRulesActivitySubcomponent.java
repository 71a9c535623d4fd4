/*
 * Dagger subcomponent injecting the settings.rules RulesActivity, a different class from
 * rules.RulesActivity despite the shared name.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.settings.rules.RulesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SettingsRulesActivitySubcomponent extends AndroidInjector<RulesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RulesActivity> {}
}
