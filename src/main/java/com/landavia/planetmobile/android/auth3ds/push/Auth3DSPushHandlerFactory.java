/*
 * Gives the push framework an Auth3DSPushHandler. Each call builds a new handler bound to the push
 * context it is given.
 */
package com.landavia.planetmobile.android.auth3ds.push;

import com.landavia.planetmobile.android.fcm.PushContext;
import com.landavia.planetmobile.android.fcm.PushProcessor;
import com.landavia.planetmobile.android.fcm.PushProcessorFactory;

public class Auth3DSPushHandlerFactory extends PushProcessorFactory {

    @Override
    public PushProcessor createProcessor(PushContext pushContext) {
        return new Auth3DSPushHandler(pushContext);
    }
}
