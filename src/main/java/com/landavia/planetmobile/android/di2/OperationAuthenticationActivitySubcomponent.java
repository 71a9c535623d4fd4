/*
 * Dagger subcomponent that injects an OperationAuthenticationActivity; Dagger implements its
 * Builder, which is seeded with the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.auth.OperationAuthenticationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OperationAuthenticationActivitySubcomponent extends AndroidInjector<OperationAuthenticationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OperationAuthenticationActivity> {}
}
