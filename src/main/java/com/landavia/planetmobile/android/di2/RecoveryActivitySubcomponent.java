/*
 * Dagger subcomponent that injects a RecoveryActivity; Dagger implements its Builder, which takes
 * the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.recovery.RecoveryActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RecoveryActivitySubcomponent extends AndroidInjector<RecoveryActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RecoveryActivity> {}
}
