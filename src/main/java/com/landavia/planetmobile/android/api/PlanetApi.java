/*
 * Gives the app one method per backend operation; each builds a request on the injected ApiClient
 * from an ApiOperation, path or query values, the caller's success listener, an ApiErrorListener
 * and a TypeToken that fixes how the response is decoded. Results reach the caller through those
 * listeners instead of return values; getDocument is the only method that returns something, a
 * URL, and sends nothing. The two package-private fields, client and session, are the only shared
 * state; PlanetApiInjector sets them, and every method needs them set first. Several BLIK methods
 * take an allPayment flag that picks between the single-payment operations and the ALL_BLIK ones,
 * and changePinInit chains two requests so that the caller only hears back after both.
 */
package com.landavia.planetmobile.android.api;

import android.util.Base64;

import app.auth.model.AuthCodeRequest;
import app.auth.model.AuthRequest;
import app.auth.model.AuthType;
import app.auth.model.BankTheme;
import app.auth.model.BaseEntity;
import app.auth.model.CredentialChange;
import app.auth.model.Credentials;
import app.auth.model.ImageAsset;
import app.auth.model.LimitsInfo;
import app.auth.model.Message;
import app.auth.model.UserProfile;
import app.auth.model.VersionInfo;
import app.auth.model.payment.DeviceResult;
import app.card.Card;
import app.card.CardAddress;
import app.card.CardLimit;
import app.card.transaction.CardOperation;
import app.card.transaction.TransactionAggregation;
import app.payment.model.BankAccount;
import app.payment.model.Money;
import app.payment.model.SchemeCode;
import app.payment.model.TransactionResult;
import app.service.info.ServiceInfo;
import com.android.volley.Response.Listener;
import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.api2.ApiClient;
import com.landavia.planetmobile.android.api2.TypeToken;
import com.landavia.planetmobile.android.auth.data.AuthDataWrapper;
import com.landavia.planetmobile.android.rules2.RulesType;
import com.landavia.planetmobile.android.terminals.TerminalMarkerItem;
import terminal.availability.Terminal;
import wallet.androidpay.AndroidPayWalletInfo;
import wallet.androidpay.WalletCard;

import java.math.BigDecimal;
import java.security.PublicKey;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.ws.rs.core.MediaType;

public class PlanetApi {

    /**
     * Package-private so PlanetApiInjector can assign it; it stays null after the no-argument
     * constructor, so any method called before injection throws NullPointerException.
     */
    ApiClient client;
    /**
     * Supplies the instance ID that many calls send under INSTANCE_ID; getInstanceId is called
     * anew in each method, so every request carries whatever the store returns at that moment.
     */
    InstanceIdStore session;

    /**
     * Second step of changePinInit, run as the success listener of its first request; it sends a
     * PUT with the card ID and the wrapped auth data, and the caller's own listeners are attached
     * here, so onSuccess fires only once this step succeeds.
     */
    private void changePin(Listener<Void> onSuccess, String cardId, ApiErrorListener onError, Credentials authData, Void
            success) {
        client.newRequestBuilder(ApiOperation.CHANGE_PIN, onSuccess).param(RequestParam.CARD_ID, cardId).errorListener
                (onError).put(TypeToken.of(Void.class), AuthDataWrapper.of(authData));
    }

    /**
     * GET with no parameters; listOf makes the response decode as a list of app.card.Card, not the
     * cards.Card that activateCard takes.
     */
    public void getUserCards(Listener<List<Card>> onSuccess, ApiErrorListener onError) {
        client.newRequestBuilder(ApiOperation.USER_CARDS, onSuccess).errorListener(onError).get(TypeToken.listOf(Card.class));
    }

    public void getClientAssignedServices(Listener<List<ServiceInfo>> onSuccess, ApiErrorListener onError) {
        // Same shape as getUserCards, only the operation and the element type differ.
        client.newRequestBuilder(ApiOperation.CLIENT_ASSIGNED_SERVICES, onSuccess).errorListener(onError).get(TypeToken.listOf
                (ServiceInfo.class));
    }

    public void getClientInfo(Listener<UserProfile> onSuccess, ApiErrorListener onError) {
        client.newRequestBuilder(ApiOperation.CLIENT_INFO, onSuccess).errorListener(onError).get(TypeToken.of(UserProfile.class));
    }

