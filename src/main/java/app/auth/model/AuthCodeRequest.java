/*
 * Mutable holder pairing a Credentials value with a code string; its getters and setters store and
 * return values with no validation.
 */
package app.auth.model;

public class AuthCodeRequest {

    private Credentials authData;
    private String code;

    public Credentials getAuthData() {
        return authData;
    }

    public String getCode() {
        return code;
    }

    public void setAuthData(Credentials authData) {
        this.authData = authData;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
