/*
 * Creates and reads a random UUID instance id kept in the app's shared preferences, under a key
 * taken from string resources. createInstanceId may succeed only once, and getInstanceId returns
 * null until it has.
 */
package com.landavia.planetmobile.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstanceIdStore {

    private final Context context;

    SharedPreferences preferences;

    public InstanceIdStore(Context context) {
        this.context = context;
        // The cast requires the application context, and getAppComponent is null until
        // PlanetMobileApplication.onCreate has built it.
        preferences = ((PlanetMobileApplication) context).getAppComponent()
                .getPreferences();
    }

    public String createInstanceId() {
        if (hasInstanceId()) {
            throw new IllegalStateException("Instance ID already created");
        }

        String instanceId = UUID.randomUUID()
                .toString();

        // apply() writes to disk asynchronously, but the in-memory preferences change at once, so
        // hasInstanceId is true immediately afterwards.
        preferences.edit()
                .putString(context.getString(R.string.preferences_instance_id), instanceId)
                .apply();

        return instanceId;
    }

    public String getInstanceId() {
        return preferences.getString(context.getString(R.string.preferences_instance_id), null);
    }

    public boolean hasInstanceId() {
        return preferences.contains(context.getString(R.string.preferences_instance_id));
    }
}
