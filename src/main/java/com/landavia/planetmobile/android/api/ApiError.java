package com.landavia.planetmobile.android.api;

import com.android.volley.VolleyError;

public class ApiError {

    private String reason;
    private String details;
    private String message;
    private Integer httpStatus;

    public ApiError() {
    }

    /**
     * When networkResponse is set, the status and message come from it. Otherwise the status stays null and the
     * error's own message is kept. Neither constructor sets reason or details.
     */
    public ApiError(VolleyError volleyError) {
        this.httpStatus = (volleyError.networkResponse != null) ? volleyError.networkResponse.statusCode : null;
        this.message = (volleyError.networkResponse != null) ? new String(volleyError.networkResponse.data) : volleyError.getMessage();
    }

    public String getReason() {
        return reason;
    }

    public String getDetails() {
        return details;
    }

    public String getMessage() {
        return message;
    }

    public boolean isForbidden() {
        // Checking for null first avoids unboxing a missing status, so with no status both checks
        // return false.
        return httpStatus != null && 403 == httpStatus;
    }

    public boolean isUnauthorized() {
        return httpStatus != null && 401 == httpStatus;
    }
}
