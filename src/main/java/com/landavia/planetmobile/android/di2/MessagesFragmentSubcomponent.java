/*
 * Dagger subcomponent that injects a MessagesFragment; Dagger implements its Builder, which takes
 * the fragment and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.messages.MessagesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MessagesFragmentSubcomponent extends AndroidInjector<MessagesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessagesFragment> {}
}
