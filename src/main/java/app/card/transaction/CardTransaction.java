/*
 * Immutable, serializable posted card transaction identified by its transId. Instances come from
 * the nested Builder, which takes the ID as its only constructor argument and is also used by
 * Jackson for deserialization. Equality and hashing rest only on transId, while compareTo orders
 * newest first by transaction date and then by descending ID. getYearMonthKey derives a month
 * bucket key from the transaction date and is excluded from JSON output.
 */
package app.card.transaction;

import app.currency.Currency;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

@JsonDeserialize(
        builder = CardTransaction.Builder.class)
public class CardTransaction implements Serializable, Comparable<CardTransaction> {

    private final String transId;
    private final Date transDate;
    private final Date billDate;
    private final TransactionType type;
    private final BigDecimal amount;
    private final BigDecimal billAmount;
    private final Currency currency;
    private final String description;

    private CardTransaction(Builder builder) {
        this.transId = builder.transId;
        this.transDate = builder.transDate;
        this.billDate = builder.billDate;
        this.type = builder.type;
        this.amount = builder.amount;
        this.billAmount = builder.billAmount;
        this.currency = builder.currency;
        this.description = builder.description;

    }

    /**
     * The operands are reversed so that the order is descending: a transaction with a later date
     * sorts before an earlier one, and on equal dates an ID of "B" sorts before "A". Both
     * transDate and transId must be non-null on both sides, or a NullPointerException is thrown.
     */
    @Override
    public int compareTo(CardTransaction o) {
        int res;
        res = o.getTransDate().compareTo(this.getTransDate());
        if (res != 0) {
            return res;
        }
        res = o.getTransId().compareTo(this.getTransId());
        return res;

    }

    /**
     * Two transactions are equal when their IDs match, whatever their amounts or dates; transId
     * must not be null on this instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (CardTransaction.class != obj.getClass()) {
            return false;
        }
        final CardTransaction other = (CardTransaction) obj;
        return this.transId.equals(other.transId);
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getBillAmount() {
        return billAmount;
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

    public Date getTransDate() {
        return transDate;
    }

    public String getTransId() {
        return transId;
    }

    public TransactionType getType() {
        return type;
    }

    /**
     * Converts the date into the JVM's default time zone before taking year and month, so near a
     * month boundary the key can differ between zones. The month is zero-padded, so month 7 yields
     * a key ending in "-07".
     */
    @JsonIgnore
    public String getYearMonthKey() {
        LocalDate date = transDate.toInstant().atZone(ZoneId.systemDefault())
                .toLocalDate();
        return String.format("%d-%02d", date.getYear(), date.getMonthValue());
    }

    /**
     * Hashes only transId, so equal transactions always produce equal hash codes.
     */
    @Override
    public int hashCode() {
        return this.transId.hashCode();
    }

    @JsonPOJOBuilder(
            buildMethodName = "build",
            withPrefix = "")
    public static class Builder {

        private final String transId;
        private BigDecimal amount;
        private BigDecimal billAmount;
        private Date billDate;
        private Currency currency;
        private String description;
        private Date transDate;
        private TransactionType type;

        /**
         * The ID is the only value fixed at construction, and Jackson reads it from the transId
         * property; every other field defaults to null.
         */
        public Builder(@JsonProperty("transId") String transId) {
            this.transId = transId;
        }

        public Builder amount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public Builder billAmount(BigDecimal billAmount) {
            this.billAmount = billAmount;
            return this;
        }

        public Builder billDate(Date billDate) {
            this.billDate = billDate;
            return this;
        }

        public CardTransaction build() {
            return new CardTransaction(this);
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

        public Builder type(TransactionType type) {
            this.type = type;
            return this;
        }

    }

}
