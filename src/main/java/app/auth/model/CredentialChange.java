/*
 * Pairs old and new Credentials in two public fields, with no checks.
 */
package app.auth.model;

public class CredentialChange {

    public Credentials oldCredentials;
    public Credentials newCredentials;
}
