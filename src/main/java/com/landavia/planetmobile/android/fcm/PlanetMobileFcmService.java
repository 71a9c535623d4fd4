/*
 * Handles push callbacks from Firebase Messaging. Each message's "context" data value picks a
 * processor from the router, and that processor gets the application context and the message's
 * extras. A new token is handed to the token registrar. Both collaborators are field-injected in
 * onCreate.
 */
package com.landavia.planetmobile.android.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

/**
 * Receives FCM pushes: the data's context picks the processor, and a new token goes to the server.
 */
public class PlanetMobileFcmService extends FirebaseMessagingService {

    FcmTokenRegistrar tokenRegistrar;
    PushProcessorRouter processorRouter;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so both fields are filled before any message or
        // token callback can use them.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        PushContext pushContext = PushContext.of(message.getData().get("context"));
        // The processor gets the whole message as intent extras, not only the "context" key.
        processorRouter.processorFor(pushContext).process(getApplicationContext(), message.toIntent().getExtras());
    }

    @Override
    public void onNewToken(String token) {
        tokenRegistrar.registerToken(token);
    }
}
