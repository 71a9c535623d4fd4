/*
 * Unchecked exception reporting an authentication failure, carrying a cancellation flag.
 */
package com.landavia.planetmobile.android.auth;

public class AuthException extends RuntimeException {

    private boolean cancelled;

    public AuthException(String message) {
        super(message);
    }

    public boolean isCancelled() {
        return cancelled;
    }

}
