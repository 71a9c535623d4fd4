/*
 * Dagger subcomponent that injects an AuthSettingsActivity; Dagger implements its Builder, which
 * is seeded with the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.settings.auth.AuthSettingsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AuthSettingsActivitySubcomponent extends AndroidInjector<AuthSettingsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthSettingsActivity> {}
}
