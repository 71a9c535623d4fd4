/*
 * Hands each activity result to every registered callback, in registration order, after the
 * framework's own handling has run.
 */
package com.landavia.planetmobile.android.activity;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Injected fragment activity whose views can follow the results of activities it starts.
 */
public abstract class BaseActivity extends InjectableFragmentActivity {

    /**
     * Callbacks are kept in the order they are added, and duplicates are allowed, so a callback
     * added twice gets each result twice.
     */
    private final List<ActivityResultCallback> activityResultCallbacks = new ArrayList<>();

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
