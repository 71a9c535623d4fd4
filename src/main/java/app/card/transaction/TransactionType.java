/*
 * Transaction categories used for operations and for per-type aggregation totals.
 */
package app.card.transaction;

public enum TransactionType {
    
    PURCHASE, CASH, FEE

}
