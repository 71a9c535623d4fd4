// Stand-in for the bank's backend (test stub): HTTP front of the stand-in server and its back-office calls.
package bankstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The bank's backend on the JDK's HTTP server, serving the paths of the app's ApiOperation under
 * /api. State lives in memory, seeded from stubs/server/bank-data.json (system property
 * bankstub.data names another file).
 */
public final class BankServer {

    static final String BASE_PATH = "/api";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean needsSession;
        final Handler handler;

        Route(String method, String template, boolean needsSession, Handler handler) {
            this.method = method;
            this.segments = template.split("/");
            this.needsSession = needsSession;
            this.handler = handler;
        }

        /** The path parameters when the path fits the template, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{")) {
                    params.put(segment.substring(1, segment.length() - 1), Call.decode(path[i].replace("+", "%2B")));
                } else if (!segment.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final Bank bank;
    private final Cards cards;
    private final Blik blik;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> journal = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    private BankServer(Bank bank) {
        this.bank = bank;
        this.cards = bank.cards;
        this.blik = bank.blik;
        Bank b = bank;
        // Without a session
        route("GET", "/version", false, b::version);
        route("GET", "/settings/auth-methods", false, c -> b.authConstraints());
        route("POST", "/registration/verify", false, b::verifyRegistration);
        route("POST", "/registration", false, b::register);
        route("GET", "/auth/{instanceId}/nonce", false, b::nonce);
        route("POST", "/auth/{instanceId}/login/{mobileAuthType}", false, b::login);
        route("POST", "/auth/logout", false, b::logout);
        route("POST", "/recovery/{instanceId}/verify", false, b::verifyRecoveryCode);
        route("POST", "/recovery/{instanceId}/password", false, b::resetPassword);
        route("GET", "/documents/latest/{documentType}", false, b::latestRules);
        route("GET", "/documents/{documentId}", false, b::document);
        route("GET", "/themes/{themeId}", false, b::theme);
        route("GET", "/themes/info/{cardId}/{instanceId}", false, b::themeInfo);
        route("GET", "/terminals/nearby/{latitude}/{longitude}", false, b::nearbyTerminals);
        route("GET", "/terminals/{name}", false, b::terminal);
        route("POST", "/fcm/{fcmToken}", false, b::updateFcmToken);
        route("GET", "/blik/quick/{instanceId}/status", false, blik::quickStatus);
        route("GET", "/blik/quick/{instanceId}/ticket", false, blik::quickTicket);
        route("GET", "/blik/quick/transactions/{txnRef}", false, blik::quickDetails);
        route("POST", "/blik/quick/{instanceId}/transactions/{txnRef}/confirm", false, blik::quickConfirm);
        route("POST", "/blik/quick/transactions/{txnRef}/reject", false, c -> blik.quickFinish(c, "USER_DECLINED"));
        route("POST", "/blik/quick/transactions/{txnRef}/timeout", false, c -> blik.quickFinish(c, "USER_TIMEOUT"));
        // With a session
        route("GET", "/auth/{instanceId}/pin-defined", true, b::pinDefined);
        route("POST", "/auth/{instanceId}/password", true, b::modifyPassword);
        route("POST", "/auth/{instanceId}/public-key", true, b::publicKey);
        route("DELETE", "/instances/{instanceId}", true, b::detach);
        route("GET", "/client/info", true, b::clientInfo);
        route("GET", "/client/services", true, b::clientServices);
        route("GET", "/messages", true, b::messageIds);
        route("GET", "/messages/{messageId}", true, b::message);
        route("GET", "/cards", true, cards::cards);
        route("GET", "/cards/arts", true, cards::cardArts);
        route("GET", "/cards/{cardId}/balance", true, cards::balance);
        route("GET", "/cards/{cardId}/history", true, cards::history);
        route("GET", "/cards/{cardId}/aggregated", true, cards::aggregated);
        route("GET", "/cards/{cardId}/limits", true, cards::limits);
        route("PUT", "/cards/{cardId}/limits", true, cards::setLimits);
        route("PUT", "/cards/{cardId}/contactless", true, cards::contactless);
        route("POST", "/cards/{cardId}/soft-lock", true, cards::softLock);
        route("POST", "/cards/{cardId}/unlock", true, cards::unlock);
        route("POST", "/cards/{cardId}/hard-lock", true, cards::hardLock);
        route("POST", "/cards/{cardId}/activate", true, cards::activate);
        route("POST", "/cards/{cardId}/pin/init", true, cards::pinChangeInit);
        route("PUT", "/cards/{cardId}/pin", true, cards::pinChange);
        route("GET", "/cards/{cardId}/address", true, cards::address);
        route("POST", "/wallet/cards/{cardId}/enrollment", true, cards::enrollmentInit);
        route("GET", "/wallet/{walletId}/tokens", true, cards::tokenRefIds);
        route("POST", "/auth3ds/{acctId}/details", true, cards::auth3dsDetails);
        route("POST", "/auth3ds/{acctId}/confirm", true, cards::auth3dsConfirm);
        route("POST", "/auth3ds/{acctId}/cancel", true, cards::auth3dsCancel);
        route("GET", "/blik/accounts", true, blik::accounts);
        route("GET", "/blik/assigned", true, blik::assigned);
        route("GET", "/blik/assigned/limits", true, blik::limits);
        route("GET", "/blik/balance", true, blik::balance);
        route("GET", "/blik/accounts/{accountNumber}/enrolled", true, blik::isEnrolled);
        route("POST", "/blik/accounts/{accountNumber}/register", true, blik::register);
        route("POST", "/blik/deactivate", true, blik::deactivate);
        route("POST", "/blik/quick/status", true, blik::setQuickStatus);
        route("GET", "/blik/tickets/{ticketType}", true, blik::ticket);
        route("GET", "/blik/transactions", true, blik::history);
        route("GET", "/blik/transactions/{txnRef}", true, blik::details);
        route("POST", "/blik/transactions/{txnRef}/confirm", true, blik::confirm);
        route("POST", "/blik/transactions/{txnRef}/reject", true, c -> blik.finish(c, "USER_DECLINED"));
        route("POST", "/blik/transactions/{txnRef}/timeout", true, c -> blik.finish(c, "USER_TIMEOUT"));
    }

    private void route(String method, String template, boolean needsSession, Handler handler) {
        routes.add(new Route(method, template, needsSession, handler));
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BankServer start(int port) throws IOException {
        BankServer bankServer = new BankServer(new Bank(Paths.get(System.getProperty("bankstub.data",
                "stubs/server/bank-data.json"))));
        bankServer.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        bankServer.server.createContext(BASE_PATH, bankServer::handle);
        bankServer.executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "bankstub");
            thread.setDaemon(true);
            return thread;
        });
        bankServer.server.setExecutor(bankServer.executor);
        bankServer.server.start();
        log("listening on " + bankServer.baseUrl());
        return bankServer;
    }

    /** The value for the app's system property planetmobile.api.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BankServer bankServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(bankServer.baseUrl());
    }

    // Back office: the bank's side of a run.

    /** A new registration code for the first client (it is printed to the log as well). */
    public String issueRegistrationCode() {
        synchronized (bank) {
            return bank.issueRegistrationCode();
        }
    }

