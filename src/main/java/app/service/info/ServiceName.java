/*
 * Two service names, CARD and BLIK; the explicit private constructor adds nothing to the default.
 */
package app.service.info;

public enum ServiceName {
    CARD, BLIK;

    private ServiceName() {
    }

}
