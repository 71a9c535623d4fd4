package com.landavia.planetmobile.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.landavia.planetmobile.android.activity.LauncherActivity;

import org.junit.Test;

/**
 * The start command (README): the bank server's stand-in, then the app from the manifest's launcher activity as
 * Android starts it, printing what each screen shows. Not a test: its name keeps it out of the test run.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        LauncherActivity launcher = launch();
        boolean logo = ((ImageView) launcher.findViewById(R.id.bank_logo)).getDrawable() != null;
        print(launcher, logo ? "[bank logo]" : "");
        Intent route = waitFor(() -> shadowOf(launcher).getNextStartedActivity());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(route.getComponent().getClassName());
        print(start(type, route), "");
    }

    private static void print(Activity screen, String extra) {
        System.out.println("== " + screen.getClass().getName() + " shows: " + extra + " " + texts(screen));
    }
}
