/*
 * Dagger subcomponent that injects a TutorialActivity; Dagger implements its Builder, which takes
 * the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.tutorial.TutorialActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TutorialActivity> {}
}
