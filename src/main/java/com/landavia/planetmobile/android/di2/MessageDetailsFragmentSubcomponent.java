/*
 * Dagger subcomponent that injects a MessageDetailsFragment; Dagger implements its Builder, which
 * is seeded with the fragment and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.messages.MessageDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MessageDetailsFragmentSubcomponent extends AndroidInjector<MessageDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessageDetailsFragment> {}
}
