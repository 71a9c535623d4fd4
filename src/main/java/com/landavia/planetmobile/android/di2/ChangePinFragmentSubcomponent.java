/*
 * Dagger subcomponent that injects a ChangePinFragment; Dagger implements its Builder, which is
 * seeded with the fragment and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.settings.pin.ChangePinFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChangePinFragmentSubcomponent extends AndroidInjector<ChangePinFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangePinFragment> {}
}
