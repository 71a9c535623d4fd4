package com.landavia.planetmobile.android.api;

import c.a.a.t;

public class ApiError {

    private String reason;
    private String details;
    private String message;
    private Integer httpStatus;

    public ApiError() {
    }

    /**
     * When j is set, the status and message come from it. Otherwise the status stays null and the
     * error's own message is kept. Neither constructor sets reason or details.
     */
    public ApiError(t volleyError) {
        this.httpStatus = (volleyError.j != null) ? volleyError.j.a : null;
        this.message = (volleyError.j != null) ? new String(volleyError.j.b) : volleyError.getMessage();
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
