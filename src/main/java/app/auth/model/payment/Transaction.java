/*
 * Immutable transaction record, built in code through TransactionBuilder or read from JSON by
 * Jackson through the same builder, and written to JSON from its getters in alphabetical property
 * order. Two nested codec classes fix the text date formats: a date-only form for recurringExp and
 * a date-time form with seconds for authDate, each serializer attached to the field and each
 * deserializer to the builder method. Only instanceId can change after construction.
 * getFormatedAmount turns the integer amount and the currency's exponent into a formatted decimal
 * string and is left out of JSON.
 */
package app.auth.model.payment;

import app.card.CardNetwork;
import app.card.PaymentKind;
import app.currency.Currency;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Jackson reads JSON by calling TransactionBuilder methods and build(), never these final fields
 * directly, and writes properties sorted by name.
 */
@JsonDeserialize(builder = Transaction.TransactionBuilder.class)
@JsonPropertyOrder(alphabetic = true)
public class Transaction implements Serializable {

    /**
     * The serializer sits on the field for output; the matching deserializer sits on the builder's
     * authDate method, because input flows through the builder.
     */
    @JsonSerialize(using = DateTimeFormats.LocalDateTimeSerializer.class)
    private final LocalDateTime authDate;
    private final String merchantName;
    private final PaymentKind authType;
    /**
     * Unscaled integer amount; getFormatedAmount divides it by ten to the power of the currency's
     * exponent.
     */
    private final Integer amount;
    private final Currency currency;
    private final String cardId;
    private final String clientId;
    private final String acctId;
    private final Integer recurringFreq;
    @JsonSerialize(using = DateFormats.LocalDateSerializer.class)
    private final LocalDate recurringExp;
    private final String maskedCardNo;
    /**
     * The only non-final field, changed after construction through setInstanceId; every other
     * value is fixed once built.
     */
    private String instanceId;
    private final CardNetwork cardNetwork;

    /**
     * Package-private, so outside code goes through builder() or Jackson; any builder field left
     * unset stays null here.
     */
    Transaction(TransactionBuilder builder) {
        this.authDate = builder.authDate;
        this.merchantName = builder.merchantName;
        this.authType = builder.authType;
        this.amount = builder.amount;
        this.currency = builder.currency;
        this.cardId = builder.cardId;
        this.clientId = builder.clientId;
        this.acctId = builder.acctId;
        this.instanceId = builder.instanceId;
        this.recurringFreq = builder.recurringFreq;
        this.recurringExp = builder.recurringExp;
        this.maskedCardNo = builder.maskedCardNo;
        this.cardNetwork = builder.cardNetwork;
    }

    public static TransactionBuilder builder() {
        return new TransactionBuilder();
    }

    public String getAcctId() {
        return acctId;
    }

    public Integer getAmount() {
        return amount;
    }

    public LocalDateTime getAuthDate() {
        return authDate;
    }

    public PaymentKind getAuthType() {
        return authType;
    }

    public String getCardId() {
        return cardId;
    }

    public CardNetwork getCardNetwork() {
        return cardNetwork;
    }

    public String getClientId() {
        return clientId;
    }

    public Currency getCurrency() {
        return currency;
    }