    /**
     * The coordinates become text through String.valueOf, so 52.5 and 13.4 are sent as "52.5" and
     * "13.4"; the caller's filter entries are added through paramMap after them.
     */
    public void getNearbyTerminals(double latitude, double longitude, Map<String, String> filters, Listener<List<TerminalMarkerItem>> onSuccess, ApiErrorListener onError) {
        client.newRequestBuilder(ApiOperation.COORDINATES, onSuccess).param(RequestParam.LATITUDE, String.valueOf
                (latitude)).param(RequestParam.LONGITUDE, String.valueOf(longitude)).paramMap(filters).errorListener(onError).get(TypeToken
                .listOf(TerminalMarkerItem.class));
    }

    public void getOperationsHistory(String cardId, int offset, int limit, Listener<List<CardOperation>> onSuccess, ApiErrorListener onError) {
        // The card ID goes in as a param while offset and limit use queryParam; for example offset
        // 40 and limit 20 are sent as "40" and "20".
        client.newRequestBuilder(ApiOperation.OPERATIONS_HISTORY, onSuccess).param(RequestParam.CARD_ID, cardId).queryParam
                (RequestParam.OFFSET, String.valueOf(offset)).queryParam(RequestParam.LIMIT, String.valueOf(limit)).errorListener(onError)
                .get(TypeToken.listOf(CardOperation.class));
    }

    public void getLatestId(RulesType rulesType, Listener<UUID> onSuccess, ApiErrorListener onError) {
        // The document type is sent by its enum constant name; the UUID that comes back is the
        // same type getDocument takes as a document ID.
        client.newRequestBuilder(ApiOperation.DOCUMENT_LATEST_RULES, onSuccess).param(RequestParam.DOCUMENT_TYPE, rulesType
                .documentType().name()).errorListener(onError).get(TypeToken.of(UUID.class));
    }

    public void getLatestVersion(Listener<VersionInfo> onSuccess, ApiErrorListener onError) {
        client.newRequestBuilder(ApiOperation.LATES_VERSION, onSuccess).errorListener(onError).get(TypeToken.of(VersionInfo.class));
    }

    public void getMessage(UUID messageId, Listener<Message> onSuccess, ApiErrorListener onError) {
        // The UUID is sent in its toString form; a null messageId throws NullPointerException to
        // the caller rather than reaching onError.
        client.newRequestBuilder(ApiOperation.MESSAGE, onSuccess).param(RequestParam.MESSAGE_ID, messageId.toString()).errorListener
                (onError).get(TypeToken.of(Message.class));
    }

    public void getMessages(Listener<List<UUID>> onSuccess, ApiErrorListener onError) {
        // Returns only message IDs; each one can then be passed to getMessage to fetch the message
        // itself.
        client.newRequestBuilder(ApiOperation.MESSAGES, onSuccess).errorListener(onError).get(TypeToken.listOf(UUID.class));
    }

    public void getAuthNonce(Listener<String> onSuccess, ApiErrorListener onError) {
        // Sends the current instance ID and decodes the response as a plain String.
        client.newRequestBuilder(ApiOperation.AUTH_NONCE, onSuccess).param(RequestParam.INSTANCE_ID, session
                .getInstanceId()).errorListener(onError).get(TypeToken.of(String.class));
    }

    public void getPinDefinitionState(Listener<Boolean> onSuccess, ApiErrorListener onError) {
        // Decodes the answer as a Boolean, bound to the current instance ID.
        client.newRequestBuilder(ApiOperation.GET_PIN_DEFINITION_STATE, onSuccess).param(RequestParam.INSTANCE_ID,
                session.getInstanceId()).errorListener(onError).get(TypeToken.of(Boolean.class));
    }

    public void getTerminal(String terminalId, Listener<Terminal> onSuccess, ApiErrorListener onError) {
        // The terminal ID is sent under the TERMINAL_NAME parameter.
        client.newRequestBuilder(ApiOperation.TERMINAL, onSuccess).param(RequestParam.TERMINAL_NAME, terminalId).errorListener
                (onError).get(TypeToken.of(Terminal.class));
    }

