/*
 * Assigns the given MessageManager directly to the activity's repository field.
 */
package com.landavia.planetmobile.android.messages;

public final class MessagesActivityInjector {

    public static void injectRepository(MessagesActivity activity, MessageManager repository) {
        activity.repository = repository;
    }
}
