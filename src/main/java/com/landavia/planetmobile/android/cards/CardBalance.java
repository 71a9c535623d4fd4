/*
 * Mutable holder that pairs a card's availability with an optional amount. Only availability is
 * set at construction, so getAmount returns null until setAmount is called.
 */
package com.landavia.planetmobile.android.cards;

import java.math.BigDecimal;

public class CardBalance {

  private CardAvailability availability;
  private BigDecimal amount;

  public CardBalance(final CardAvailability availability) {
    super();
    this.availability = availability;
  }

  public CardAvailability getAvailability() {
    return this.availability;
  }

  public BigDecimal getAmount() {
    return this.amount;
  }

  public void setAvailability(final CardAvailability availability) {
    this.availability = availability;
  }

  public void setAmount(final BigDecimal amount) {
    this.amount = amount;
  }

}
