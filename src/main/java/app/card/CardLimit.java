/*
 * Immutable limit for one payment channel: a current value, an optional minimum and maximum, and a
 * currency. Instances come only from the nested Builder, whose constructor takes the channel and
 * value and whose fluent methods set the rest before build hands the builder to the private
 * constructor. Jackson uses the same Builder for deserialization, reading type and value as
 * constructor properties and the other fields through the unprefixed builder methods.
 */
package app.card;

import app.currency.Currency;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.math.BigDecimal;
import java.util.Objects;

@JsonDeserialize(
        builder = CardLimit.Builder.class)
public class CardLimit {

    private final PaymentChannel type;
    private final BigDecimal value;
    private final BigDecimal minValue;
    private final BigDecimal maxValue;
    private final Currency currency;

    private CardLimit(Builder builder) {
        this.type = builder.type;
        this.value = builder.value;
        this.minValue = builder.minValue;
        this.maxValue = builder.maxValue;
        this.currency = builder.currency;
    }

    /**
     * Value equality over all five fields; the exact class check means an object of any subclass
     * never equals a CardLimit. BigDecimal equality is scale-sensitive, so a value of 10 and one
     * of 10.00 make two limits unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (CardLimit.class != obj.getClass()) {
            return false;
        }
        final CardLimit other = (CardLimit) obj;
        if (this.type != other.type) {
            return false;
        }
        if (!Objects.equals(this.value, other.value)) {
            return false;
        }
        if (!Objects.equals(this.minValue, other.minValue)) {
            return false;
        }
        if (!Objects.equals(this.maxValue, other.maxValue)) {
            return false;
        }
        return Objects.equals(this.currency, other.currency);
    }

    public Currency getCurrency() {
        return currency;
    }

    public BigDecimal getMaxValue() {
        return maxValue;
    }

    public BigDecimal getMinValue() {
        return minValue;
    }

    public PaymentChannel getType() {
        return type;
    }

    public BigDecimal getValue() {
        return value;
    }

    /**
     * Hashes the same five fields that equals compares, so equal limits always produce equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, value, minValue, maxValue, currency);
    }

    @JsonPOJOBuilder(
            buildMethodName = "build",
            withPrefix = "")
    public static class Builder {

        private Currency currency;
        private BigDecimal maxValue;
        private BigDecimal minValue;
        private final PaymentChannel type;
        private final BigDecimal value;

        /**
         * Type and value are fixed here; currency, minimum and maximum stay null unless their
         * builder methods are called before build.
         */
        public Builder(@JsonProperty("type") PaymentChannel type,
                @JsonProperty("value") BigDecimal value) {
            this.type = type;
            this.value = value;
        }

        public CardLimit build() {
            return new CardLimit(this);
        }

        public Builder currency(Currency currency) {
            this.currency = currency;
            return this;
        }

        public Builder maxValue(BigDecimal maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder minValue(BigDecimal minValue) {
            this.minValue = minValue;
            return this;
        }

    }

}
