/*
 * Kinds of card product, with UNKNOWN covering anything unrecognized.
 */
package app.card;

public enum CardType {
    DEBIT, CREDIT, WALLET, CHARGE, UNKNOWN
}
