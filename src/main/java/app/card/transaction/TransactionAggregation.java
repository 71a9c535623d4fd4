/*
 * Mutable holder for aggregated transaction amounts, stored as a map from a string key to per-type
 * totals. The map is stored and returned by reference, with no copying.
 */
package app.card.transaction;

import java.math.BigDecimal;
import java.util.Map;

/**
 *  DTO for aggregated transactions data model.
 */
public class TransactionAggregation {
    private Map<String, Map<TransactionType, BigDecimal>> transactionAggregation;

    public Map<String, Map<TransactionType, BigDecimal>> getTransactionAggregation() {
        return transactionAggregation;
    }

    public void setTransactionAggregation(Map<String, Map<TransactionType, BigDecimal>> transactionAggregation) {
        this.transactionAggregation = transactionAggregation;
    }
}
