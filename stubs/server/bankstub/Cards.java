// Stand-in for the bank's backend (test stub): cards, Google Pay enrolment and 3-D Secure requests.
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static bankstub.Bank.str;

/** The clients' cards with their state, wallet tokens and 3-D Secure requests. */
final class Cards {

    private static final String[] LIMIT_TYPES = {"CASH", "CASHLESS", "INTERNET"};

    private final Bank bank;
    private final List<JsonObject> clients;
    private final Map<String, JsonObject> auth3ds = new HashMap<>();
    private final Map<String, Map<String, String>> walletTokens = new HashMap<>();
    private final Map<String, byte[]> cardArts = new HashMap<>();

    Cards(Bank bank, List<JsonObject> clients) {
        this.bank = bank;
        this.clients = clients;
        for (JsonObject client : clients) {
            for (JsonElement card : client.getAsJsonArray("cards")) {
                JsonArray ops = new JsonArray();
                for (JsonElement row : card.getAsJsonObject().getAsJsonArray("history")) {
                    ops.add(operation(row.getAsJsonArray(), card.getAsJsonObject()));
                }
                card.getAsJsonObject().add("ops", Bank.sortedByDate(ops, "transDate"));
            }
        }
    }

    private JsonObject operation(JsonArray row, JsonObject card) {
        // [daysAgo, "HH:mm", transType, amount, description, optional "HOLD"]
        boolean hold = row.size() > 5 && "HOLD".equals(row.get(5).getAsString());
        long date = Bank.time(row.get(0).getAsInt(), row.get(1).getAsString());
        JsonObject op = new JsonObject();
        op.addProperty("operationType", hold ? "HOLD" : "TRANSACTION");
        op.addProperty("transDate", date);
        op.addProperty("billDate", hold ? null : date + 86_400_000L);
        op.addProperty("transType", row.get(2).getAsString());
        op.add("amount", row.get(3));
        op.add("currency", bank.currency(str(card, "currency")));
        op.addProperty("description", row.get(4).getAsString());
        return op;
    }

