package com.landavia.planetmobile.android.api2;

/**
 * This class defines the kind of error that can be thrown
 * while generating a new API request. It does not indicates errors coming from
 * the API server itself.
 */
public class RequestException extends RuntimeException {
    /**
     * Constructs a RequestException with the specified detail message.
     *
     * @param detailMessage the detail message
     */
    public RequestException(String detailMessage) {
        // Unchecked, so builder methods can throw it without declaring it.
        super(detailMessage);
    }
}
