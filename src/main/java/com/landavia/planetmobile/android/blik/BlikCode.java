/*
 * Holds a BLIK code string with the moment it was created and answers timing questions against
 * that moment. It counts down from 120 seconds, reports near expiry after 90 seconds, and can be
 * marked used.
 */
package com.landavia.planetmobile.android.blik;

import java.io.Serializable;
import java.util.Calendar;

public final class BlikCode implements Serializable {

    private static final long EXPIRATION_TIME_MILLIS = 120_000;
    private static final long NEAR_EXPIRATION_TIME_MILLIS = 90_000;

    private final String value;
    private final long createdAtMillis;
    private boolean used;

    private BlikCode(String value) {
        this.value = value;
        this.createdAtMillis = Calendar.getInstance().getTimeInMillis();
    }

    public static BlikCode create(String value) {
        return new BlikCode(value);
    }

    public String getFormattedValue() {
        // Splits after the third character, e.g. "123456" becomes "123 456"; a null value gives
        // null.
        return value == null ? null : String.format("%s %s", value.substring(0, 3), value.substring(3));
    }

    public int getRemainingMillis() {
        final long deltaMillis = Calendar.getInstance().getTimeInMillis() - createdAtMillis;
        final long delta = EXPIRATION_TIME_MILLIS - deltaMillis;
        // Clamped at zero, e.g. 130 seconds after creation yields 0 rather than -10,000.
        return delta < 0 ? 0 : (int) delta;
    }

    public void markUsed() {
        used = true;
    }

    public boolean isExpired() {
        final long delta = Calendar.getInstance().getTimeInMillis() - createdAtMillis;
        // The check is strictly greater, so at exactly 120,000 ms the code still counts as
        // unexpired while getRemainingMillis already returns 0.
        return delta > EXPIRATION_TIME_MILLIS;
    }

    public boolean isNearExpiry() {
        final long delta = Calendar.getInstance().getTimeInMillis() - createdAtMillis;
        return delta > NEAR_EXPIRATION_TIME_MILLIS;
    }

    public boolean isUsed() {
        return used;
    }
}