    public void getTheme(long themeId, Listener<BankTheme> onSuccess, ApiErrorListener onError) {
        // The long ID is turned into text, so 7 becomes "7"; flag(true) is set here and in
        // getThemeInfo and by no other method in this class.
        client.newRequestBuilder(ApiOperation.THEME, onSuccess).flag(true).param(RequestParam.THEME_ID, String.valueOf
                (themeId)).errorListener(onError).get(TypeToken.of(BankTheme.class));
    }

    public void getThemeInfo(String cardId, String instanceId, Listener<BaseEntity> onSuccess, ApiErrorListener onError) {
        // Takes the instance ID from the caller rather than from session, unlike every other call
        // that sends INSTANCE_ID.
        client.newRequestBuilder(ApiOperation.THEME_INFO, onSuccess).flag(true).param(RequestParam.CARD_ID, cardId).param
                (RequestParam.INSTANCE_ID, instanceId).errorListener(onError).get(TypeToken.of(BaseEntity.class));
    }

    public void getTokenRefIds(String walletInstanceId, Listener<Map<String,
            String>> onSuccess, ApiErrorListener onError) {
        // The response decodes as a map from String to String through mapOf.
        client.newRequestBuilder(ApiOperation.TOKEN_REF_IDS, onSuccess).param(RequestParam.WALLET_ID, walletInstanceId)
                .errorListener(onError).get(TypeToken.mapOf(String.class, String.class));
    }

    public void enrollmentInit(String cardId, AndroidPayWalletInfo walletInfo, Listener<WalletCard>
            onSuccess, ApiErrorListener onError) {
        // walletInfo travels as the POST body and the card ID as a param; the response decodes as
        // a WalletCard.
        client.newRequestBuilder(ApiOperation.ENROLLMENT_INIT, onSuccess).param(RequestParam.CARD_ID, cardId).errorListener
                (onError).postBody(TypeToken.of(WalletCard.class), walletInfo);
    }

    public void isBlikEnrolled(String cardId, Listener<Boolean> onSuccess, ApiErrorListener onError) {
        // The value named cardId is sent under the BLIK_ACCOUNT_NO parameter.
        client.newRequestBuilder(ApiOperation.BLIK_IS_ENROLLED, onSuccess).param(RequestParam.BLIK_ACCOUNT_NO, cardId)
                .errorListener(onError).get(TypeToken.of(Boolean.class));
    }

    public void getQuickPaymentsStatus(Listener<Boolean> onSuccess, ApiErrorListener onError) {
        // Reads the quick-payment setting for the current instance ID; its counterpart
        // setQuickPaymentsEnabled sends no instance ID.
        client.newRequestBuilder(ApiOperation.ALL_BLIK_QUICK_PAYMENT, onSuccess).param(RequestParam.INSTANCE_ID, session
                .getInstanceId()).errorListener(onError).get(TypeToken.of(Boolean.class));
    }

    public void lockCard(String cardId, Listener<String> onSuccess, ApiErrorListener onError) {
        // A POST with no body; softLockCard differs only in the operation, and neither one sends
        // auth data, unlike unlockCard.
        client.newRequestBuilder(ApiOperation.CARD_HARD_LOCK, onSuccess).param(RequestParam.CARD_ID, cardId).errorListener(onError)
                .post(TypeToken.of(String.class));
    }

    public void softLockCard(String cardId, Listener<String> onSuccess, ApiErrorListener onError) {
        client.newRequestBuilder(ApiOperation.CARD_SOFT_LOCK, onSuccess).param(RequestParam.CARD_ID, cardId).errorListener(onError)
                .post(TypeToken.of(String.class));
    }

    /**
     * The auth type is sent by its enum name, and the password goes through sensitiveParam instead
     * of param; the POST itself has no body.
     */
    public void login(AuthType authType, String password, Listener<Void> onSuccess,
                      ApiErrorListener onError) {
        client.newRequestBuilder(ApiOperation.LOGIN, onSuccess).param(RequestParam.INSTANCE_ID, session.getInstanceId())
                .param(RequestParam.MOBILE_AUTH_TYPE, authType.name()).sensitiveParam(RequestParam.PASSWORD, password)
                .errorListener(onError).post(TypeToken.of(Void.class));
    }

