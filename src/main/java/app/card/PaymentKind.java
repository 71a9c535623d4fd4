/*
 * Splits operations into payment and non-payment kinds.
 */
package app.card;

public enum PaymentKind {
    PAYMENT,
    NON_PAYMENT
}
