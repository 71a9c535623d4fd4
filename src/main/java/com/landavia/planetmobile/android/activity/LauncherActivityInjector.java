/*
 * Static setters that fill each package-private dependency field of LauncherActivity, one setter
 * per field. Whatever calls them must do so before onAuthenticatedCreate, which already uses
 * themeManager, sessionManager and quickPaymentService, and before launchApp, which uses
 * startupTasks and notificationRouter.
 */
package com.landavia.planetmobile.android.activity;

import android.content.SharedPreferences;

import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.fcm.PushProcessorRouter;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.theme.ThemeManager;

public final class LauncherActivityInjector {

    public static void setSessionManager(LauncherActivity launcherActivity, InstanceIdStore sessionManager) {
        launcherActivity.sessionManager = sessionManager;
    }

    public static void setQuickPaymentService(final LauncherActivity launcherActivity, final PlanetApi quickPaymentService) {
        launcherActivity.quickPaymentService = quickPaymentService;
    }

    /**
     * The RulesRepository is stored as startupTasks, whose fetchAllLatest is called at the start
     * of launchApp.
     */
    public static void setStartupTasks(LauncherActivity launcherActivity, RulesRepository rulesRepository) {
        launcherActivity.startupTasks = rulesRepository;
    }

    public static void setNotificationRouter(LauncherActivity launcherActivity, PushProcessorRouter notificationRouter) {
        launcherActivity.notificationRouter = notificationRouter;
    }

    public static void setPreferences(LauncherActivity launcherActivity, SharedPreferences preferences) {
        launcherActivity.preferences = preferences;
    }

    public static void setThemeManager(LauncherActivity launcherActivity, ThemeManager themeManager) {
        launcherActivity.themeManager = themeManager;
    }
}
