/*
 * Callback through which another component tells an activity to continue its start-up.
 */
package com.landavia.planetmobile.android.activity;

public interface Proceedable {

    void proceed();
}