    @JsonIgnore
    public String getFormatedAmount() {

        // Either value missing gives null rather than a partly formatted string.
        if (amount == null || currency == null) {
            return null;
        }

        // Example: amount 123456 with exponent 2 becomes 1234.56 and formats as "1,234.56" where
        // the default locale uses comma grouping and a dot decimal; 1200 gives "12.00" because the
        // minimum fraction digits keep trailing zeros, and exponent 0 gives no decimal part.
        final BigDecimal formatedAmount = BigDecimal.valueOf(amount, currency.getExponent());
        // The no-argument DecimalFormat follows the default locale, so grouping and decimal
        // separators vary with the running system.
        final DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setGroupingUsed(true);
        decimalFormat.setMinimumFractionDigits(currency.getExponent());
        decimalFormat.setMaximumFractionDigits(currency.getExponent());
        return decimalFormat.format(formatedAmount);
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getMaskedCardNo() {
        return maskedCardNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public LocalDate getRecurringExp() {
        return recurringExp;
    }

    public Integer getRecurringFreq() {
        return recurringFreq;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * Date-only codec for recurringExp, using the yyyy-MM-dd form for both reading and writing.
     */
    static class DateFormats {

        /**
         * DateTimeFormatter is immutable, so one static instance serves all calls.
         */
        static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        static class LocalDateDeserializer extends JsonDeserializer<LocalDate> {

            @Override
            public LocalDate deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
                final String dateAsString = p.getValueAsString();

                // getValueAsString yields null for JSON null and for non-scalar tokens, which
                // become a null date; text not matching the pattern makes parse throw
                // DateTimeParseException out of deserialize.
                if (dateAsString == null) return null;

                return LocalDate.parse(dateAsString, FORMATTER);
            }
        }

        static class LocalDateSerializer extends JsonSerializer<LocalDate> {

            @Override
            public void serialize(LocalDate date, JsonGenerator generator, SerializerProvider serializerProvider)
                    throws IOException {
                // A null date is written as JSON null instead of being skipped.
                if (date != null) {
                    generator.writeString(date.format(FORMATTER));
                } else generator.writeNull();
            }
        }
    }

    static class DateTimeFormats {

        /**
         * The pattern has no fraction of a second, so output drops sub-second parts and input
         * carrying them fails to parse.
         */
        static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

        static class LocalDateTimeDeserializer extends JsonDeserializer<LocalDateTime> {

            @Override
            public LocalDateTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
                final String dateTimeAsString = p.getValueAsString();

                // Same null handling as the date-only deserializer.
                if (dateTimeAsString == null) return null;

                return LocalDateTime.parse(dateTimeAsString, FORMATTER);
            }
        }

        static class LocalDateTimeSerializer extends JsonSerializer<LocalDateTime> {

            @Override
            public void serialize(LocalDateTime time, JsonGenerator generator, SerializerProvider serializerProvider)
                    throws IOException {
                if (time != null) {
                    generator.writeString(time.format(FORMATTER));
                } else generator.writeNull();

            }
        }
    }

    /**
     * Jackson creates the builder with the no-arg constructor, calls the method named after each
     * JSON property (empty prefix), then build(); properties absent from the JSON stay null.
     */
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class TransactionBuilder {

        private LocalDateTime authDate;
        private String merchantName;
        private PaymentKind authType;
        private Integer amount;
        private Currency currency;
        private String cardId;
        private String clientId;
        private String acctId;

        private String instanceId;
        private Integer recurringFreq;
        private LocalDate recurringExp;
        private String maskedCardNo;
        private CardNetwork cardNetwork;

        public TransactionBuilder() {
        }

        /**
         * Starts a builder from an existing Transaction so a changed copy can be built; all
         * thirteen fields are assigned by reference, so the copy shares the original's objects.
         */
        public TransactionBuilder(Transaction transaction) {
            this.authDate = transaction.getAuthDate();
            this.merchantName = transaction.getMerchantName();
            this.authType = transaction.getAuthType();
            this.amount = transaction.getAmount();
            this.currency = transaction.getCurrency();
            this.cardId = transaction.getCardId();
            this.clientId = transaction.getClientId();
            this.acctId = transaction.getAcctId();
            this.instanceId = transaction.getInstanceId();
            this.recurringFreq = transaction.getRecurringFreq();
            this.recurringExp = transaction.getRecurringExp();
            this.maskedCardNo = transaction.getMaskedCardNo();
            this.cardNetwork = transaction.getCardNetwork();
        }

        public TransactionBuilder acctId(String acctId) {
            this.acctId = acctId;
            return this;
        }

        public TransactionBuilder amount(Integer amount) {
            this.amount = amount;
            return this;
        }

        /**
         * The deserializer is declared here, not on the field, because JSON input reaches authDate
         * only through this method.
         */
        @JsonDeserialize(using = DateTimeFormats.LocalDateTimeDeserializer.class)
        public TransactionBuilder authDate(LocalDateTime authDate) {
            this.authDate = authDate;
            return this;
        }

        public TransactionBuilder authType(PaymentKind authType) {
            this.authType = authType;
            return this;
        }

        /**
         * No checks are made, so any mix of null fields produces a Transaction.
         */
        public Transaction build() {
            return new Transaction(this);
        }

        public TransactionBuilder cardId(String cardId) {
            this.cardId = cardId;
            return this;
        }

        public TransactionBuilder cardNetwork(CardNetwork cardNetwork) {
            this.cardNetwork = cardNetwork;
            return this;
        }

        public TransactionBuilder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public TransactionBuilder currency(Currency currency) {
            this.currency = currency;
            return this;
        }

        public TransactionBuilder instanceId(String instanceId) {
            this.instanceId = instanceId;
            return this;
        }

        public TransactionBuilder maskedCardNo(String maskedCardNo) {
            this.maskedCardNo = maskedCardNo;
            return this;
        }

        public TransactionBuilder merchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        /**
         * Date-only parsing for JSON input; output uses the field's serializer annotation.
         */
        @JsonDeserialize(using = DateFormats.LocalDateDeserializer.class)
        public TransactionBuilder recurringExp(LocalDate recurringExp) {
            this.recurringExp = recurringExp;
            return this;
        }

        public TransactionBuilder recurringFreq(Integer recurringFreq) {
            this.recurringFreq = recurringFreq;
            return this;
        }
    }
}
