/*
 * Immutable pair of a decimal amount and a currency, built through its nested builder, which
 * Jackson also uses to deserialize it. Equality and hash code combine both fields, and either
 * field may be null.
 */
package app.payment.model;

import app.currency.Currency;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

@JsonDeserialize(builder = Money.MoneyBuilder.class)
public class Money implements Serializable {

  private static final long serialVersionUID = 1917293796564860487L;

  private final BigDecimal amount;

  private final Currency currency;

  private Money(final MoneyBuilder builder) {
    this.amount = builder.amount;
    this.currency = builder.currency;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    // Exact class match, so a subclass instance never compares equal to a Money.
    if (Money.class != obj.getClass()) {
      return false;
    }
    final Money that = (Money) obj;
    // Amount and currency may be null here. BigDecimal.equals also compares
    // scale, so 1.0 and 1.00 are unequal.
    return Objects.equals(this.amount, that.amount) && Objects.equals(this.currency, that.currency);
  }

  /**
   * Gets the amount.
   *
   * @return the amount
   */
  public BigDecimal getAmount() {
    return this.amount;
  }


  /**
   * Gets the currency.
   *
   * @return the currency
   */
  public Currency getCurrency() {
    return this.currency;
  }

  @Override
  public int hashCode() {
    // BigDecimal's hash also depends on scale, which keeps this consistent with the
    // scale-sensitive equality above.
    return Objects.hash(this.amount, this.currency);
  }

  @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
  public static class MoneyBuilder {
    private BigDecimal amount;
    private Currency currency;

    public MoneyBuilder amount(final BigDecimal amount) {
      this.amount = amount;
      return this;
    }

    /**
     * No validation: a missing amount or currency leaves that field null in the result.
     */
    public Money build() {
      return new Money(this);
    }

    public MoneyBuilder currency(final Currency currency) {
      this.currency = currency;
      return this;
    }


  }
}
