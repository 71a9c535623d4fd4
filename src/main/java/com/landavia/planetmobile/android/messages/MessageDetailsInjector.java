/*
 * Assigns the given MessageManager directly to the fragment's repository field.
 */
package com.landavia.planetmobile.android.messages;

public final class MessageDetailsInjector {

    public static void injectRepository(MessageDetailsFragment fragment, MessageManager repository) {
        fragment.repository = repository;
    }
}