    public void logout(Listener<Void> onSuccess, ApiErrorListener onError) {
        // A bare POST: no parameters and no body.
        client.newRequestBuilder(ApiOperation.LOGOUT, onSuccess).errorListener(onError).post(TypeToken.of(Void.class));
    }

    public void setQuickPaymentsEnabled(Boolean allPayments, Listener<Void> onSuccess, ApiErrorListener onError) {
        // The Boolean itself is the request body, so a null argument is passed on as a null body.
        client.newRequestBuilder(ApiOperation.BLIK_QUICK_PAYMENT_STATUS, onSuccess).errorListener(onError).postBody
                (TypeToken.of(Void.class), allPayments);
    }

    public void modifyPassword(CredentialChange credentialChange, Listener<Void> onSuccess, ApiErrorListener onError) {
        // Sends the instance ID as a param and the whole credentialChange object as the body.
        client.newRequestBuilder(ApiOperation.MODIFY_PASSWORD, onSuccess).param(RequestParam.INSTANCE_ID, session.getInstanceId()).errorListener(onError).postBody(TypeToken.of
                (Void.class), credentialChange);
    }

    /**
     * Takes the cards.Card type, not the imported app.card.Card, and sends only its card ID with
     * the auth data wrapped as the body.
     */
    public void activateCard(com.landavia.planetmobile.android.cards.Card card, Credentials authData, Listener<Void> onSuccess, ApiErrorListener onError) {
        client.newRequestBuilder(ApiOperation.CARD_ACTIVATE, onSuccess).param(RequestParam.CARD_ID, card.getCardId()).errorListener(onError).postBody(TypeToken
                .of(Void.class), AuthDataWrapper.of(authData));
    }

    public void registerAccount(AuthRequest authRequest, Listener<String> onSuccess, ApiErrorListener onError) {
        // The auth request is the body; the response is decoded as a String.
        client.newRequestBuilder(ApiOperation.REGISTRATION_REGISTER, onSuccess).errorListener(onError).postBody(TypeToken.of(String
                .class), authRequest);
    }

    /**
     * With allPayment true it delegates to confirmAllBlikTransaction, which also sends the
     * instance ID; otherwise it posts to BLIK_TXN_CONFIRM with a JSON content type and no body.
     */
    public void confirmBlikTransaction(String transactionRef, Listener<Void> onSuccess, ApiErrorListener onError, boolean allPayment) {
        if (allPayment) {
            confirmAllBlikTransaction(transactionRef, onSuccess, onError);
        } else {
            client.newRequestBuilder(ApiOperation.BLIK_TXN_CONFIRM, onSuccess).param(RequestParam.TXN_REF,
                    transactionRef).errorListener(onError).type(MediaType.APPLICATION_JSON_TYPE).post(TypeToken.of(Void.class));
        }
    }

    public void registerBlik(String blikAccountNo, Listener<Void> onSuccess, ApiErrorListener onError) {
        // Registers the given account number through a bodiless POST.
        client.newRequestBuilder(ApiOperation.BLIK_REGISTER, onSuccess).param(RequestParam.BLIK_ACCOUNT_NO,
                blikAccountNo).errorListener(onError).post(TypeToken.of(Void.class));
    }

    /**
     * Mirrors confirmBlikTransaction, but both branches carry the wrapped auth data as the POST
     * body.
     */
    public void confirmBlikTransactionWithAuth(String transactionRef, Credentials authData, Listener<Void> onSuccess, ApiErrorListener onError, boolean allPayment) {
        if (allPayment) {
            confirmAllBlikTransactionWithAuth(transactionRef, authData, onSuccess, onError);
        } else {
            client.newRequestBuilder(ApiOperation.BLIK_TXN_CONFIRM, onSuccess).param(RequestParam.TXN_REF,
                    transactionRef).errorListener(onError).postBody(TypeToken.of(Void.class), AuthDataWrapper.of(authData));
        }
    }

