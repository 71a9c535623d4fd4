/*
 * Dagger subcomponent that injects a PinChangeActivity; Dagger implements its Builder, which is
 * seeded with the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.settings.pinchange.PinChangeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PinChangeActivitySubcomponent extends AndroidInjector<PinChangeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PinChangeActivity> {}
}
