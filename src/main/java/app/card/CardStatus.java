/*
 * Lifecycle states of a card: not activated, active, or one of three lock kinds.
 */
package app.card;

public enum CardStatus {
    NOT_ACTIVATED, LOCK_HARD, LOCK_SOFT, LOCK_SYSTEM, ACTIVE
}
