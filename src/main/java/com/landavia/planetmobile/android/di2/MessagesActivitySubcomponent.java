/*
 * Dagger subcomponent that injects a MessagesActivity; Dagger implements its Builder, which takes
 * the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.messages.MessagesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MessagesActivitySubcomponent extends AndroidInjector<MessagesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessagesActivity> {}
}
