/*
 * Entry activity that forwards its intent data, such as a deeplink, unchanged to LauncherActivity.
 */
package com.landavia.planetmobile.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StartActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launcherIntentStart = new Intent(getApplicationContext(), LauncherActivity.class);
        // The data may be null when not opened by a link, and LauncherActivity then reads no
        // deeplink.
        launcherIntentStart.setData(getIntent().getData());
        startActivity(launcherIntentStart);
    }
}
