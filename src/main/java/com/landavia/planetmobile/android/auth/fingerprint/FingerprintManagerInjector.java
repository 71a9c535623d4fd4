/*
 * Fills the four package-private fields of FingerprintAuthManager after construction, one field
 * per setter. enable needs all four. disable needs preferences and context. getRequirements needs
 * keyguardManager and context.
 */
package com.landavia.planetmobile.android.auth.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.landavia.planetmobile.android.api.PlanetApi;

public final class FingerprintManagerInjector {

    public static void setNonceApi(FingerprintAuthManager instance, PlanetApi nonceApi) {
        instance.nonceApi = nonceApi;
    }

    public static void setContext(FingerprintAuthManager instance, Context context) {
        instance.context = context;
    }

    public static void setKeyguardManager(FingerprintAuthManager instance, KeyguardManager keyguardManager) {
        instance.keyguardManager = keyguardManager;
    }

    public static void setPreferences(FingerprintAuthManager instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
