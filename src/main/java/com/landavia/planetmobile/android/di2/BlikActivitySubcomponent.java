/*
 * Dagger subcomponent injecting the BlikActivity from the blik package; Dagger implements its
 * Builder, which builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.BlikActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BlikActivitySubcomponent extends AndroidInjector<BlikActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BlikActivity> {}
}