    /**
     * The allPayment path delegates to rejectAllBlikTransaction, which sends only the transaction
     * reference and no instance ID.
     */
    public void rejectBlikTransaction(String transactionRef, Listener<Void> onSuccess, ApiErrorListener onError, boolean allPayment) {
        if (allPayment) {
            rejectAllBlikTransaction(transactionRef, onSuccess, onError);
        } else {
            client.newRequestBuilder(ApiOperation.BLIK_TXN_REJECT, onSuccess).param(RequestParam.TXN_REF,
                    transactionRef).errorListener(onError).post(TypeToken.of(Void.class));
        }
    }

    public void confirmAllBlikTransaction(String transactionRef, Listener<Void> onSuccess, ApiErrorListener onError) {
        // Sends both the instance ID and the transaction reference; unlike the single-payment
        // confirm it sets no content type.
        client.newRequestBuilder(ApiOperation.ALL_BLIK_TXN_CONFIRM, onSuccess).param(RequestParam.INSTANCE_ID, session
                .getInstanceId()).param(RequestParam.TXN_REF, transactionRef).errorListener(onError).post(TypeToken.of(Void.class));
    }

    public void rejectAllBlikTransaction(String transactionRef, Listener<Void> onSuccess, ApiErrorListener onError) {
        // Only TXN_REF is sent, whereas the ALL_BLIK confirm calls also send the instance ID.
        client.newRequestBuilder(ApiOperation.ALL_BLIK_TXN_REJECT, onSuccess).param(RequestParam.TXN_REF, transactionRef).errorListener(onError)
                .post(TypeToken.of(Void.class));
    }

    public void confirmAllBlikTransactionWithAuth(String transactionRef, Credentials authData, Listener<Void> onSuccess, ApiErrorListener onError) {
        // Same parameters as confirmAllBlikTransaction, plus the wrapped auth data as the body.
        client.newRequestBuilder(ApiOperation.ALL_BLIK_TXN_CONFIRM, onSuccess).param(RequestParam.INSTANCE_ID,
                session.getInstanceId()).param(RequestParam.TXN_REF, transactionRef).errorListener(onError).postBody(TypeToken.of(Void.class), AuthDataWrapper.of(authData));
    }

    public void resetPassword(AuthCodeRequest authRequest, Listener<String> onSuccess, ApiErrorListener onError) {
        // Sends the instance ID as a param and the auth code request as the body; the response
        // decodes as a String.
        client.newRequestBuilder(ApiOperation.RECOVERY_RESET_PASSWORD, onSuccess).param(RequestParam.INSTANCE_ID,
                session.getInstanceId()).errorListener(onError).postBody(TypeToken.of(String.class), authRequest);
    }

    public String getDocument(UUID documentId) {
        // Builds the request with a null success listener and never calls a send method; only the
        // resulting URL string is returned.
        return client.newRequestBuilder(ApiOperation.DOCUMENT, null).param(RequestParam.DOCUMENT_ID, documentId.toString()).getUrl();
    }

    public void cancelAuth3ds(String transactionRef, Listener<Void> onSuccess, ApiErrorListener onError) {
        // The transaction reference is sent under the ACCT_ID parameter, as in the other 3DS
        // calls.
        client.newRequestBuilder(ApiOperation.API_AUTH3DS_CANCEL, onSuccess).errorListener(onError).param(RequestParam.ACCT_ID,
                transactionRef).post(TypeToken.of(Void.class));
    }

    public void setContactlessEnabled(String cardId, boolean enabled, Credentials authData, Listener<Void> onSuccess, ApiErrorListener onError) {
        // The flag is a query value, so false is sent as "false"; the request is a PUT with the
        // wrapped auth data as its body.
        client.newRequestBuilder(ApiOperation.CONTACTLESS_CHANGE, onSuccess).param(RequestParam.CARD_ID, cardId).queryParam
                (RequestParam.ENABLE, String.valueOf(enabled)).errorListener(onError).put(TypeToken.of(Void.class),
                AuthDataWrapper.of(authData));
    }

    public void confirmAuth3ds(String transactionRef, Credentials authData, Listener<Void> onSuccess, ApiErrorListener onError) {
        // Posts authData directly, not through AuthDataWrapper as the other auth-bearing calls do,
        // and sets a JSON content type.
        client.newRequestBuilder(ApiOperation.API_AUTH3DS_CONFIRM, onSuccess).errorListener(onError).type(MediaType.APPLICATION_JSON_TYPE).param
                (RequestParam.ACCT_ID, transactionRef).postBody(TypeToken.of(Void.class), authData);
    }

