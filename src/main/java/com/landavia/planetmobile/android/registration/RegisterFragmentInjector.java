/*
 * Static setters that fill RegisterFragment's package-private dependency fields one at a time.
 * Each one only assigns its argument, and all four must run before onAction is used.
 */
package com.landavia.planetmobile.android.registration;

import android.content.SharedPreferences;

import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.fcm.FcmTokenRegistrar;

public final class RegisterFragmentInjector {

    /**
     * onAction needs this store to create and read the instance id.
     */
    public static void injectInstanceIdStore(RegisterFragment instance, InstanceIdStore instanceIdStore) {
        instance.instanceIdStore = instanceIdStore;
    }

    public static void injectFcmTokenRegistrar(RegisterFragment instance, FcmTokenRegistrar fcmTokenRegistrar) {
        instance.fcmTokenRegistrar = fcmTokenRegistrar;
    }

    /**
     * The registration request in onAction goes through this API.
     */
    public static void injectPlanetApi(RegisterFragment instance, PlanetApi planetApi) {
        instance.planetApi = planetApi;
    }

    /**
     * onRegistered writes the auth type and PIN length here.
     */
    public static void injectPreferences(RegisterFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
