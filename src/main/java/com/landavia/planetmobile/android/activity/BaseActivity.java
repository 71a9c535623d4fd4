package com.landavia.planetmobile.android.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Injected fragment activity whose screens start in onCreateActivity once the user is
 * authenticated, and whose views can follow the results of activities it starts.
 */
public abstract class BaseActivity extends InjectableFragmentActivity {

    private final List<ActivityResultCallback> activityResultCallbacks = new ArrayList<>();

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        onCreateActivity(savedInstanceState);
    }

    protected void onCreateActivity(Bundle savedInstanceState) {
    }

    public void addActivityResultCallback(ActivityResultCallback callback) {
        activityResultCallbacks.add(callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        for (ActivityResultCallback callback : activityResultCallbacks) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
