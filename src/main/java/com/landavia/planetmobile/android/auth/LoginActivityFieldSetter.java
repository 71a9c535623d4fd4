/*
 * Static helpers that write LoginActivity's package-private dependencies from outside the class:
 * keyboard style, API client, BLIK manager, rules repository, preferences and colour theme. Each
 * method assigns one field and nothing else, so they must run before the activity reads those
 * fields.
 */
package com.landavia.planetmobile.android.auth;

import android.content.SharedPreferences;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.rules2.RulesRepository;

public final class LoginActivityFieldSetter {

    /**
     * Assigns the keyboard style field.
     */
    public static void setPresenter(LoginActivity activity, ButtonStyle keyboardStyle) {
        activity.keyboardStyle = keyboardStyle;
    }

    public static void setApiClient(LoginActivity activity, PlanetApi authService) {
        activity.authService = authService;
    }

    public static void setBlikHandler(LoginActivity activity, BlikManager blikService) {
        activity.blikService = blikService;
    }

    public static void setAuthStore(LoginActivity activity, RulesRepository termsStore) {
        activity.termsStore = termsStore;
    }

    public static void setPreferences(LoginActivity activity, SharedPreferences preferences) {
        activity.preferences = preferences;
    }

    public static void setThemeProvider(LoginActivity activity, com.landavia.planetmobile.android.theme.Theme colorTheme) {
        activity.colorTheme = colorTheme;
    }

}
