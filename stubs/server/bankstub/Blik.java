// Stand-in for the bank's backend (test stub): BLIK accounts, codes and payments.
package bankstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static bankstub.Bank.str;

/** BLIK of each client: the assigned account, 6-digit codes valid 120 s, and payments made with them. */
final class Blik {

    private static final long CODE_VALIDITY_MS = 120_000;
    private static final long GRACE_MS = 10_000;

    /** A client's BLIK: accounts and limits from the data file, the assigned account and its status. */
    private static final class State {
        final JsonObject config;
        final List<JsonElement> history = new ArrayList<>();
        String assigned;
        String status;

        State(JsonObject config) {
            this.config = config;
        }
    }

    private static final class Code {
        final String clientCode;
        final Bank.Instance instance;
        final boolean quick;
        final long expires = System.currentTimeMillis() + CODE_VALIDITY_MS;
        boolean used;

        Code(String clientCode, Bank.Instance instance, boolean quick) {
            this.clientCode = clientCode;
            this.instance = instance;
            this.quick = quick;
        }
    }

    private static final class Txn {
        final String ref;
        final String psp;
        final Code code;
        final BigDecimal amount;
        final String currency;
        final String merchant;
        final String transType;
        final String authMode;
        final long created = System.currentTimeMillis();
        String status;

        Txn(String ref, String psp, Code code, BigDecimal amount, String currency, String merchant, String transType, String authMode) {
            this.ref = ref;
            this.psp = psp;
            this.code = code;
            this.amount = amount;
            this.currency = currency;
            this.merchant = merchant;
            this.transType = transType;
            this.authMode = authMode;
        }
    }

    private final Bank bank;
    private final Map<String, State> states = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Txn> txns = new HashMap<>();

    Blik(Bank bank, List<JsonObject> clients) {
        this.bank = bank;
        for (JsonObject client : clients) {
            if (client.has("blik")) {
                State state = new State(client.getAsJsonObject("blik"));
                // [daysAgo, "HH:mm", transType, amount, merchant]
                for (JsonElement element : state.config.getAsJsonArray("history")) {
                    JsonArray row = element.getAsJsonArray();
                    long date = Bank.time(row.get(0).getAsInt(), row.get(1).getAsString());
                    state.history.add(result(row.get(3).getAsBigDecimal(), str(state.config, "currency"), row.get(2).getAsString(), "CONF",
                            bank.newId(12), bank.newId(12), row.get(4).getAsString(), "00", date, date));
                }
                states.put(str(client, "clientCode"), state);
            }
        }
    }

    private State state(Bank.Instance instance) {
        State state = states.get(str(instance.client, "clientCode"));
        if (state == null) {
            throw ApiException.business("NO_SERVICE", "The client has no BLIK");
        }
        return state;
    }

    /** Back office: the client has enrolled one of its accounts (as from another device). */
    void enroll(JsonObject client, String accountNumber) {
        State state = states.get(str(client, "clientCode"));
        state.assigned = accountNumber;
        state.status = "ACTIVE";
    }

    void close(JsonObject client) {
        states.remove(str(client, "clientCode"));
    }

    boolean isActive(JsonObject client) {
        State state = states.get(str(client, "clientCode"));
        return state != null && "ACTIVE".equals(state.status);
    }

