package com.landavia.planetmobile.android.navigation;

import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.messages.MessageManager;

public final class BottomNavigationInjector {
    public static void setBlikState(BottomNavigationFragment target, BlikManager value) {
        target.blikState = value;
    }

    public static void setMessagesSource(BottomNavigationFragment target, MessageManager value) {
        target.messagesSource = value;
    }
}
