/*
 * Static setters that fill MainActivity's package-private dependency fields; both must be set
 * before onAuthenticatedCreate, which uses the message manager and the PIN API.
 */
package com.landavia.planetmobile.android.activity;

import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.messages.MessageManager;

public final class MainActivityInjector {

    public static void setPinService(MainActivity mainActivity, PlanetApi pinService) {
        mainActivity.pinService = pinService;
    }

    public static void setMessagesProvider(MainActivity mainActivity, MessageManager messagesProvider) {
        mainActivity.messagesProvider = messagesProvider;
    }

}
