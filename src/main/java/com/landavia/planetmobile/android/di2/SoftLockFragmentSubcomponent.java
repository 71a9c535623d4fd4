/*
 * Dagger subcomponent that injects a SoftLockFragment; Dagger implements its Builder, which takes
 * the fragment and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.settings.lock.SoftLockFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SoftLockFragmentSubcomponent extends AndroidInjector<SoftLockFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SoftLockFragment> {}
}
