/*
 * Lets code outside the class assign the FingerprintAuthManager that AuthSettingsActivity reads
 * from its package-private fingerprintAuth field.
 */
package com.landavia.planetmobile.android.settings.auth;

import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;

public final class AuthSettingsActivityAccessor {

    public static void setFingerprintAuth(AuthSettingsActivity activity, FingerprintAuthManager fingerprintAuth) {
        activity.fingerprintAuth = fingerprintAuth;
    }

}