    // Sends the new PIN first; on success the change is completed with the auth data.
    public void changePinInit(String cardId, char[] pin, Credentials authData, Listener<Void> onSuccess, ApiErrorListener onError) {
        // The lambda captures the caller's listeners and card ID for the second step, and onError
        // is attached to both requests, so a failure at either step reaches it; the PIN characters
        // become a String through String.valueOf and go through sensitiveParam.
        client.<Void>newRequestBuilder(ApiOperation.CHANGE_PIN_INIT, success -> this.changePin(onSuccess, cardId, onError, authData,
                success)
        ).param(RequestParam.CARD_ID, cardId).sensitiveParam(RequestParam.PARAM_NEW_PIN, String.valueOf(pin))
                .errorListener(onError).post(TypeToken.of(Void.class));
    }

    public void setCardLimits(String cardId, Map<String, BigDecimal> limits, Credentials authData, Listener<Void> onSuccess, ApiErrorListener onError) {
        // LimitsInfo bundles the auth data and the map of limit amounts into the one object sent
        // as the PUT body.
        LimitsInfo limitsInfo = new LimitsInfo();
        limitsInfo.authData = authData;
        limitsInfo.limitsValues = limits;
        client.newRequestBuilder(ApiOperation.SET_CARD_LIMITS, onSuccess).param(RequestParam.CARD_ID, cardId).errorListener
                (onError).put(TypeToken.of(Void.class), limitsInfo);
    }

    public void deactivateBlik(Listener<Void> onSuccess, ApiErrorListener onError) {
        // A bare POST with no parameters.
        client.newRequestBuilder(ApiOperation.BLIK_DEACTIVATE, onSuccess).errorListener(onError).post(TypeToken.of(Void.class));
    }

    public void timeoutBlikTransaction(String transactionRef, Listener<Void> onSuccess, ApiErrorListener onError, boolean allPayment) {
        // The return stops the single-payment request from being sent as well after the
        // delegation.
        if (allPayment) {
            timeoutAllBlikTransaction(transactionRef, onSuccess, onError);
            return;
        }
        client.newRequestBuilder(ApiOperation.BLIK_TXN_TIMEOUT, onSuccess).param(RequestParam.TXN_REF, transactionRef).errorListener(onError).post(TypeToken.of(Void.class));
    }

    public void detachInstance(Listener<Void> onSuccess, ApiErrorListener onError) {
        // The only DELETE in this class; it removes the current instance ID.
        client.newRequestBuilder(ApiOperation.DETACH, onSuccess)
                .param(RequestParam.INSTANCE_ID, session.getInstanceId())
                .errorListener(onError)
                .delete(TypeToken.of(Void.class));
    }

    public void timeoutAllBlikTransaction(String transactionRef, Listener<Void> onSuccess, ApiErrorListener onError) {
        // Only the transaction reference is sent, with no instance ID.
        client.newRequestBuilder(ApiOperation.ALL_BLIK_TXN_TIMEOUT, onSuccess)
                .param(RequestParam.TXN_REF, transactionRef)
                .errorListener(onError).post(TypeToken.of(Void.class));
    }

    public void getCardArts(Set<String> ids, Listener<List<ImageAsset>> onSuccess, ApiErrorListener onError) {
        // paramValues sends the whole set of IDs under the one CARD_ID parameter; the response
        // decodes as a list of ImageAsset.
        client.newRequestBuilder(ApiOperation.CARD_ARTS, onSuccess)
                .paramValues(RequestParam.CARD_ID, ids)
                .errorListener(onError)
                .get(TypeToken.listOf(ImageAsset.class));
    }

    public void unlockCard(String cardId, Credentials authData, Listener<Void> onSuccess, ApiErrorListener onError) {
        // Unlike lockCard and softLockCard, unlocking carries the wrapped auth data as its POST
        // body.
        client.newRequestBuilder(ApiOperation.CARD_UNLOCK, onSuccess)
                .param(RequestParam.CARD_ID, cardId)
                .errorListener(onError).postBody(TypeToken.of(Void.class), AuthDataWrapper.of(authData));
    }

