/*
 * Dagger subcomponent that injects a LimitsActivity; Dagger implements its Builder, which takes
 * the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.settings.blik.limits.LimitsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LimitsActivitySubcomponent extends AndroidInjector<LimitsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LimitsActivity> {}
}