    /** The bank's version numbers: the latest app version and the oldest it still serves (older ones get 403). */
    public void setVersion(String latest, String required) {
        synchronized (bank) {
            bank.setVersion(latest, required);
        }
    }

    /** The calls served so far, oldest first, each as "METHOD path -> status". */
    public List<String> calls() {
        synchronized (journal) {
            return new ArrayList<>(journal);
        }
    }

    /** Ends every session: the app's next call gets 401 without X-Login-Fail-Reason. */
    public void expireSessions() {
        synchronized (bank) {
            bank.expireSessions();
        }
    }

    /** The bank closes a service (CARD or BLIK) of the first client: its cards or its BLIK go. */
    public void closeService(String serviceName) {
        synchronized (bank) {
            bank.closeService(serviceName);
        }
    }

    /** The fingerprint public key (X.509 encoding) the first client's latest device sent, or null. */
    public byte[] publicKey() {
        synchronized (bank) {
            return bank.publicKey();
        }
    }

    /** Whether the installation is registered (not detached). */
    public boolean isRegistered(String instanceId) {
        synchronized (bank) {
            return bank.isRegistered(instanceId);
        }
    }

    /** Publishes a newer rules document of a ChannelType (MOBILE_RULES, BLIK_RULES, HUB_BLIK_RULES); returns its id. */
    public String publishRules(String documentType, String title) {
        synchronized (bank) {
            return bank.publishRules(documentType, title);
        }
    }

    /** Adds a message (type NORMAL, STARTUP or PRIORITY) to every client's inbox. */
    public UUID addMessage(String title, String body, String type) {
        synchronized (bank) {
            return bank.addMessage(title, body, type);
        }
    }

    /** Takes a message out of every client's inbox. */
    public void removeMessage(UUID id) {
        synchronized (bank) {
            bank.removeMessage(id);
        }
    }

    /** The first client has enrolled an account in BLIK (as from another device). */
    public void enrollBlik(String accountNumber) {
        synchronized (bank) {
            bank.enrollBlik(accountNumber);
        }
    }

    /** The push token the first client's latest device sent (UPDATE_FCM_TOKEN), or null. */
    public String fcmToken() {
        synchronized (bank) {
            return bank.fcmToken();
        }
    }

