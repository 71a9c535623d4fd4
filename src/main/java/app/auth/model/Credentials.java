/*
 * Serializable secret plus AuthType; the factories build PIN or PATTERN credentials, while the
 * public no-arg constructor leaves both fields null until the setters fill them.
 */
package app.auth.model;

import java.io.Serializable;

public class Credentials implements Serializable {

    private String password;
    private AuthType type;

    public Credentials() {
    }

    /**
     * Private, so the two factories are the only typed shortcuts; FINGERPRINT has no factory and
     * is reached only through setType.
     */
    private Credentials(String password, AuthType type) {
        this.password = password;
        this.type = type;
    }

    public static Credentials withPattern(String password) {
        return new Credentials(password, AuthType.PATTERN);
    }

    public static Credentials withPin(String password) {
        return new Credentials(password, AuthType.PIN);
    }

    public String getPassword() {
        return password;
    }

    public AuthType getType() {
        return type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(AuthType type) {
        this.type = type;
    }

}
