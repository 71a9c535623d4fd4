/*
 * Lists transaction outcomes and turns a string response code into one of them: exact codes are
 * checked first, then the code's first character, then its length and trailing digits.
 */
package payment.transaction;

public enum TxnStatus {
    ACCEPTED, LIMIT_EXCEEDED, INSUFFICIENT_FUNDS, USER_DECLINED, ISSUER_DECLINED, BAD_PIN, SYSTEM_ERROR, INVALID_TOKEN_STATUS, TOKEN_EXPIRED, TIMEOUT, TAS_DECLINED, SEC_DECLINED, GENERAL_ERROR, USER_TIMEOUT, TX_NOTFOUND, RET_LATE, RET_AMT_EXCEEDED, ALIAS_DECLINED, TFR_LATE, BAD_IBAN, TFR_NOT_POSSIBLE, AM_TIMEOUT;

    private static final char NINE = '9';

    private static final char ONE = '1';

    private static final char TWO = '2';

    private static final char ZERO = '0';

    // Maps an ISO response code to a transaction status
    public static TxnStatus fromIsoCode(final String isocode) {
        if (isocode == null)
            return null;
        // Exact matches win over the first-character rules below, so "116" gives
        // INSUFFICIENT_FUNDS although it also starts with '1'.
        switch (isocode) {
            case "101":
                return TOKEN_EXPIRED;
            case "100":
            case "104":
            case "111":
            case "118":
            case "119":
                return INVALID_TOKEN_STATUS;
            case "116":
                return INSUFFICIENT_FUNDS;
            case "117":
                return BAD_PIN;
            case "121":
            case "123":
                return LIMIT_EXCEEDED;
        }

        // An empty code reaches charAt(0) and throws StringIndexOutOfBoundsException.
        final char firstChar = isocode.charAt(0);

        switch (firstChar) {
            case TWO:
            case ONE:
                return ISSUER_DECLINED;
            case NINE:
                return SYSTEM_ERROR;
            default:

                // For other first characters, a code longer than three characters is an error, so
                // "0000" gives SYSTEM_ERROR, while "000", "051" and "300" give ACCEPTED and "301"
                // gives SYSTEM_ERROR.
                if (isocode.length() > 3) {
                    return SYSTEM_ERROR;
                }

                if (firstChar == ZERO || isocode.endsWith("00")) {
                    return ACCEPTED;
                }

                return SYSTEM_ERROR;
        }
    }
}
