/*
 * Failure reasons whose lowercase names form the suffixes of message resource keys.
 */
package com.landavia.planetmobile.android.auth;

public enum AuthFailureReason {
    FAILED, INACTIVE, LOCKED, AUTO_LOCKED, NONEXISTENT;

    public static AuthFailureReason safeValueOf(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            // Any name that is not an exact, case-sensitive constant name lands here.
            return FAILED;
        }
    }

}
