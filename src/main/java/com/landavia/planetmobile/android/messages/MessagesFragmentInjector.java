/*
 * Sets a MessagesFragment's repository and sync manager; both must be set before its lifecycle
 * methods use them.
 */
package com.landavia.planetmobile.android.messages;

public final class MessagesFragmentInjector {
    public static void setRepository(MessagesFragment injectee, MessageManager repository) {
        injectee.repository = repository;
    }

    public static void setLoader(MessagesFragment injectee, MessageSyncManager loader) {
        injectee.loader = loader;
    }
}
