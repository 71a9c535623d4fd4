/*
 * Mutable, serializable bean describing a payment card: its identity, naming, network, status,
 * type, currency, expiry, masked number and a per-service state map. Fields are filled through
 * setters and read back through getters, with no validation or copying. Two query methods read the
 * service map to tell whether a given card service is available at all or currently switched on.
 */
package app.card;

import app.currency.Currency;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class Card implements Serializable {

    private String bankName;
    /**
     * The array is stored and returned by reference, so a caller that changes its contents also
     * changes what this card holds.
     */
    private byte[] cardArtChecksum;
    private String cardId;
    private String cardName;
    private CardNetwork cardNetwork;
    private CardStatus cardStatus;
    private CardType cardType;
    private String clientCode;
    private Currency currency;
    private Date expDate;
    private String maskCardNumber;
    /**
     * Maps each card service to its state; a service missing from the map counts as unavailable in
     * both query methods below, and the map must be set before either is called because they read
     * it without a null check.
     */
    private Map<CardService, ServiceState> servicesMap;

    public String getBankName() {
        return bankName;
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

    public CardNetwork getCardNetwork() {
        return cardNetwork;
    }

    public CardStatus getCardStatus() {
        return cardStatus;
    }

    public CardType getCardType() {
        return cardType;
    }

    public String getClientCode() {
        return clientCode;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Date getExpDate() {
        return expDate;
    }

    public String getMaskCardNumber() {
        return maskCardNumber;
    }

    public Map<CardService, ServiceState> getServicesMap() {
        return servicesMap;
    }

    /**
     * True when the service has any state other than DISABLED, so both OFF and ON count; for
     * example CONTACTLESS mapped to OFF gives true, while an absent CONTACTLESS gives false.
     */
    public boolean isServiceEnabled(CardService service) {
        final ServiceState state = servicesMap.get(service);
        return state != null && state != ServiceState.DISABLED;
    }

    /**
     * True only for ON; OFF, DISABLED and absent entries all give false, so a service can be
     * enabled yet not on.
     */
    public boolean isServiceOn(CardService service) {
        final ServiceState state = servicesMap.get(service);
        return state == ServiceState.ON;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardArtChecksum(byte[] cardArtChecksum) {
        this.cardArtChecksum = cardArtChecksum;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNetwork(CardNetwork cardNetwork) {
        this.cardNetwork = cardNetwork;
    }

    public void setCardStatus(CardStatus cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    public void setMaskCardNumber(String maskCardNumber) {
        this.maskCardNumber = maskCardNumber;
    }

    public void setServicesMap(Map<CardService, ServiceState> servicesMap) {
        this.servicesMap = servicesMap;
    }

}
