/*
 * Pairs Credentials with a map of named BigDecimal limit values; both fields are public and
 * mutable.
 */
package app.auth.model;

import java.math.BigDecimal;
import java.util.Map;

public class LimitsInfo {

    public Credentials authData;
    public Map<String, BigDecimal> limitsValues;

    public Credentials getAuthData() {
        return authData;
    }
}
