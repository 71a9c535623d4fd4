/*
 * Lists the credential kinds and maps each to an AuthMethod; PIN and PATTERN share one method.
 */
package app.auth.model;

import app.auth.AuthMethod;

public enum AuthType {
    PIN(AuthMethod.OOB_LOGIN),
    PATTERN(AuthMethod.OOB_LOGIN),
    FINGERPRINT(AuthMethod.OOB_BIOMETRICS);

    private final AuthMethod authMethod;

    AuthType(AuthMethod authMethod) {
        this.authMethod = authMethod;
    }

    /**
     * Matching ignores case, so "pin" gives PIN; unknown names throw IllegalArgumentException and
     * null throws NullPointerException.
     */
    public static AuthType fromString(String s) {
        return AuthType.valueOf(s.toUpperCase());
    }

    public AuthMethod toAuthMethod() {
        return authMethod;
    }

}
