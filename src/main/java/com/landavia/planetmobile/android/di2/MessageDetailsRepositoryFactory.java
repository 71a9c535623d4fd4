/*
 * Provider that supplies MessageSyncManager instances by delegating to
 * DataModule.createMessageDetailsService each time get is called, so no instance is cached here.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.messages.MessageSyncManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MessageDetailsRepositoryFactory implements Provider<MessageSyncManager> {
    private final DataModule module;

    public MessageDetailsRepositoryFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public MessageSyncManager get() {
        // checkNotNull passes a non-null manager through unchanged and throws NullPointerException
        // carrying this message if the module method returns null.
        return Preconditions.checkNotNull(
                module.createMessageDetailsService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MessageDetailsRepositoryFactory create(DataModule module) {
        return new MessageDetailsRepositoryFactory(module);
    }
}
