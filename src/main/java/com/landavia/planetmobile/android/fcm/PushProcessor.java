/*
 * Handles one incoming push, given a Context and the message data as a Bundle.
 */
package com.landavia.planetmobile.android.fcm;

import android.content.Context;
import android.os.Bundle;

public interface PushProcessor {
    void process(Context context, Bundle data);
}
