/*
 * Lists the out-of-band authentication kinds: biometrics, login, or some other method.
 */
package app.auth;

public enum AuthMethod {
    OOB_BIOMETRICS,
    OOB_LOGIN,
    OOB_OTHER
    
}