    /**
     * A merchant charges a BLIK code the app generated; transType is a TransactionType name such as
     * WEB_PURCHASE. Returns the push data the app receives (context auth-request).
     */
    public Map<String, String> createBlikTransaction(String code, BigDecimal amount, String merchant, String transType) {
        synchronized (bank) {
            return blik.createTransaction(code, amount, merchant, transType);
        }
    }

    /** The push data of a finished BLIK transaction (context auth-result); null while it is pending. */
    public Map<String, String> blikResult(String txnRef) {
        synchronized (bank) {
            return blik.resultPush(txnRef);
        }
    }

    /** A 3-D Secure request for a card payment; returns the push data (context auth-3ds). */
    public Map<String, String> createAuth3ds(String cardId, BigDecimal amount, String merchant) {
        synchronized (bank) {
            return cards.createAuth3ds(cardId, amount, merchant);
        }
    }

    /** PENDING, CONFIRMED or CANCELLED. */
    public String auth3dsStatus(String acctId) {
        synchronized (bank) {
            return cards.auth3dsStatus(acctId);
        }
    }

    /** What the bank keeps for a card (cardStatus, servicesMap, limits {type: [value, min, max]}, pin), as a copy. */
    public com.google.gson.JsonObject card(String cardId) {
        synchronized (bank) {
            return cards.state(cardId);
        }
    }

    /** The bank sets a card's status (ACTIVE, LOCK_SOFT, NOT_ACTIVATED ...). */
    public void setCardStatus(String cardId, String status) {
        synchronized (bank) {
            cards.setStatus(cardId, status);
        }
    }

    /** The bank changes the range a card limit (CASH, CASHLESS or INTERNET) may take. */
    public void setLimitRange(String cardId, String type, BigDecimal min, BigDecimal max) {
        synchronized (bank) {
            cards.setLimitRange(cardId, type, min, max);
        }
    }

    /** The bank switches a service of the card (CHECK_BALANCE, CONTACTLESS ...) to ON, OFF or DISABLED. */
    public void setCardService(String cardId, String service, String state) {
        synchronized (bank) {
            cards.setService(cardId, service, state);
        }
    }

    static void log(String line) {
        System.out.println("[bankstub] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        int status;
        try {
            String[] segments = path.substring(BASE_PATH.length()).split("/");
            Route route = null;
            Map<String, String> params = null;
            boolean pathKnown = false;
            for (Route candidate : routes) {
                Map<String, String> match = candidate.match(segments);
                if (match != null) {
                    pathKnown = true;
                    if (candidate.method.equals(method)) {
                        route = candidate;
                        params = match;
                        break;
                    }
                }
            }
            if (route == null) {
                throw ApiException.status(pathKnown ? 405 : 404, "No such operation");
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object result;
            synchronized (bank) {
                Bank.Session session = bank.session(exchange.getRequestHeaders().get("Cookie"));
                if (route.needsSession && session == null) {
                    throw ApiException.noSession();
                }
                result = route.handler.handle(new Call(exchange, params, body, session));
            }
            status = send(exchange, result);
        } catch (ApiException e) {
            status = e.status;
            if (e.status == 525) {
                JsonObject error = new JsonObject();
                error.addProperty("reason", e.reason);
                error.addProperty("details", e.details);
                error.addProperty("message", e.getMessage());
                error.addProperty("httpStatus", e.status);
                send(exchange, e.status, "application/json; charset=UTF-8", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
            } else {
                if (e.loginFailure) {
                    exchange.getResponseHeaders().add("X-Login-Fail-Reason", e.reason);
                }
                send(exchange, e.status, "text/plain; charset=UTF-8", e.getMessage().getBytes(StandardCharsets.UTF_8));
            }
            log(method + " " + path + " -> " + status + " " + (e.reason != null ? e.reason : e.getMessage()));
            return;
        } catch (Exception e) {
            status = 500;
            send(exchange, status, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            e.printStackTrace();
        }
        log(method + " " + path + " -> " + status);
    }

    /** null: 204; String: text/plain; byte[]: a PDF document; anything else: JSON. */
    private int send(HttpExchange exchange, Object result) throws IOException {
        if (result == null) {
            return send(exchange, 204, "application/json; charset=UTF-8", null);
        } else if (result instanceof String) {
            return send(exchange, 200, "text/plain; charset=UTF-8", ((String) result).getBytes(StandardCharsets.UTF_8));
        } else if (result instanceof byte[]) {
            return send(exchange, 200, "application/pdf", (byte[]) result);
        }
        return send(exchange, 200, "application/json; charset=UTF-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    /** The call goes into the journal before its answer, so whoever has the answer finds the call there. */
    private int send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        synchronized (journal) {
            journal.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + " -> " + status);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
        return status;
    }
}
