/*
 * Maps a failure reason, or its raw name, to a localized message by building a string resource
 * name and resolving it at run time. Login failures and general authentication failures use
 * separate resource prefixes.
 */
package com.landavia.planetmobile.android.auth;

import android.content.Context;

import java.util.Locale;

public final class AuthFailureMessages {
    public static String getLoginFailureMessage(Context context, AuthFailureReason reason) {
        // Example: LOCKED becomes login_failed_reason_locked, and AUTO_LOCKED becomes
        // login_failed_reason_auto_locked.
        String key = String.format("login_failed_reason_%s", reason.name().toLowerCase(Locale.ROOT));
        int keyId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return context.getString(keyId);
    }

    public static String getAuthFailureMessage(Context context, AuthFailureReason reason) {
        String key = String.format("authentication_failed_reason_%s", reason.name().toLowerCase(Locale.ROOT));
        int keyId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return context.getString(keyId);
    }

    public static String getLoginFailureMessageByName(Context context, String errorType) {
        // A name that matches no constant falls back to FAILED, so an unexpected error type still
        // yields the generic message.
        AuthFailureReason safeValue = AuthFailureReason.safeValueOf(errorType);
        return getLoginFailureMessage(context, safeValue);
    }
}
