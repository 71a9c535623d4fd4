/*
 * Writes VerifyCodeFragment's package-private style builder, API service and colour theme from
 * outside the class. Each setter assigns a single field and must run before the fragment uses it.
 */
package com.landavia.planetmobile.android.auth;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.api.PlanetApi;

public final class VerifyCodeFieldSetter {

    public static void setCodePresenter(VerifyCodeFragment target, ButtonStyle styleBuilder) {
        target.styleBuilder = styleBuilder;
    }

    public static void setApiClient(VerifyCodeFragment target, PlanetApi service) {
        target.service = service;
    }

    public static void setThemeProvider(VerifyCodeFragment target, com.landavia.planetmobile.android.theme.Theme colorTheme) {
        target.colorTheme = colorTheme;
    }

}
