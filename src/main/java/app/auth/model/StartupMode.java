/*
 * Three startup modes; fromString matches case-insensitively and throws IllegalArgumentException
 * on unknown names.
 */
package app.auth.model;

public enum StartupMode {
    NORMAL, STARTUP, PRIORITY;

    public static StartupMode fromString(String s) {
        return StartupMode.valueOf(s.toUpperCase());
    }
}
