/*
 * Dagger subcomponent that fills the injected members of a BlikOperationAuthenticationActivity;
 * Dagger implements its Builder, which takes the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.BlikOperationAuthenticationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BlikOperationAuthenticationActivitySubcomponent extends AndroidInjector<BlikOperationAuthenticationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BlikOperationAuthenticationActivity> {}
}
