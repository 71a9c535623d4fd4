/*
 * Dagger subcomponent that injects a MainCardActivity; Dagger implements its Builder, which takes
 * the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.settings.maincard.MainCardActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MainCardActivitySubcomponent extends AndroidInjector<MainCardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainCardActivity> {}
}
