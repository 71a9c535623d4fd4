/*
 * Dagger subcomponent that injects an Auth3DSDetailsActivity; Dagger implements its Builder, which
 * is seeded with the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.auth3ds.Auth3DSDetailsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface Auth3DSDetailsActivitySubcomponent extends AndroidInjector<Auth3DSDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<Auth3DSDetailsActivity> {}
}