    public void getAuth3dsDetails(String transactionRef, Listener<DeviceResult> onSuccess, ApiErrorListener onError) {
        // Uses POST even though it fetches data; the response decodes as a DeviceResult.
        client.newRequestBuilder(ApiOperation.API_AUTH3DS_DETAILS, onSuccess).errorListener(onError)
                .param(RequestParam.ACCT_ID, transactionRef).post(TypeToken.of(DeviceResult.class));
    }

    public void updateFcmToken(String token, Listener<Void> onSuccess, ApiErrorListener onError) {
        // The token is sent as a plain param through a bodiless POST.
        client.newRequestBuilder(ApiOperation.UPDATE_FCM_TOKEN, onSuccess).param(RequestParam.FCM_TOKEN,
                token).errorListener(onError).post(TypeToken.of(Void.class));
    }

    public void getAddress(String cardId, Listener<CardAddress> onSuccess, ApiErrorListener onError) {
        client.newRequestBuilder(ApiOperation.ADDRESS, onSuccess).param(RequestParam.CARD_ID,
                cardId).errorListener(onError).get(TypeToken.of(CardAddress.class));
    }

    public void sendPublicKey(PublicKey key, Listener<Void> onSuccess, ApiErrorListener onError) {
        // The key's encoded bytes are turned into Base64 with NO_WRAP, so the text has no line
        // breaks; a null key gives a null body.
        String pkString = (key != null) ? Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP) : null;
        // Posts that text as the body with a text/plain content type, bound to the current
        // instance ID.
        client.newRequestBuilder(ApiOperation.PUBLIC_KEY, onSuccess)
                .param(RequestParam.INSTANCE_ID, session.getInstanceId())
                .errorListener(onError).type(MediaType.TEXT_PLAIN_TYPE)
                .postBody(TypeToken.of(Void.class), pkString);
    }

    public void getAggregatedTransactions(String cardId, Listener<TransactionAggregation> onSuccess, ApiErrorListener onError) {
        // Fetches per-card aggregates, decoded as a TransactionAggregation.
        client.newRequestBuilder(ApiOperation.AGGREGATED_TRANSACTIONS, onSuccess).param(RequestParam.CARD_ID,
                cardId).errorListener(onError).get(TypeToken.of(TransactionAggregation.class));
    }

    public void verifyRegistration(String token, Listener<Boolean> onSuccess,
                                   ApiErrorListener onError) {
        // The code goes through sensitiveParam and no instance ID is sent, unlike
        // verifyRecoveryCode.
        client.newRequestBuilder(ApiOperation.REGISTRATION_VERIFY, onSuccess)
                .errorListener(onError).sensitiveParam(RequestParam.CODE, token)
                .post(TypeToken.of(Boolean.class));
    }

    public void getSettingsAuthMethodsConstraints(Listener<Map<String, String>> onSuccess, ApiErrorListener onError) {
        // Another String to String map response, read with no parameters.
        client.newRequestBuilder(ApiOperation.SETTINGS_AUTH_METHODS_CONSTRAINTS, onSuccess).errorListener(onError).get(TypeToken
                .mapOf(String.class, String.class));
    }

    public void verifyRecoveryCode(String code, Listener<Boolean> onSuccess,
                                   ApiErrorListener onError) {
        // Sends the instance ID with the code, the code again through sensitiveParam.
        client.newRequestBuilder(ApiOperation.RECOVERY_VERIFY_CODE, onSuccess)
                .param(RequestParam.INSTANCE_ID, session.getInstanceId()).sensitiveParam(RequestParam.CODE, code)
                .errorListener(onError).post(TypeToken.of(Boolean.class));
    }

    public void getBlikAccountBalance(Listener<Money> onSuccess, ApiErrorListener onError) {
        // The balance decodes as Money, whereas getBalance for a card decodes a BigDecimal.
        client.newRequestBuilder(ApiOperation.BLIK_ACCOUNT_BALANCE, onSuccess)
                .errorListener(onError).get(TypeToken.of(Money.class));
    }

    public void getBlikAccounts(Listener<List<BankAccount>> onSuccess, ApiErrorListener onError) {
        // Lists the accounts available to BLIK.
        client.newRequestBuilder(ApiOperation.BLIK_ACCOUNTS, onSuccess)
                .errorListener(onError).get(TypeToken.listOf(BankAccount.class));
    }

    public void getBlikAssignedAccount(Listener<BankAccount> onSuccess, ApiErrorListener onError) {
        // Returns the single account currently assigned.
        client.newRequestBuilder(ApiOperation.BLIK_ASSIGNED_ACCOUNT, onSuccess)
                .errorListener(onError).get(TypeToken.of(BankAccount.class));
    }

    public void getBlikAssignedAccountLimits(Listener<List<CardLimit>> onSuccess, ApiErrorListener onError) {
        // Its limits reuse the CardLimit type that getCardLimits returns.
        client.newRequestBuilder(ApiOperation.BLIK_ASSIGNED_ACCOUNT_LIMITS, onSuccess)
                .errorListener(onError).get(TypeToken.listOf(CardLimit.class));
    }

    public void getBlikTxnHistory(int offSet, int limit, Listener<List<TransactionResult>> onSuccess, ApiErrorListener onError) {
        // Paging works as in getOperationsHistory: offSet and limit go through queryParam as text.
        client.newRequestBuilder(ApiOperation.BLIK_TXN_HISTORY, onSuccess)
                .queryParam(RequestParam.OFFSET, String.valueOf(offSet)).queryParam(RequestParam.LIMIT, String.valueOf(limit))
                .errorListener(onError).get(TypeToken.listOf(TransactionResult.class));
    }

    public void getBlikTicket(SchemeCode itemPayment, Listener<String> onSuccess, ApiErrorListener onError) {
        // The scheme code is sent by its enum constant name.
        client.newRequestBuilder(ApiOperation.BLIK_TICKET, onSuccess)
                .param(RequestParam.BLIK_TICKET_TYPE, itemPayment.name()).errorListener(onError)
                .get(TypeToken.of(String.class));

    }

    public void getAllBlikTicket(Listener<String> onSuccess, ApiErrorListener onError) {
        // Unlike getBlikTicket, it sends the instance ID and no scheme code.
        client.newRequestBuilder(ApiOperation.ALL_BLIK_TICKET, onSuccess)
                .param(RequestParam.INSTANCE_ID, session.getInstanceId()).errorListener(onError)
                .get(TypeToken.of(String.class));
    }

    /**
     * With allPayment true the request goes to ALL_BLIK_TXN_DETAILS; both paths decode a
     * TransactionResult.
     */
    public void getBlikTxnDetails(String txnRef, Listener<TransactionResult> onSuccess, ApiErrorListener onError, boolean allPayment) {
        if (allPayment) {
            getAllBlikTxnDetails(txnRef, onSuccess, onError);
        } else {
            client.newRequestBuilder(ApiOperation.BLIK_TXN_DETAILS, onSuccess)
                    .param(RequestParam.TXN_REF, txnRef).errorListener(onError)
                    .get(TypeToken.of(TransactionResult.class));
        }
    }

    public void getAllBlikTxnDetails(String txnRef, Listener<TransactionResult> onSuccess, ApiErrorListener onError) {
        // Sends only the transaction reference.
        client.newRequestBuilder(ApiOperation.ALL_BLIK_TXN_DETAILS, onSuccess)
                .param(RequestParam.TXN_REF, txnRef).errorListener(onError)
                .get(TypeToken.of(TransactionResult.class));
    }

    public void getBalance(String cardId, Listener<BigDecimal> onSuccess, ApiErrorListener onError) {
        // The balance decodes straight into a BigDecimal.
        client.newRequestBuilder(ApiOperation.GET_CARD_BALANCE, onSuccess).param(RequestParam.CARD_ID,
                cardId).errorListener(onError).get(TypeToken.of(BigDecimal.class));
    }

    public void getCardLimits(String cardId, Listener<List<CardLimit>> onSuccess, ApiErrorListener onError) {
        // Returns the card's limits as a list of CardLimit.
        client.newRequestBuilder(ApiOperation.GET_CARD_LIMITS, onSuccess).param(RequestParam.CARD_ID,
                cardId).errorListener(onError).get(TypeToken.listOf(CardLimit.class));
    }

}
