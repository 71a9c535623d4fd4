/*
 * Maps each API request parameter to its wire name, where getValue returns the bare name and
 * toString the braced form.
 */
package com.landavia.planetmobile.android.api;

/**
 * Parameter names for Planet API requests.
 */
public enum RequestParam {
    INSTANCE_ID("instanceId"),
    MOBILE_AUTH_TYPE("mobileAuthType"),
    MOBILE_AUTH_METHOD("mobileAuthMethod"),
    CODE("code"),
    PASSWORD("password"),
    CARD_ID("cardId"),
    OFFSET("offset"),
    LIMIT("limit"),
    TYPE("type"),
    PARAM_NEW_PIN("newPIN"),
    MESSAGE_ID("messageId"),
    ENABLE("enable"),
    WALLET_ID("walletId"),
    LATITUDE("latitude"),
    LONGITUDE("longitude"),
    /**
     * The constant name differs from its wire name: TERMINAL_NAME sends plain "name".
     */
    TERMINAL_NAME("name"),
    DOCUMENT_ID("documentId"),
    THEME_ID("themeId"),
    BLIK_TICKET_TYPE("ticketType"),
    BLIK_ACCOUNT_NO("accountNumber"),
    DOCUMENT_TYPE("documentType"),
    TXN_REF("txnRef"),
    FCM_TOKEN("fcmToken"),
    USERNAME("username"),
    QUICK_PAYMENT_ACTIVE("quickPaymentActive"),
    ACCT_ID("acctId");

    String value;

    RequestParam(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // For example, CARD_ID prints as {cardId} while getValue() gives cardId, so string
        // concatenation and getValue() produce different text.
        return "{" + value + "}";
    }
}
