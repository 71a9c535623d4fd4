/*
 * Sends the device's FCM token to the backend each time the app comes to the foreground.
 * onForegroundChanged asks FcmTokenSource for the token, and the async task's completion lands in
 * onTokenTask. A successful result goes to registerToken, which passes it to PlanetApi with
 * callbacks that only log.
 */
package com.landavia.planetmobile.android.fcm;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.api.PlanetApi;

public class FcmTokenRegistrar implements PlanetMobileApplication.ForegroundListener {
    private static final String TAG = FcmTokenRegistrar.class.getSimpleName();

    private final PlanetApi api;

    public FcmTokenRegistrar(Context context) {
        // The cast requires the application context to be a PlanetMobileApplication; any other
        // type makes construction throw ClassCastException.
        PlanetMobileApplication app = (PlanetMobileApplication)context.getApplicationContext();
        this.api = app.getAppComponent().getPlanetApi();
    }

    private void onTokenTask(Task<String> task) {
        // A failed token task is only logged, with no retry until the next move to the foreground.
        if (!task.isSuccessful()) {
            Log.w(TAG, "Failed to get FCM token");
            return;
        }

        String token = task.getResult();
        Log.d(TAG, "Token: " + token);
        registerToken(token);
    }

    private void requestToken() {
        FcmTokenSource.getToken().addOnCompleteListener(task -> onTokenTask(task));
    }

    @Override
    public void onForegroundChanged(boolean inForeground) {
        // Moving to the background does nothing.
        if (!inForeground)
            return;

        requestToken();
    }

    void registerToken(String token) {
        api.updateFcmToken(token,
                response -> Log.i(TAG, "FCM token refreshed"),
                error -> Log.e(TAG, "Unable to refresh FCM token: " + error.getMessage()));
    }
}
