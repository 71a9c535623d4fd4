// Stand-in for the FCM token source (FirebaseMessaging.getToken()): Play services, which issues it, is absent here.
package com.landavia.planetmobile.android.fcm;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FcmTokenSource {

    private static String token;

    /** This installation's token, made once per process. */
    public static synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }
}
