/*
 * Names the card payment networks, with UNKNOWN for anything else.
 */
package app.card;

public enum CardNetwork {
    MASTERCARD, VISA, UNKNOWN
}
