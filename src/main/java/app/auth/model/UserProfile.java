/*
 * Public phone number and full name fields; the one-argument constructor sets only the name.
 */
package app.auth.model;

public class UserProfile {

    public String phoneNumber;
    public String fullName;

    public UserProfile() {
    }

    public UserProfile(String fullName) {
        this.fullName = fullName;
    }

}
