package com.landavia.planetmobile.android.fcm;

import static org.junit.Assert.assertEquals;

import com.landavia.planetmobile.android.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FcmTest extends AppTestBase {

    /** M2: the push token reaches the bank server at login, and a renewed one replaces it. */
    @Test
    public void m2_pushTokenReachesBankServer() {
        registerAndLogin();
        assertEquals(FcmTokenSource.getToken().getResult(), waitFor(bank::fcmToken));

        Robolectric.setupService(PlanetMobileFcmService.class).onNewToken("renewed-token");
        waitUntil(() -> "renewed-token".equals(bank.fcmToken()));
    }
}
