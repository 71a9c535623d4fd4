/*
 * Turns an app.card.Card into this package's Card by copying each field through the builder, then
 * sets the starting balance state from the card's CHECK_BALANCE service entry.
 */
package com.landavia.planetmobile.android.cards;

import app.card.CardService;
import app.card.ServiceState;

final class CardMapper {
  public static Card toCard(app.card.Card card) {
    var myCard = Card.builder(card.getCardId())
        .setClientCode(card.getClientCode())
        .setCardName(card.getCardName())
        .setCardNetwork(card.getCardNetwork())
        .setMaskedNumber(card.getMaskCardNumber())
        .setCardStatus(card.getCardStatus())
        .setCardType(card.getCardType())
        .setCurrency(card.getCurrency())
        .setExpDate(card.getExpDate())
        .setServicesMap(card.getServicesMap())
        .setCardArtChecksum(card.getCardArtChecksum())
        .build();
    final CardAvailability availability;
    ServiceState serviceState = myCard.getServicesMap()
        .get(CardService.CHECK_BALANCE);
    // ON gives UNKNOWN. OFF, any other state, or no CHECK_BALANCE entry at all (a null lookup)
    // gives NOT_AVAILABLE.
    if (serviceState == ServiceState.ON) {
      availability = CardAvailability.UNKNOWN;
    } else {
      availability = CardAvailability.NOT_AVAILABLE;
    }
    myCard.setCheckBalanceState(new CardBalance(availability));

    return myCard;
  }
}
