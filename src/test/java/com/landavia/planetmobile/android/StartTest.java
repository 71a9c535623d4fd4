package com.landavia.planetmobile.android;

import static org.junit.Assert.assertNotNull;

import com.landavia.planetmobile.android.activity.LauncherActivity;
import com.landavia.planetmobile.android.registration.RegistrationActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    /** S1: a first start shows the bank logo, checks the version and routes to registration. */
    @Test
    public void firstStartRoutesToRegistration() {
        LauncherActivity launcher = launch();
        assertNotNull(((android.widget.ImageView) launcher.findViewById(R.id.bank_logo)).getDrawable());
        RegistrationActivity registration = next(launcher, RegistrationActivity.class);
        System.out.println(texts(registration));
    }
}
