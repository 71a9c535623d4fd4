/*
 * Looks up a localized button label whose string resource name is built from the activity's flow
 * and the auth type.
 */
package com.landavia.planetmobile.android.auth;

import app.auth.model.AuthType;

import java.util.Locale;

public final class AuthButtonLabels {

    public static String getButtonLabel(AuthActivity activity, AuthType authType) {
        String key = buildLabelKey(activity.getAuthFlow(), authType);
        // The name is resolved at run time; a missing resource gives id 0, which getString rejects
        // with Resources.NotFoundException.
        int keyId = activity.getResources().getIdentifier(key, "string", activity.getPackageName());
        return activity.getString(keyId);
    }

    static String buildLabelKey(AuthFlow authFlow, AuthType authType) {
        // Example: LOGIN with PIN gives auth_login_with_pin; Locale.ROOT keeps the lowercasing
        // independent of the device language.
        return String.format("auth_%s_with_%s",
                authFlow.name().toLowerCase(Locale.ROOT),
                authType.name().toLowerCase(Locale.ROOT));
    }

}
