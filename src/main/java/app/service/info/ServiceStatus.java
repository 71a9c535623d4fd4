/*
 * Two service states, ACTIVE and INACTIVE; the explicit private constructor adds nothing to the
 * default.
 */
package app.service.info;

public enum ServiceStatus {
    ACTIVE, INACTIVE;

    private ServiceStatus() {
    }

}
