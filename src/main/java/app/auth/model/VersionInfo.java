/*
 * Holds latest and required version strings, set together by the constructor and left unparsed.
 */
package app.auth.model;

public class VersionInfo {

    public String latest;
    public String required;

    public VersionInfo(String latest, String required) {
        this.latest = latest;
        this.required = required;
    }
}
