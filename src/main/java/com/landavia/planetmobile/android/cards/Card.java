/*
 * Holds one payment card for the app: a builder fills most fields once, and later calls can still
 * change the status, the balance state, the token status and the entries of the services map. Card
 * art is not loaded when the card is built; loadCardArt reads it on demand from CardArtStorage
 * using the checksum and keeps it in memory. Equality and hashing use only cardId, so two cards
 * with the same id count as the same card whatever their other fields hold.
 */
package com.landavia.planetmobile.android.cards;

import android.content.Context;
import android.util.Log;

import app.card.CardNetwork;
import app.card.CardService;
import app.card.CardStatus;
import app.card.CardType;
import app.card.ServiceState;

import app.currency.Currency;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class Card implements Serializable {

  private static final String LOG_TAG = Card.class.getSimpleName();
  private final String cardId;
  private final String cardName;
  private final CardNetwork cardNetwork;
  private final String maskedNumber;
  private final CardType cardType;
  private final Currency currency;
  private final Date expDate;
  /**
   * This is the builder's own HashMap, passed over as is, so setContactless and any caller of
   * getServicesMap change this card's map directly.
   */
  private final Map<CardService, ServiceState> servicesMap;
  private final String clientCode;
  private final byte[]   cardArtChecksum;
  /**
   * Filled only by a successful loadCardArt and null until then, which is also what callers get
   * when there is no art.
   */
  private byte[] cardArt;

  /**
   * The builder never sets this, so it stays null until setTokenStatus is called.
   */
  private TokenStatus tokenStatus;

  private CardStatus cardStatus;
  private CardBalance checkBalanceState;

  /**
   * Every field is copied from the builder except tokenStatus and cardArt. The map object is
   * shared, so a later setServicesMap on the same builder would also change this card.
   */
  private Card(CardBuilder builder) {
    cardId = builder.cardId;
    clientCode = builder.clientCode;
    cardName = builder.cardName;
    cardNetwork = builder.cardNetwork;
    maskedNumber = builder.maskedNumber;
    cardStatus = builder.cardStatus;
    cardType = builder.cardType;
    currency = builder.currency;
    expDate = builder.expDate;
    servicesMap = builder.servicesMap;
    cardArtChecksum = builder.cardArtChecksum;
    checkBalanceState = builder.checkBalanceState;
  }

  public static CardBuilder builder(String cardId) {
    return new CardBuilder(cardId);
  }

  public CardBalance getCheckBalanceState() {
    return checkBalanceState;
  }

  public byte[] getCardArtChecksum() {
    return cardArtChecksum;
  }

  public String getCardId() {
    return cardId;
  }

  public String getCardName() {
    return cardName;
  }

  public String getMaskedNumber() {
    return maskedNumber;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // An exact class check rather than instanceof; because the class is final, both give the same
    // result.
    if (o == null || Card.class != o.getClass()) return false;
    Card card = (Card) o;
    return Objects.equals(cardId, card.cardId);
  }

  public CardNetwork getCardNetwork() {
    return cardNetwork;
  }

  public CardStatus getCardStatus() {
    return cardStatus;
  }

  public Currency getCurrency() {
    return currency;
  }

  @Override public int hashCode() {
    return Objects.hash(cardId);
  }

  /**
   * Removes every "_NA" in the id, not only a trailing one: "123_NA" becomes "123" and "A_NAB_NA"
   * becomes "AB". A null cardId throws.
   */
  public String getCardIdWithoutNa() {
    return cardId.replace("_NA", "");
  }

  public Map<CardService, ServiceState> getServicesMap() {
    return servicesMap;
  }

  static class CardBuilder {
    /**
     * Starts empty, so a card built without setServicesMap has an empty map; a lookup on it
     * returns null rather than throwing.
     */
    private final Map<CardService, ServiceState> servicesMap = new HashMap<>();

    private String clientCode;
    private String cardName;
    private CardNetwork cardNetwork;
    private String maskedNumber;
    private CardStatus cardStatus;
    private CardType cardType;
    private Currency currency;
    private Date expDate;
    private final String cardId;
    private byte[] cardArtChecksum;
    private CardBalance checkBalanceState;

    CardBuilder(String cardId) {
      this.cardId = cardId;
    }

    Card build() {
      return new Card(this);
    }

    CardBuilder setCardArtChecksum(byte[] cardArtChecksum) {
      this.cardArtChecksum = cardArtChecksum;
      return this;
    }

    CardBuilder setCardName(String cardName) {
      this.cardName = cardName;
      return this;
    }

    CardBuilder setCardNetwork(CardNetwork cardNetwork) {
      this.cardNetwork = cardNetwork;
      return this;
    }

    CardBuilder setCardStatus(CardStatus cardStatus) {
      this.cardStatus = cardStatus;
      return this;
    }

    CardBuilder setCardType(CardType cardType) {
      this.cardType = cardType;
      return this;
    }

    CardBuilder setClientCode(String clientCode) {
      this.clientCode = clientCode;
      return this;
    }

    CardBuilder setCurrency(Currency currency) {
      this.currency = currency;
      return this;
    }

    CardBuilder setExpDate(Date expDate) {
      this.expDate = expDate;
      return this;
    }

    CardBuilder setMaskedNumber(String maskedNumber) {
      this.maskedNumber = maskedNumber;
      return this;
    }

    /**
     * Copies the entries instead of keeping the caller's map, so later changes to that map don't
     * reach the card. Repeated calls merge, and a later value replaces an earlier one under the
     * same key.
     */
    CardBuilder setServicesMap(Map<CardService, ServiceState> servicesMap) {
      this.servicesMap.putAll(servicesMap);
      return this;
    }
  }

  /**
   * The cached bytes are returned at once. Otherwise a null checksum or a missing file returns
   * null. A read that fails is logged and returns null without caching anything, so the next call
   * tries the file again.
   */
  public byte[] loadCardArt(Context context) {
    if (cardArt != null) {
      return cardArt;
    }
    if (CardArtStorage.hasCardArt(context, cardArtChecksum)) {
      try {
        cardArt = CardArtStorage.readCardArt(context, cardArtChecksum);
      } catch (IOException e) {
        Log.w(LOG_TAG, String.format("Could not read card art for %s. Using default image.", getCardId()), e);
      }
    }
    return cardArt;
  }

  public void setCheckBalanceState(CardBalance checkBalanceState) {
    this.checkBalanceState = checkBalanceState;
  }

  public void setCardStatus(CardStatus cardStatus) {
    this.cardStatus = cardStatus;
  }

  public void setContactless(boolean enabled) {
    // Writes ON or OFF under CONTACTLESS, adding the key if it was missing.
    getServicesMap().put(CardService.CONTACTLESS, enabled ? ServiceState.ON : ServiceState.OFF);
  }

  public TokenStatus getTokenStatus() {
    return tokenStatus;
  }

  public boolean hasTokenStatus() {
    // A state of 1 counts as no token status, the same as null.
    return tokenStatus != null && tokenStatus.getTokenState() != 1;
  }

  public void setTokenStatus(TokenStatus tokenStatus) {
    this.tokenStatus = tokenStatus;
  }

}
