/*
 * Builds the AuthMethod implementation for an auth type, reading the chosen type from the app's
 * private shared preferences. createCurrent lets an enabled fingerprint setting override the
 * stored type, while createStored uses the stored type as is. Both delegate to createFor.
 */
package com.landavia.planetmobile.android.auth;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth.model.AuthType;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth.biometric.BiometricAuthMethod;
import com.landavia.planetmobile.android.auth.pattern.PatternAuthenticator;
import com.landavia.planetmobile.android.auth.pin.PinAuthenticator;

public final class AuthMethodFactory {

    public static AuthMethod createCurrent(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(context.getString(R.string.preferences_group), Context.MODE_PRIVATE);
        // Defaults to false when the setting was never written, so the stored type is used.
        boolean fingerprintAllowed = sharedSettings.getBoolean(context.getString(R.string.preferences_fingerprint_enabled), false);
        AuthType authType = AuthType.fromString(sharedSettings.getString(context.getString(R.string.preferences_auth_type), null));
        if (fingerprintAllowed) {
            // Fingerprint wins even when the stored type is PIN or PATTERN; for example, stored
            // PATTERN with fingerprint enabled yields a BiometricAuthMethod.
            authType = AuthType.FINGERPRINT;
        }
        return createFor(context, authType);
    }

    public static AuthMethod createFor(Context context, AuthType type) {
        // Only PIN, PATTERN and FINGERPRINT map to methods and other constants throw; a null type
        // makes the enum switch throw NullPointerException.
        switch (type) {
            case PIN: {
                return new PinAuthenticator();
            }
            case PATTERN: {
                return new PatternAuthenticator();
            }
            case FINGERPRINT: {
                return new BiometricAuthMethod(context);
            }
            default: {
                throw new RuntimeException("Unknown authentication method: " + type);
            }
        }
    }

    /**
     * Ignores the fingerprint flag, giving the method for the stored type even when fingerprint is
     * enabled.
     */
    public static AuthMethod createStored(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(context.getString(R.string.preferences_group), Context.MODE_PRIVATE);
        AuthType authType = AuthType.fromString(sharedSettings.getString(context.getString(R.string.preferences_auth_type), null));
        return createFor(context, authType);
    }

}
