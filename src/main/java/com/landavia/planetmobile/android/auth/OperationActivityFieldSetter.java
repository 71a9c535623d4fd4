/*
 * Writes OperationAuthenticationActivity's package-private button style and colour theme from
 * outside the class; each method assigns exactly one field.
 */
package com.landavia.planetmobile.android.auth;

import com.landavia.planetmobile.android.ButtonStyle;

public final class OperationActivityFieldSetter {

    public static void setPresenter(OperationAuthenticationActivity activity, ButtonStyle styleBuilder) {
        activity.styleBuilder = styleBuilder;
    }

    public static void setThemeProvider(OperationAuthenticationActivity activity, com.landavia.planetmobile.android.theme.Theme colorTheme) {
        activity.colorTheme = colorTheme;
    }

}
