/*
 * Lists the card services whose state a card keeps in its service map.
 */
package app.card;

public enum CardService {
    CHECK_BALANCE,
    THREEDSECURE,
    CARD_ACTIVATION,
    CARD_LOCK_HARD,
    CARD_LOCK_SOFT,
    CARD_UNLOCK,
    PIN_CHANGE,
    CONTACTLESS,
    LIMIT_CHG,
    TX_HISTORY, 
    HOLDS, 
    ANDROID_PAY,
    APPLE_PAY
}
