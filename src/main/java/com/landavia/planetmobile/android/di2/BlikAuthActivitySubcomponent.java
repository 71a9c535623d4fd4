/*
 * Dagger subcomponent that injects a BlikAuthActivity; Dagger implements its Builder, which takes
 * the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.BlikAuthActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BlikAuthActivitySubcomponent extends AndroidInjector<BlikAuthActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BlikAuthActivity> {}
}
