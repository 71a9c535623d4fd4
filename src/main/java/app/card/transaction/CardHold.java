/*
 * Mutable, serializable bean for a card hold: an amount, its currency, a description and a
 * transaction date. It is filled either through the no-argument constructor and setters or through
 * the three-argument constructor, which leaves currency null until setCurrency is called.
 * CardOperation.from reads these getters to turn a hold into an operation.
 */
package app.card.transaction;

import app.currency.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * DTO for Card hold model
 */
public class CardHold implements Serializable {
    private BigDecimal amount;
    private Currency currency;
    private String description;
    private Date transDate;

    public CardHold() {}

    public CardHold(Date transDate, BigDecimal amount, String description) {
        this.transDate = transDate;
        this.amount = amount;
        this.description = description;
    }

    public BigDecimal getAmount() {
        return amount;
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

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTransDate(Date transDate) {
        this.transDate = transDate;
    }
}
