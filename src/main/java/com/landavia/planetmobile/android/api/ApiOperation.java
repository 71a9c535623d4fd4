/*
 * Each constant holds one path template. setPathParams fills a template by plain text replacement
 * of each placeholder it is given, and the enum itself holds neither the base URL nor the HTTP
 * method.
 */
package com.landavia.planetmobile.android.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Backend operations and their paths, relative to the API base URL. Placeholders are the
 * RequestParam toString() forms, e.g. "{cardId}"; the HTTP method is chosen by the request
 * builder call (get, post, put, delete).
 */
public enum ApiOperation {
    /**
     * A path with no braces comes back from setPathParams unchanged, whatever map is passed.
     */
    USER_CARDS("/cards"),
    CLIENT_ASSIGNED_SERVICES("/client/services"),
    CLIENT_INFO("/client/info"),
    COORDINATES("/terminals/nearby/{latitude}/{longitude}"),
    OPERATIONS_HISTORY("/cards/{cardId}/history"),
    DOCUMENT_LATEST_RULES("/documents/latest/{documentType}"),
    LATES_VERSION("/version"),
    MESSAGE("/messages/{messageId}"),
    MESSAGES("/messages"),
    AUTH_NONCE("/auth/{instanceId}/nonce"),
    GET_PIN_DEFINITION_STATE("/auth/{instanceId}/pin-defined"),
    TERMINAL("/terminals/{name}"),
    THEME("/themes/{themeId}"),
    THEME_INFO("/themes/info/{cardId}/{instanceId}"),
    TOKEN_REF_IDS("/wallet/{walletId}/tokens"),
    ENROLLMENT_INIT("/wallet/cards/{cardId}/enrollment"),
    BLIK_IS_ENROLLED("/blik/accounts/{accountNumber}/enrolled"),
    ALL_BLIK_QUICK_PAYMENT("/blik/quick/{instanceId}/status"),
    CARD_HARD_LOCK("/cards/{cardId}/hard-lock"),
    CARD_SOFT_LOCK("/cards/{cardId}/soft-lock"),
    /**
     * LOGIN has two placeholders, so each needs its own map entry. Otherwise the braces stay in
     * the returned path.
     */
    LOGIN("/auth/{instanceId}/login/{mobileAuthType}"),
    LOGOUT("/auth/logout"),
    BLIK_QUICK_PAYMENT_STATUS("/blik/quick/status"),
    MODIFY_PASSWORD("/auth/{instanceId}/password"),
    CARD_ACTIVATE("/cards/{cardId}/activate"),
    REGISTRATION_REGISTER("/registration"),
    BLIK_TXN_CONFIRM("/blik/transactions/{txnRef}/confirm"),
    BLIK_REGISTER("/blik/accounts/{accountNumber}/register"),
    BLIK_TXN_REJECT("/blik/transactions/{txnRef}/reject"),
    ALL_BLIK_TXN_CONFIRM("/blik/quick/{instanceId}/transactions/{txnRef}/confirm"),
    ALL_BLIK_TXN_REJECT("/blik/quick/transactions/{txnRef}/reject"),
    RECOVERY_RESET_PASSWORD("/recovery/{instanceId}/password"),
    DOCUMENT("/documents/{documentId}"),
    API_AUTH3DS_CANCEL("/auth3ds/{acctId}/cancel"),
    CONTACTLESS_CHANGE("/cards/{cardId}/contactless"),
    API_AUTH3DS_CONFIRM("/auth3ds/{acctId}/confirm"),
    CHANGE_PIN_INIT("/cards/{cardId}/pin/init"),
    CHANGE_PIN("/cards/{cardId}/pin"),
    /**
     * Same path as GET_CARD_LIMITS. The two constants differ only in the method chosen by the
     * request builder call that uses them.
     */
    SET_CARD_LIMITS("/cards/{cardId}/limits"),
    BLIK_DEACTIVATE("/blik/deactivate"),
    BLIK_TXN_TIMEOUT("/blik/transactions/{txnRef}/timeout"),
    DETACH("/instances/{instanceId}"),
    ALL_BLIK_TXN_TIMEOUT("/blik/quick/transactions/{txnRef}/timeout"),
    CARD_ARTS("/cards/arts"),
    CARD_UNLOCK("/cards/{cardId}/unlock"),
    API_AUTH3DS_DETAILS("/auth3ds/{acctId}/details"),
    UPDATE_FCM_TOKEN("/fcm/{fcmToken}"),
    ADDRESS("/cards/{cardId}/address"),
    PUBLIC_KEY("/auth/{instanceId}/public-key"),
    AGGREGATED_TRANSACTIONS("/cards/{cardId}/aggregated"),
    REGISTRATION_VERIFY("/registration/verify"),
    SETTINGS_AUTH_METHODS_CONSTRAINTS("/settings/auth-methods"),
    RECOVERY_VERIFY_CODE("/recovery/{instanceId}/verify"),
    BLIK_ACCOUNT_BALANCE("/blik/balance"),
    BLIK_ACCOUNTS("/blik/accounts"),
    BLIK_ASSIGNED_ACCOUNT("/blik/assigned"),
    BLIK_ASSIGNED_ACCOUNT_LIMITS("/blik/assigned/limits"),
    BLIK_TXN_HISTORY("/blik/transactions"),
    BLIK_TICKET("/blik/tickets/{ticketType}"),
    ALL_BLIK_TICKET("/blik/quick/{instanceId}/ticket"),
    BLIK_TXN_DETAILS("/blik/transactions/{txnRef}"),
    ALL_BLIK_TXN_DETAILS("/blik/quick/transactions/{txnRef}"),
    GET_CARD_BALANCE("/cards/{cardId}/balance"),
    GET_CARD_LIMITS("/cards/{cardId}/limits");

    private final String path;

    ApiOperation(String path) {
        this.path = path;
    }

    /**
     * Returns the path with each placeholder replaced by its value, URL-encoded as a path segment.
     */
    public String setPathParams(Map<RequestParam, String> pathParams) {
        // A placeholder with no map entry stays in the result as literal text, such as "{cardId}",
        // and an entry whose placeholder is absent from the path changes nothing. Values are
        // encoded before they are inserted, so their braces become %7B and %7D. An inserted value
        // therefore cannot match a later placeholder, whatever the map's iteration order.
        String result = path;
        for (Map.Entry<RequestParam, String> entry : pathParams.entrySet()) {
            // String.valueOf turns a null value into the text "null", and that text then appears
            // in the path.
            result = result.replace(entry.getKey().toString(), encode(String.valueOf(entry.getValue())));
        }
        return result;
    }

    private static String encode(String value) {
        try {
            // URLEncoder writes form encoding, where a space becomes a plus sign. Replacing + with
            // %20 makes the result valid in a path, so "Main St" becomes "Main%20St". A + that is
            // part of the value is already %2B at this point, so the replace leaves it alone.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException error) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(error);
        }
    }
}
