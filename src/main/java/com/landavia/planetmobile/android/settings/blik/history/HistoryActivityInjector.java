/*
 * Stores the given BlikHistoryCache in HistoryActivity's presenter field.
 */
package com.landavia.planetmobile.android.settings.blik.history;

public final class HistoryActivityInjector {
    public static void injectCache(HistoryActivity activity, BlikHistoryCache blikHistoryCache) {
        activity.presenter = blikHistoryCache;
    }
}
