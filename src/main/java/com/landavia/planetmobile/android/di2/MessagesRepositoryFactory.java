/*
 * Provider that supplies MessageManager instances by delegating to
 * DataModule.createMessagesService on every get, with no caching here.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.messages.MessageManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MessagesRepositoryFactory implements Provider<MessageManager> {
    private final DataModule module;

    public MessagesRepositoryFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public MessageManager get() {
        // Each call yields a new manager that the module has already registered as a cleaner; a
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.createMessagesService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MessagesRepositoryFactory create(DataModule module) {
        return new MessagesRepositoryFactory(module);
    }
}
