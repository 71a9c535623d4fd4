package com.landavia.planetmobile.android;

/**
 * The utility slot of the Keyboard: which of its extra buttons a screen shows or listens to.
 */
public enum UtilityButton {
    FORGOT_PASSWORD,
    PATTERN_LOCK,
    CUSTOM,
    FINGERPRINT
}
