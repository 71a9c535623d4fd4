/*
 * Dagger subcomponent that injects a MethodSelectionFragment; Dagger implements its Builder, which
 * is seeded with the fragment and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.recovery.MethodSelectionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MethodSelectionFragmentSubcomponent extends AndroidInjector<MethodSelectionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MethodSelectionFragment> {}
}