    private static JsonObject account(State state, String accountNumber) {
        for (JsonElement account : state.config.getAsJsonArray("accounts")) {
            if (str(account.getAsJsonObject(), "accountNumber").equals(accountNumber)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject bankAccount(JsonObject account, String status) {
        JsonObject result = new JsonObject();
        result.add("bankName", account.get("bankName"));
        result.add("accountNumber", account.get("accountNumber"));
        result.addProperty("acctStatus", status);
        result.add("documentType", account.get("documentType"));
        return result;
    }

    /** TransactionResult with every key present (the app's deserializer needs them). */
    private JsonObject result(BigDecimal amount, String currency, String transType, String authMode, String issTxnRef,
                              String pspTxnRef, String merchantName, String isoRespCode, long transDate, long detailsDate) {
        JsonObject merchant = bank.merchant(merchantName);
        JsonObject details = new JsonObject();
        details.addProperty("name", merchantName);
        for (String key : new String[]{"street", "city", "country", "terminalId", "postal"}) {
            details.addProperty(key, str(merchant, key));
        }
        JsonObject result = new JsonObject();
        result.addProperty("amount", amount);
        result.addProperty("currency", currency);
        result.addProperty("transType", transType);
        result.addProperty("authMode", authMode);
        result.addProperty("issTxnRef", issTxnRef);
        result.addProperty("pspTxnRef", pspTxnRef);
        result.add("merchantDetails", details);
        result.addProperty("isoRespCode", isoRespCode);
        result.addProperty("transDate", transDate);
        result.addProperty("detailsCreationDate", detailsDate);
        result.add("line1", JsonNull.INSTANCE);
        result.add("line2", JsonNull.INSTANCE);
        result.add("line3", JsonNull.INSTANCE);
        result.addProperty("line4", str(merchant, "www"));
        return result;
    }

    // Accounts

    Object accounts(Call call) {
        JsonArray result = new JsonArray();
        for (JsonElement account : state(call.instance()).config.getAsJsonArray("accounts")) {
            result.add(bankAccount(account.getAsJsonObject(), str(account.getAsJsonObject(), "acctStatus")));
        }
        return result;
    }

    /** The assigned account with the BLIK status as acctStatus; JSON null when none is assigned. */
    Object assigned(Call call) {
        State state = state(call.instance());
        return state.assigned == null ? JsonNull.INSTANCE : bankAccount(account(state, state.assigned), state.status);
    }

    /** Whether the account can be enrolled: it is the client's and active. */
    Object isEnrolled(Call call) {
        JsonObject account = account(state(call.instance()), call.path("accountNumber"));
        return account != null && "ACTIVE".equals(str(account, "acctStatus"));
    }

    Object register(Call call) {
        State state = state(call.instance());
        JsonObject account = account(state, call.path("accountNumber"));
        if (account == null || !"ACTIVE".equals(str(account, "acctStatus"))) {
            throw ApiException.business("NO_SERVICE", "The account cannot be used for BLIK");
        }
        state.assigned = str(account, "accountNumber");
        state.status = "ACTIVE";
        return null;
    }

    Object deactivate(Call call) {
        State state = state(call.instance());
        if (state.assigned == null) {
            throw ApiException.business("BLIK002", "Unable to lock virtual product");
        }
        state.status = "DISABLED_BY_CLIENT";
        return null;
    }

    private static JsonObject activeAccount(State state) {
        if (state.assigned == null || !"ACTIVE".equals(state.status)) {
            throw ApiException.business("NO_SERVICE", "BLIK is not active");
        }
        return account(state, state.assigned);
    }

    Object balance(Call call) {
        JsonObject account = activeAccount(state(call.instance()));
        JsonObject money = new JsonObject();
        money.add("amount", account.get("balance"));
        money.add("currency", bank.currency(str(account, "currency")));
        return money;
    }

    Object limits(Call call) {
        State state = state(call.instance());
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonElement> limit : state.config.getAsJsonObject("limits").entrySet()) {
            result.add(bank.limitJson(limit.getKey(), limit.getValue().getAsJsonArray(), str(state.config, "currency")));
        }
        return result;
    }

    Object history(Call call) {
        JsonArray history = new JsonArray();
        state(call.instance()).history.forEach(history::add);
        return Bank.page(call, history);
    }

    Object quickStatus(Call call) {
        return bank.knownInstance(call.path("instanceId")).quickPayments;
    }

    /** Body: JSON true or false. */
    Object setQuickStatus(Call call) {
        JsonElement body = call.json();
        if (body == null || !body.isJsonPrimitive()) {
            throw ApiException.status(400, "A JSON boolean body is required");
        }
        call.instance().quickPayments = body.getAsBoolean();
        return null;
    }

    // Codes

    private String newCode(Bank.Instance instance, boolean quick) {
        activeAccount(state(instance));
        String code;
        do {
            code = bank.newId(6);
        } while (codes.containsKey(code) && codes.get(code).expires > System.currentTimeMillis());
        codes.put(code, new Code(str(instance.client, "clientCode"), instance, quick));
        return code;
    }

    Object ticket(Call call) {
        if (!"T6".equals(call.path("ticketType"))) {
            throw ApiException.business("NO_SERVICE", "Ticket type " + call.path("ticketType") + " is not supported");
        }
        return newCode(call.instance(), false);
    }

    Object quickTicket(Call call) {
        Bank.Instance instance = bank.knownInstance(call.path("instanceId"));
        if (!instance.quickPayments) {
            throw ApiException.business("NO_SERVICE", "Quick payments are off");
        }
        return newCode(instance, true);
    }

    // Payments

    Map<String, String> createTransaction(String code, BigDecimal amount, String merchant, String transType) {
        Code blikCode = codes.get(code);
        if (blikCode == null || blikCode.used || blikCode.expires < System.currentTimeMillis()) {
            throw new IllegalArgumentException("BLIK code " + code + " is unknown, used or expired");
        }
        blikCode.used = true;
        JsonObject account = account(states.get(blikCode.clientCode), states.get(blikCode.clientCode).assigned);
        Txn txn = new Txn(bank.newId(16), bank.newId(16), blikCode, amount, str(account, "currency"), merchant, transType,
                amount.compareTo(bank.fullAuthAbove()) > 0 ? "FULLAUTH" : "CONF");
        txns.put(txn.ref, txn);
        JsonObject reference = new JsonObject();
        reference.addProperty("txnRef", txn.ref);
        reference.addProperty("quickPayment", blikCode.quick);
        Map<String, String> push = new LinkedHashMap<>();
        push.put("context", "auth-request");
        push.put("auth-request", new Gson().toJson(reference));
        return push;
    }

    Map<String, String> resultPush(String txnRef) {
        Txn txn = txns.get(txnRef);
        if (txn == null || !finished(txn)) {
            return null;
        }
        JsonObject result = new JsonObject();
        result.addProperty("txnRef", txn.ref);
        result.addProperty("txnStatus", txn.status);
        result.addProperty("quickPayment", txn.code.quick);
        Map<String, String> push = new LinkedHashMap<>();
        push.put("context", "auth-result");
        push.put("auth-result", new Gson().toJson(result));
        return push;
    }

    /** A pending payment times out 22 s (web: 35 s) after it was created, plus a grace period. */
    private static boolean finished(Txn txn) {
        long timeout = txn.transType.startsWith("WEB_") ? 35_000 : 22_000;
        if (txn.status == null && System.currentTimeMillis() > txn.created + timeout + GRACE_MS) {
            txn.status = "TIMEOUT";
        }
        return txn.status != null;
    }

    /** The client's payment (session calls) or a quick payment (calls without a session). */
    private Txn txn(Call call, boolean quick) {
        Txn txn = txns.get(call.path("txnRef"));
        boolean ok = txn != null && (quick ? txn.code.quick
                : txn.code.clientCode.equals(str(call.instance().client, "clientCode")));
        if (!ok) {
            throw ApiException.business("NO_TRANS_ERR", "No such BLIK transaction");
        }
        return txn;
    }

    private Txn pendingTxn(Call call, boolean quick) {
        Txn txn = txn(call, quick);
        if (finished(txn)) {
            throw ApiException.business("NO_TRANS_ERR", "The BLIK transaction is " + txn.status);
        }
        return txn;
    }

    private JsonObject details(Txn txn) {
        return result(txn.amount, txn.currency, txn.transType, txn.authMode, txn.ref, txn.psp, txn.merchant,
                txn.status == null ? null : "ACCEPTED".equals(txn.status) ? "00" : "05", txn.created, System.currentTimeMillis());
    }

    Object details(Call call) {
        return details(txn(call, false));
    }

    Object quickDetails(Call call) {
        return details(txn(call, true));
    }

    Object confirm(Call call) {
        return confirm(pendingTxn(call, false), call.instance(), Bank.authData(call));
    }

    Object quickConfirm(Call call) {
        Txn txn = pendingTxn(call, true);
        if (!txn.code.instance.id.equals(call.path("instanceId"))) {
            throw ApiException.business("NO_TRANS_ERR", "No such BLIK transaction");
        }
        return confirm(txn, txn.code.instance, Bank.authData(call));
    }

    /** Checks the PIN when needed, then settles: limit, funds, debit and history. */
    private Object confirm(Txn txn, Bank.Instance instance, JsonObject authData) {
        if ("FULLAUTH".equals(txn.authMode) && authData == null) {
            throw ApiException.business("BLIK001", "Pin value and format required.");
        }
        if (authData != null) {
            bank.authorize(instance, authData);
        }
        State state = states.get(txn.code.clientCode);
        JsonObject account = account(state, state.assigned);
        String channel = txn.transType.startsWith("CASH_") ? "CASH" : txn.transType.startsWith("WEB_") ? "INTERNET" : "CASHLESS";
        BigDecimal limit = state.config.getAsJsonObject("limits").getAsJsonArray(channel).get(0).getAsBigDecimal();
        BigDecimal balance = account.get("balance").getAsBigDecimal();
        if (!"ACTIVE".equals(state.status)) {
            txn.status = "ISSUER_DECLINED";
        } else if (txn.amount.compareTo(limit) > 0) {
            txn.status = "LIMIT_EXCEEDED";
        } else if (txn.amount.compareTo(balance) > 0) {
            txn.status = "INSUFFICIENT_FUNDS";
        } else {
            txn.status = "ACCEPTED";
            account.addProperty("balance", balance.subtract(txn.amount));
            state.history.add(0, details(txn));
        }
        BankServer.log("BLIK " + txn.ref + " " + txn.status);
        return null;
    }

    Object finish(Call call, String status) {
        pendingTxn(call, false).status = status;
        return null;
    }

    Object quickFinish(Call call, String status) {
        pendingTxn(call, true).status = status;
        return null;
    }
}
