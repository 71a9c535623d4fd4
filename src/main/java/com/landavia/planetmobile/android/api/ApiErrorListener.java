/*
 * Callback through which PlanetApi request methods report failures as ApiError values.
 */
package com.landavia.planetmobile.android.api;

public interface ApiErrorListener {
    void onError(ApiError error);
}
