// Stand-in for the bank's backend (test stub): an error answer of the stand-in server.
package bankstub;

/**
 * An error answer: 525 with a JSON business error, 401 with or without X-Login-Fail-Reason, or a
 * plain status.
 */
final class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final String reason;
    final String details;
    final boolean loginFailure;

    private ApiException(int status, String reason, String details, String message, boolean loginFailure) {
        super(message);
        this.status = status;
        this.reason = reason;
        this.details = details;
        this.loginFailure = loginFailure;
    }

    /** 525 with {reason, details, message, httpStatus}. */
    static ApiException business(String reason, String details, String message) {
        return new ApiException(525, reason, details, message, false);
    }

    static ApiException business(String reason, String message) {
        return business(reason, null, message);
    }

    /** 401 with X-Login-Fail-Reason; the body is the reason name. */
    static ApiException loginFailure(String reason) {
        return new ApiException(401, reason, null, reason, true);
    }

    /** 401 without X-Login-Fail-Reason: no valid session. */
    static ApiException noSession() {
        return new ApiException(401, null, null, "No valid session", false);
    }

    static ApiException status(int status, String message) {
        return new ApiException(status, null, null, message, false);
    }
}
