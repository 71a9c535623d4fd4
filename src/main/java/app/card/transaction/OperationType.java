package app.card.transaction;

/**
 * Enum of card operation type - either hold or transaction.
 */
public enum OperationType {
    /**
     * CardOperation.from uses HOLD for holds and TRANSACTION for transactions.
     */
    HOLD, TRANSACTION
}