    static JsonObject findCard(JsonObject client, String cardId) {
        for (JsonElement card : client.getAsJsonArray("cards")) {
            if (str(card.getAsJsonObject(), "cardId").equals(cardId)) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject card(Call call, String... allowedStatuses) {
        JsonObject card = findCard(call.instance().client, call.path("cardId"));
        if (card == null) {
            throw ApiException.business("CARDDATA001", "Unknown card");
        }
        if (allowedStatuses.length > 0 && !List.of(allowedStatuses).contains(str(card, "cardStatus"))) {
            throw ApiException.business("CARDDATA001", "Not possible for a card in status " + str(card, "cardStatus"));
        }
        return card;
    }

    private static void needService(JsonObject card, String service) {
        String state = str(card.getAsJsonObject("servicesMap"), service);
        if (state == null || "DISABLED".equals(state)) {
            throw ApiException.business("NO_SERVICE", service + " is not available for this card");
        }
    }

    private byte[] art(JsonObject card) {
        return cardArts.computeIfAbsent(str(card, "cardId"), id -> Media.png(428, 270, str(card, "artColor")));
    }

    Object cards(Call call) {
        JsonObject client = call.instance().client;
        JsonArray result = new JsonArray();
        for (JsonElement element : client.getAsJsonArray("cards")) {
            JsonObject card = element.getAsJsonObject();
            JsonObject dto = new JsonObject();
            dto.addProperty("bankName", bank.bankName());
            dto.addProperty("cardArtChecksum", Base64.getEncoder().encodeToString(Media.sha256(art(card))));
            for (String key : new String[]{"cardId", "cardName", "cardNetwork", "cardStatus", "cardType", "maskCardNumber"}) {
                dto.add(key, card.get(key));
            }
            dto.addProperty("clientCode", str(client, "clientCode"));
            dto.add("currency", bank.currency(str(card, "currency")));
            dto.addProperty("expDate", YearMonth.parse(str(card, "expDate")).atEndOfMonth()
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            dto.add("servicesMap", card.get("servicesMap").deepCopy());
            result.add(dto);
        }
        return result;
    }

    /** ImageAsset {art, checksum} of each requested card (query cardId, repeated). */
    Object cardArts(Call call) {
        JsonArray result = new JsonArray();
        for (String cardId : call.queryAll("cardId")) {
            JsonObject card = findCard(call.instance().client, cardId);
            if (card != null) {
                JsonObject asset = new JsonObject();
                asset.addProperty("art", Base64.getEncoder().encodeToString(art(card)));
                asset.addProperty("checksum", Base64.getEncoder().encodeToString(Media.sha256(art(card))));
                result.add(asset);
            }
        }
        return result;
    }

    Object balance(Call call) {
        JsonObject card = card(call);
        if (!"ON".equals(str(card.getAsJsonObject("servicesMap"), "CHECK_BALANCE"))) {
            throw ApiException.business("NO_SERVICE", "Balance is not available for this card");
        }
        return card.get("balance");
    }

    Object history(Call call) {
        return Bank.page(call, card(call).getAsJsonArray("ops"));
    }

    /** Sums of settled operations per month ("yyyy-MM") and TransactionType. */
    Object aggregated(Call call) {
        Map<String, JsonObject> months = new TreeMap<>();
        YearMonth now = YearMonth.now();
        for (int i = 0; i < 3; i++) {
            JsonObject sums = new JsonObject();
            for (String type : new String[]{"PURCHASE", "CASH", "FEE"}) {
                sums.addProperty(type, BigDecimal.ZERO);
            }
            months.put(now.minusMonths(i).toString(), sums);
        }
        for (JsonElement element : card(call).getAsJsonArray("ops")) {
            JsonObject op = element.getAsJsonObject();
            String month = YearMonth.from(LocalDateTime.ofInstant(Instant.ofEpochMilli(op.get("transDate").getAsLong()),
                    ZoneId.systemDefault())).toString();
            JsonObject sums = months.get(month);
            if (sums != null && "TRANSACTION".equals(str(op, "operationType"))) {
                String type = str(op, "transType");
                sums.addProperty(type, sums.get(type).getAsBigDecimal().add(op.get("amount").getAsBigDecimal()));
            }
        }
        JsonObject byMonth = new JsonObject();
        months.forEach(byMonth::add);
        JsonObject result = new JsonObject();
        result.add("transactionAggregation", byMonth);
        return result;
    }

    Object limits(Call call) {
        JsonObject card = card(call);
        JsonArray result = new JsonArray();
        for (String type : LIMIT_TYPES) {
            result.add(bank.limitJson(type, card.getAsJsonObject("limits").getAsJsonArray(type), str(card, "currency")));
        }
        return result;
    }

    /** LimitsInfo {authData, limitsValues}; values outside min..max give CHANGELIMIT with the channels. */
    Object setLimits(Call call) {
        JsonObject card = card(call, "ACTIVE", "LOCK_SOFT");
        needService(card, "LIMIT_CHG");
        JsonObject info = call.jsonObject();
        bank.authorize(call.instance(), Bank.object(info, "authData"));
        JsonObject limits = card.getAsJsonObject("limits");
        JsonObject values = info.get("limitsValues") instanceof JsonObject ? info.getAsJsonObject("limitsValues") : new JsonObject();
        List<String> failed = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            JsonArray limit = limits.getAsJsonArray(entry.getKey());
            BigDecimal value = entry.getValue().getAsBigDecimal();
            if (limit == null || value.compareTo(limit.get(1).getAsBigDecimal()) < 0
                    || value.compareTo(limit.get(2).getAsBigDecimal()) > 0) {
                failed.add(entry.getKey());
            }
        }
        if (!failed.isEmpty()) {
            throw ApiException.business("CHANGELIMIT", String.join(";", failed), "Limit change failed");
        }
        values.entrySet().forEach(entry -> limits.getAsJsonArray(entry.getKey()).set(0, entry.getValue()));
        return null;
    }

    Object contactless(Call call) {
        JsonObject card = card(call, "ACTIVE", "LOCK_SOFT");
        needService(card, "CONTACTLESS");
        bank.authorize(call.instance(), Bank.authData(call));
        card.getAsJsonObject("servicesMap").addProperty("CONTACTLESS", "true".equals(call.query("enable")) ? "ON" : "OFF");
        return null;
    }

    Object softLock(Call call) {
        JsonObject card = card(call, "ACTIVE");
        needService(card, "CARD_LOCK_SOFT");
        card.addProperty("cardStatus", "LOCK_SOFT");
        return str(card, "cardId");
    }

    Object unlock(Call call) {
        JsonObject card = card(call, "LOCK_SOFT");
        needService(card, "CARD_UNLOCK");
        bank.authorize(call.instance(), Bank.authData(call));
        card.addProperty("cardStatus", "ACTIVE");
        return null;
    }

    /** Restricts the card for good: every service is disabled. */
    Object hardLock(Call call) {
        JsonObject card = card(call, "ACTIVE", "LOCK_SOFT", "NOT_ACTIVATED");
        needService(card, "CARD_LOCK_HARD");
        card.addProperty("cardStatus", "LOCK_HARD");
        JsonObject services = card.getAsJsonObject("servicesMap");
        new ArrayList<>(services.keySet()).forEach(key -> services.addProperty(key, "DISABLED"));
        return str(card, "cardId");
    }

    Object activate(Call call) {
        JsonObject card = card(call, "NOT_ACTIVATED");
        bank.authorize(call.instance(), Bank.authData(call));
        card.addProperty("cardStatus", "ACTIVE");
        card.getAsJsonObject("servicesMap").addProperty("CARD_ACTIVATION", "OFF");
        card.getAsJsonObject("servicesMap").addProperty("CHECK_BALANCE", "ON");
        return null;
    }

    /** Form field newPIN: four digits, not all alike, not a run, not the current PIN (else CHANGEPIN001). */
    Object pinChangeInit(Call call) {
        JsonObject card = card(call, "ACTIVE");
        needService(card, "PIN_CHANGE");
        String pin = call.form("newPIN");
        boolean weak = pin == null || !pin.matches("[0-9]{4}") || pin.equals(str(card, "pin"));
        if (!weak) {
            int step = pin.charAt(1) - pin.charAt(0);
            weak = Math.abs(step) <= 1 && pin.charAt(2) - pin.charAt(1) == step && pin.charAt(3) - pin.charAt(2) == step;
        }
        if (weak) {
            throw ApiException.business("CHANGEPIN001", "Weak PIN");
        }
        card.addProperty("pendingPin", pin);
        return null;
    }

    Object pinChange(Call call) {
        JsonObject card = card(call, "ACTIVE");
        if (!card.has("pendingPin")) {
            throw ApiException.business("CARDDATA001", "No PIN change was started");
        }
        bank.authorize(call.instance(), Bank.authData(call));
        card.add("pin", card.remove("pendingPin"));
        return null;
    }

    Object address(Call call) {
        card(call);
        return call.instance().client.get("address");
    }

    /** AndroidPayWalletInfo {appId, deviceId, walletId}; answers WalletCard {lastDigits, cardNetwork, opc}. */
    Object enrollmentInit(Call call) {
        JsonObject card = card(call, "ACTIVE");
        needService(card, "ANDROID_PAY");
        String walletId = str(call.jsonObject(), "walletId");
        if (walletId == null) {
            throw ApiException.business("NO_SERVICE", "walletId is missing");
        }
        byte[] opc = new byte[48];
        bank.random.nextBytes(opc);
        // the wallet takes the opaque payment card's text as the issuer's reference of the token it makes
        String tokenRef = Base64.getEncoder().encodeToString(opc);
        walletTokens.computeIfAbsent(walletId, id -> new LinkedHashMap<>()).put(str(card, "cardId"), tokenRef);
        JsonObject walletCard = new JsonObject();
        String mask = str(card, "maskCardNumber");
        walletCard.addProperty("lastDigits", mask.substring(mask.length() - 4));
        walletCard.add("cardNetwork", card.get("cardNetwork"));
        walletCard.addProperty("opc", tokenRef);
        return walletCard;
    }

    /** cardId to token reference id of the client's cards in the wallet. */
    Object tokenRefIds(Call call) {
        JsonObject result = new JsonObject();
        walletTokens.getOrDefault(call.path("walletId"), new HashMap<>()).forEach((cardId, tokenRef) -> {
            if (findCard(call.instance().client, cardId) != null) {
                result.addProperty(cardId, tokenRef);
            }
        });
        return result;
    }

    // Back office

    /** The card of whichever client holds it. */
    private JsonObject anyCard(String cardId) {
        for (JsonObject client : clients) {
            JsonObject card = findCard(client, cardId);
            if (card != null) {
                return card;
            }
        }
        throw new IllegalArgumentException("No card " + cardId);
    }

    /** The bank sets the card's status (ACTIVE, LOCK_SOFT ...), as a branch does. */
    void setStatus(String cardId, String status) {
        anyCard(cardId).addProperty("cardStatus", status);
    }

    /** A copy of what the bank keeps for the card (cardStatus, servicesMap, limits, pin ...). */
    JsonObject state(String cardId) {
        return anyCard(cardId).deepCopy();
    }

    /** The bank narrows or widens the range a limit (CASH, CASHLESS, INTERNET) of the card may take. */
    void setLimitRange(String cardId, String type, BigDecimal min, BigDecimal max) {
        JsonArray limit = anyCard(cardId).getAsJsonObject("limits").getAsJsonArray(type);
        limit.set(1, new com.google.gson.JsonPrimitive(min));
        limit.set(2, new com.google.gson.JsonPrimitive(max));
    }

    /** The bank switches a service of the card (CHECK_BALANCE, CONTACTLESS ...) to ON, OFF or DISABLED. */
    void setService(String cardId, String service, String state) {
        anyCard(cardId).getAsJsonObject("servicesMap").addProperty(service, state);
    }

    // 3-D Secure

    Map<String, String> createAuth3ds(String cardId, BigDecimal amount, String merchant) {
        for (JsonObject client : clients) {
            JsonObject card = findCard(client, cardId);
            Bank.Instance instance = bank.latestInstance(client);
            if (card != null && instance != null) {
                String acctId = UUID.randomUUID().toString();
                JsonObject request = new JsonObject();
                request.addProperty("authDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
                request.addProperty("merchantName", merchant);
                request.addProperty("authType", "PAYMENT");
                request.addProperty("amount", amount.movePointRight(2).intValueExact());
                request.add("currency", bank.currency(str(card, "currency")));
                request.addProperty("cardId", cardId);
                request.addProperty("clientId", str(client, "clientCode"));
                request.addProperty("acctId", acctId);
                request.add("recurringFreq", JsonNull.INSTANCE);
                request.add("recurringExp", JsonNull.INSTANCE);
                request.add("maskedCardNo", card.get("maskCardNumber"));
                request.addProperty("instanceId", instance.id);
                request.add("cardNetwork", card.get("cardNetwork"));
                request.addProperty("status", "PENDING");
                auth3ds.put(acctId, request);
                Map<String, String> push = new LinkedHashMap<>();
                push.put("context", "auth-3ds");
                push.put("acct-id", acctId);
                push.put("body", "Confirm the payment of " + amount.setScale(2) + " " + str(card, "currency") + " at " + merchant);
                return push;
            }
        }
        throw new IllegalArgumentException("No registered device for card " + cardId);
    }

    String auth3dsStatus(String acctId) {
        return str(auth3ds.get(acctId), "status");
    }

    private JsonObject auth3ds(Call call, boolean pending) {
        JsonObject request = auth3ds.get(call.path("acctId"));
        if (request == null || !str(request, "instanceId").equals(call.instance().id)
                || pending && !"PENDING".equals(str(request, "status"))) {
            throw ApiException.business("NO_TRANS_ERR", "No such pending 3-D Secure request");
        }
        return request;
    }

    /** DeviceResult {success (still pending), deviceName, details: Transaction}. */
    Object auth3dsDetails(Call call) {
        JsonObject request = auth3ds(call, false);
        JsonObject details = request.deepCopy();
        details.remove("status");
        JsonObject result = new JsonObject();
        result.addProperty("success", "PENDING".equals(str(request, "status")));
        result.addProperty("deviceName", "Android " + call.instance().id.substring(0, Math.min(8, call.instance().id.length())));
        result.add("details", details);
        return result;
    }

    /** Body: Credentials (not wrapped). */
    Object auth3dsConfirm(Call call) {
        JsonObject request = auth3ds(call, true);
        bank.authorize(call.instance(), call.jsonObject());
        request.addProperty("status", "CONFIRMED");
        return null;
    }

    Object auth3dsCancel(Call call) {
        auth3ds(call, true).addProperty("status", "CANCELLED");
        return null;
    }
}
