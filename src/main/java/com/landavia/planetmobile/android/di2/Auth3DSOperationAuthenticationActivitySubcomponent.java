/*
 * Dagger subcomponent that fills the injected members of an
 * Auth3DSOperationAuthenticationActivity; Dagger implements its Builder, which takes the activity
 * and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.auth3ds.Auth3DSOperationAuthenticationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface Auth3DSOperationAuthenticationActivitySubcomponent extends AndroidInjector<Auth3DSOperationAuthenticationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<Auth3DSOperationAuthenticationActivity> {}
}
