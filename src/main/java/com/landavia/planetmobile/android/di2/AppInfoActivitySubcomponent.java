/*
 * Dagger subcomponent that injects an AppInfoActivity; Dagger implements its Builder, which takes
 * the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.settings.appversion.AppInfoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AppInfoActivitySubcomponent extends AndroidInjector<AppInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppInfoActivity> {}
}
