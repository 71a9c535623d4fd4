/*
 * Dagger subcomponent that injects a RegistrationActivity; Dagger implements its Builder, which is
 * seeded with the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.registration.RegistrationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RegistrationActivitySubcomponent extends AndroidInjector<RegistrationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegistrationActivity> {}
}
