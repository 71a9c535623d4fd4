/*
 * Fetches the BLIK limits assigned to the account from PlanetApi in a single unpaged call. It
 * hands the CardLimit list to the callback, or logs the error and forwards it.
 */
package com.landavia.planetmobile.android.settings.blik.limits;

import android.util.Log;

import app.card.CardLimit;

import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;

import java.util.List;

public class AssignedLimitsLoader {
    private static final String TAG = AssignedLimitsLoader.class.getSimpleName();

    private final PlanetApi service;

    public AssignedLimitsLoader(PlanetApi service) {
        this.service = service;
    }

    public void load(AssignedLimitsCallback callback) {
        // Each load call issues a fresh request, and nothing is kept between calls.
        service.getBlikAssignedAccountLimits(callback::onSuccess,
            error -> {
                Log.e(TAG, String.format("Could not load BLIK assigned account limits "
                    + "[errorCode=%s]: %s", error.getReason(), error.getMessage()));
                callback.onError(error);
            });
    }

    protected interface AssignedLimitsCallback {
        void onError(ApiError error);

        void onSuccess(List<CardLimit> cardLimits);
    }
}
