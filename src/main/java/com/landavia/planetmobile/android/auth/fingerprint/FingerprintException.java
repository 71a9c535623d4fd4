/*
 * Unchecked error for fingerprint key problems, so the signing path needs no throws clause.
 */
package com.landavia.planetmobile.android.auth.fingerprint;

public class FingerprintException extends RuntimeException {

    public FingerprintException(String message, Throwable cause) {
        super(message, cause);
    }
}
