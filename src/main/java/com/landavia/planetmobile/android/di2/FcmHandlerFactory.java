/*
 * Provider that hands out PushProcessorRouter instances by calling DataModule.provideFcmHandler on
 * each get, with no caching of its own.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.fcm.PushProcessorRouter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FcmHandlerFactory implements Provider<PushProcessorRouter> {
    private final DataModule module;

    public FcmHandlerFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public PushProcessorRouter get() {
        // Returns a new router per call, or throws NullPointerException with this message if the
        // module yields null.
        return Preconditions.checkNotNull(
                module.provideFcmHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FcmHandlerFactory create(DataModule module) {
        return new FcmHandlerFactory(module);
    }
}
