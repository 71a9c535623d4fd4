/*
 * Dagger subcomponent that injects a TerminalsActivity; Dagger implements its Builder, which takes
 * the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.terminals.TerminalsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TerminalsActivitySubcomponent extends AndroidInjector<TerminalsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TerminalsActivity> {}
}
