/*
 * Dagger subcomponent injecting the BlikActivity of the settings.blik package, a different class
 * from blik.BlikActivity despite the shared name.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.settings.blik.BlikActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BlikSettingsActivitySubcomponent extends AndroidInjector<BlikActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BlikActivity> {}
}
