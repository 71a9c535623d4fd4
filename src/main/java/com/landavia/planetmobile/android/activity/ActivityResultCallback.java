package com.landavia.planetmobile.android.activity;

import android.content.Intent;

/**
 * Interface for classes with need to catch result of Activities
 */
public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
