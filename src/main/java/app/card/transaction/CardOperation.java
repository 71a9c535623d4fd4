/*
 * Immutable, serializable view that gives holds and posted transactions one common shape. The two
 * static from methods copy fields out of a CardHold or a CardTransaction into the nested Builder
 * and tag the result HOLD or TRANSACTION. The Builder also serves Jackson for deserialization,
 * taking operationType as its constructor property. Fields with no counterpart in the source stay
 * null, so callers should check the operation type before relying on billDate or transType.
 */
package app.card.transaction;

import app.currency.Currency;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * DTO for any Card operation model.
 */
@JsonDeserialize(
        builder = CardOperation.Builder.class)
public class CardOperation implements Serializable {
    private final OperationType operationType;
    private final Date transDate;
    private final Date billDate;
    private final TransactionType transType;
    private final BigDecimal amount;
    private final Currency currency;
    private final String description;

    /**
     * Copies the builder's current values, so reassigning builder fields after build does not
     * change instances already built.
     */
    private CardOperation(Builder builder) {
        this.operationType = builder.operationType;
        this.transDate = builder.transDate;
        this.billDate = builder.billDate;
        this.transType = builder.transType;
        this.amount = builder.amount;
        this.currency = builder.currency;
        this.description = builder.description;

    }

    /**
     * Builds a HOLD operation; a hold has no bill date or transaction type, so both stay null in
     * the result.
     */
    public static final CardOperation from(CardHold hold) {
        return new CardOperation.Builder(OperationType.HOLD)
                .transDate(hold.getTransDate())
                .amount(hold.getAmount())
                .currency(hold.getCurrency())
                .description(hold.getDescription())
                .build();
    }

    /**
     * Builds a TRANSACTION operation, copying the bill date and carrying the transaction's type
     * into transType; the transaction ID and bill amount are not carried over.
     */
    public static final CardOperation from(CardTransaction transaction) {
        return new CardOperation.Builder(OperationType.TRANSACTION)
                .transDate(transaction.getTransDate())
                .billDate(transaction.getBillDate())
                .transType(transaction.getType())
                .amount(transaction.getAmount())
                .currency(transaction.getCurrency())
                .description(transaction.getDescription())
                .build();
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Date getBillDate() {
        return billDate;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public OperationType getOperationType() {return operationType;}
    public Date getTransDate() {
        return transDate;
    }

    public TransactionType getTransType() {
        return transType;
    }

    @JsonPOJOBuilder(
            buildMethodName = "build",
            withPrefix = "")
    public static class Builder {

        private final OperationType operationType;
        private BigDecimal amount;
        private Date billDate;
        private Currency currency;
        private String description;
        private Date transDate;
        private TransactionType transType;

        /**
         * The operation type is the only value fixed at construction; every other field is
         * optional and defaults to null.
         */
        public Builder(@JsonProperty("operationType") OperationType operationType) {this.operationType = operationType;}

        public Builder amount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public Builder billDate(Date billDate) {
            this.billDate = billDate;
            return this;
        }

        public CardOperation build() {
            return new CardOperation(this);
        }

        public Builder currency(Currency currency) {
            this.currency = currency;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder transDate(Date transDate) {
            this.transDate = transDate;
            return this;
        }

        public Builder transType(TransactionType transType) {
            this.transType = transType;
            return this;
        }

    }

}
