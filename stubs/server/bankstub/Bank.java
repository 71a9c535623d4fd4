// Stand-in for the bank's backend (test stub): clients, devices, sessions, messages, terminals, themes, rules.
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/** The bank's state and the operations on it. Callers hold the lock on this object. */
final class Bank {

    /** One registered installation of the app (instanceId). */
    static final class Instance {
        final String id;
        final JsonObject client;
        final Map<String, String> secrets = new HashMap<>();
        PublicKey publicKey;
        byte[] nonce;
        int failures;
        String fcmToken;
        boolean quickPayments;

        Instance(String id, JsonObject client) {
            this.id = id;
            this.client = client;
        }
    }

    static final class Session {
        final Instance instance;
        long lastUsed = System.currentTimeMillis();

        Session(Instance instance) {
            this.instance = instance;
        }
    }

    private static final String COOKIE = "SESSIONID";

    final Cards cards;
    final Blik blik;
    final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final List<JsonObject> clients = new ArrayList<>();
    private final Map<String, JsonObject> registrationCodes = new HashMap<>();
    private final Map<String, Instance> instances = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();

    Bank(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement element : data.getAsJsonArray("clients")) {
            JsonObject client = element.getAsJsonObject();
            clients.add(client);
            registrationCodes.put(str(client, "registrationCode"), client);
            BankServer.log("registration code " + str(client, "registrationCode") + " for client " + str(client, "clientCode"));
            JsonArray messages = client.getAsJsonArray("messages");
            for (int i = 0; i < messages.size(); i++) {
                JsonObject message = messages.get(i).getAsJsonObject();
                message.addProperty("id", UUID.nameUUIDFromBytes((str(client, "clientCode") + i + str(message, "title"))
                        .getBytes(StandardCharsets.UTF_8)).toString());
                message.addProperty("date", time(message.get("daysAgo").getAsInt(), "10:00"));
            }
        }
        cards = new Cards(this, clients);
        blik = new Blik(this, clients);
    }

    // Helpers

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Epoch ms of a time of day some days ago. */
    static long time(int daysAgo, String hhmm) {
        return LocalDate.now().minusDays(daysAgo).atTime(LocalTime.parse(hhmm))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static JsonArray sortedByDate(JsonArray array, String key) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        list.sort(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get(key).getAsLong()).reversed());
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    /** The elements offset..offset+limit-1 (query parameters offset and limit, limit 20 by default). */
    static JsonArray page(Call call, JsonArray all) {
        int offset = call.query("offset") != null ? Integer.parseInt(call.query("offset")) : 0;
        int limit = call.query("limit") != null ? Integer.parseInt(call.query("limit")) : 20;
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    JsonObject currency(String alphaCode) {
        return data.getAsJsonObject("currencies").getAsJsonObject(alphaCode).deepCopy();
    }

    JsonObject limitJson(String type, JsonArray valueMinMax, String currency) {
        JsonObject limit = new JsonObject();
        limit.addProperty("type", type);
        limit.add("value", valueMinMax.get(0));
        limit.add("minValue", valueMinMax.get(1));
        limit.add("maxValue", valueMinMax.get(2));
        limit.add("currency", currency(currency));
        return limit;
    }

    String bankName() {
        return str(data, "bankName");
    }

    String newId(int digits) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            id.append(random.nextInt(10));
        }
        return id.toString();
    }

    private int constraint(String key) {
        return Integer.parseInt(str(data.getAsJsonObject("authConstraints"), key));
    }

    /** PIN: digits; pattern: distinct hex digits (dot ids); lengths within the constraints. */
    private void checkNewCredentials(JsonObject credentials, String reason) {
        String type = str(credentials, "type");
        String password = str(credentials, "password");
        boolean ok = false;
        if (password != null && "PIN".equals(type)) {
            ok = password.matches("[0-9]+") && password.length() >= constraint("PIN_LENGTH_MIN")
                    && password.length() <= constraint("PIN_LENGTH_MAX");
        } else if (password != null && "PATTERN".equals(type)) {
            ok = password.matches("[0-9a-fA-F]+") && password.chars().distinct().count() == password.length()
                    && password.length() >= constraint("PATTERN_LOCK_LENGTH_MIN")
                    && password.length() <= constraint("PATTERN_LOCK_LENGTH_MAX");
        }
        if (!ok) {
            throw ApiException.business(reason, "The new credentials do not meet the rules");
        }
    }

    /** PIN or pattern as stored at registration; FINGERPRINT: an ECDSA signature of the last nonce. */
    private boolean matches(Instance instance, String type, String password) {
        if (type == null || password == null) {
            return false;
        }
        if ("FINGERPRINT".equals(type)) {
            byte[] nonce = instance.nonce;
            instance.nonce = null;
            if (instance.publicKey == null || nonce == null) {
                return false;
            }
            try {
                Signature signature = Signature.getInstance("SHA256withECDSA");
                signature.initVerify(instance.publicKey);
                signature.update(nonce);
                return signature.verify(Base64.getDecoder().decode(password));
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                return false;
            }
        }
        return password.equals(instance.secrets.get(type));
    }

    private int maxFailures() {
        return data.get("maxLoginFailures").getAsInt();
    }

    /** Checks the credentials of an operation (401 with the reason on a mismatch). */
    void authorize(Instance instance, JsonObject credentials) {
        if (instance.failures >= maxFailures()) {
            throw ApiException.loginFailure("AUTO_LOCKED");
        }
        if (!matches(instance, str(credentials, "type"), str(credentials, "password"))) {
            instance.failures++;
            throw ApiException.loginFailure(instance.failures >= maxFailures() ? "AUTO_LOCKED" : "FAILED");
        }
        instance.failures = 0;
    }

    /** The member of the object that is itself an object, else null. */
    static JsonObject object(JsonObject parent, String key) {
        return parent != null && parent.get(key) instanceof JsonObject ? parent.getAsJsonObject(key) : null;
    }

    /** The authData of an AuthDataWrapper body. */
    static JsonObject authData(Call call) {
        JsonElement body = call.json();
        return body instanceof JsonObject ? object((JsonObject) body, "authData") : null;
    }

    Instance knownInstance(String id) {
        Instance instance = instances.get(id);
        if (instance == null) {
            throw ApiException.business("NO_CLIENT_ERR", "Unknown instance");
        }
        return instance;
    }

    /** The session's instance, which must be the one named in the path. */
    private static Instance ownInstance(Call call) {
        if (!call.instance().id.equals(call.path("instanceId"))) {
            throw ApiException.business("NO_CLIENT_ERR", "The instance does not belong to this session");
        }
        return call.instance();
    }

    // Sessions

    Session session(List<String> cookieHeaders) {
        if (cookieHeaders == null) {
            return null;
        }
        for (String header : cookieHeaders) {
            for (String cookie : header.split(";")) {
                String[] nameValue = cookie.trim().split("=", 2);
                if (nameValue.length == 2 && COOKIE.equals(nameValue[0])) {
                    Session session = sessions.get(nameValue[1]);
                    long now = System.currentTimeMillis();
                    if (session != null && now - session.lastUsed > data.get("sessionMinutes").getAsLong() * 60_000L) {
                        sessions.remove(nameValue[1]);
                        session = null;
                    }
                    if (session != null) {
                        session.lastUsed = now;
                        return session;
                    }
                }
            }
        }
        return null;
    }

    void expireSessions() {
        sessions.clear();
        BankServer.log("all sessions expired");
    }

    // Registration, login, credentials

    String issueRegistrationCode() {
        String code = newId(8);
        registrationCodes.put(code, clients.get(0));
        BankServer.log("registration code " + code + " for client " + str(clients.get(0), "clientCode"));
        return code;
    }

    Object verifyRegistration(Call call) {
        return registrationCodes.containsKey(call.form("code"));
    }

    /** AuthRequest {authData, code, deviceInfo{instanceId}}; answers the instance id. */
    Object register(Call call) {
        JsonObject request = call.jsonObject();
        JsonObject client = registrationCodes.get(str(request, "code"));
        if (client == null) {
            throw ApiException.business("REG001", "Unknown or used registration code");
        }
        if (!"ACTIVE".equals(str(client, "status"))) {
            throw ApiException.business("REG004", "The client's account is locked");
        }
        JsonObject authData = object(request, "authData");
        checkNewCredentials(authData, "MOB001");
        String instanceId = str(object(request, "deviceInfo"), "instanceId");
        if (instanceId == null || instanceId.isEmpty()) {
            throw ApiException.business("MOB001", "deviceInfo.instanceId is missing");
        }
        if (instances.containsKey(instanceId)) {
            throw ApiException.business("MOB002", "Instance ID already exists");
        }
        Instance instance = new Instance(instanceId, client);
        instance.secrets.put(str(authData, "type"), str(authData, "password"));
        instances.put(instanceId, instance);
        registrationCodes.remove(str(request, "code"));
        BankServer.log("registered instance " + instanceId + " for client " + str(client, "clientCode"));
        return instanceId;
    }

    Object authConstraints() {
        return data.get("authConstraints");
    }

    Object nonce(Call call) {
        Instance instance = knownInstance(call.path("instanceId"));
        instance.nonce = new byte[32];
        random.nextBytes(instance.nonce);
        return Base64.getEncoder().encodeToString(instance.nonce);
    }

    /** Form field password; opens a session (cookie SESSIONID) or answers 401 with the reason. */
    Object login(Call call) {
        Instance instance = instances.get(call.path("instanceId"));
        if (instance == null) {
            throw ApiException.loginFailure("NONEXISTENT");
        }
        String status = str(instance.client, "status");
        if (!"ACTIVE".equals(status)) {
            throw ApiException.loginFailure("LOCKED".equals(status) ? "LOCKED" : "INACTIVE");
        }
        authorize(instance, credentials(call.path("mobileAuthType"), call.form("password")));
        String token = newId(12) + UUID.randomUUID();
        sessions.put(token, new Session(instance));
        call.exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/; HttpOnly");
        return null;
    }

    private static JsonObject credentials(String type, String password) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("type", type);
        credentials.addProperty("password", password);
        return credentials;
    }

    Object logout(Call call) {
        sessions.values().remove(call.session);
        return null;
    }

    Object pinDefined(Call call) {
        return ownInstance(call).secrets.containsKey("PIN");
    }

    /** CredentialChange {oldCredentials, newCredentials}. */
    Object modifyPassword(Call call) {
        Instance instance = ownInstance(call);
        JsonObject change = call.jsonObject();
        JsonObject old = object(change, "oldCredentials");
        if (old == null || !matches(instance, str(old, "type"), str(old, "password"))) {
            throw ApiException.business("CHANGEPWD001", "Wrong old password");
        }
        JsonObject fresh = object(change, "newCredentials");
        checkNewCredentials(fresh, "CHANGEPWD002");
        instance.secrets.put(str(fresh, "type"), str(fresh, "password"));
        return null;
    }

    /** Body: Base64 of an X.509 EC public key, used to check fingerprint signatures. */
    Object publicKey(Call call) {
        Instance instance = ownInstance(call);
        try {
            instance.publicKey = KeyFactory.getInstance("EC")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(call.body.trim())));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            instance.publicKey = null;
            throw ApiException.business("MOB005", "Public key loading error");
        }
        return null;
    }

    Object verifyRecoveryCode(Call call) {
        Instance instance = instances.get(call.path("instanceId"));
        return instance != null && str(instance.client, "recoveryCode").equals(call.form("code"));
    }

    /** AuthCodeRequest {authData, code}: the new credentials replace the old ones. */
    Object resetPassword(Call call) {
        Instance instance = knownInstance(call.path("instanceId"));
        JsonObject request = call.jsonObject();
        if (!str(instance.client, "recoveryCode").equals(str(request, "code"))) {
            throw ApiException.business("MOB004", "Wrong recovery code");
        }
        JsonObject authData = object(request, "authData");
        checkNewCredentials(authData, "MOB004");
        instance.secrets.clear();
        instance.secrets.put(str(authData, "type"), str(authData, "password"));
        instance.failures = 0;
        return instance.id;
    }

    Object detach(Call call) {
        Instance instance = ownInstance(call);
        instances.remove(instance.id);
        sessions.values().removeIf(session -> session.instance == instance);
        BankServer.log("detached instance " + instance.id);
        return null;
    }

    Object updateFcmToken(Call call) {
        if (call.session != null) {
            call.instance().fcmToken = call.path("fcmToken");
        }
        return null;
    }

    // Client

    Object clientInfo(Call call) {
        JsonObject profile = new JsonObject();
        profile.addProperty("fullName", str(call.instance().client, "fullName"));
        profile.addProperty("phoneNumber", str(call.instance().client, "phoneNumber"));
        return profile;
    }

    /** CARD is active when the client has cards; BLIK is there when the client has BLIK accounts. */
    Object clientServices(Call call) {
        JsonObject client = call.instance().client;
        JsonArray services = new JsonArray();
        if (client.getAsJsonArray("cards").size() > 0) {
            services.add(service("CARD", "ACTIVE"));
        }
        if (client.has("blik")) {
            services.add(service("BLIK", blik.isActive(client) ? "ACTIVE" : "INACTIVE"));
        }
        return services;
    }

    private static JsonObject service(String name, String status) {
        JsonObject service = new JsonObject();
        service.addProperty("serviceName", name);
        service.addProperty("serviceStatus", status);
        service.add("serviceAttributes", new JsonObject());
        return service;
    }

    Object version(Call call) {
        String userAgent = call.exchange.getRequestHeaders().getFirst("User-Agent");
        JsonObject version = data.getAsJsonObject("version");
        if (userAgent != null && userAgent.contains("/")
                && compareVersions(userAgent.substring(userAgent.lastIndexOf('/') + 1), str(version, "required")) < 0) {
            throw ApiException.status(403, "The app version is too old");
        }
        return version;
    }

    void setVersion(String latest, String required) {
        JsonObject version = data.getAsJsonObject("version");
        version.addProperty("latest", latest);
        version.addProperty("required", required);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    // Messages

    Object messageIds(Call call) {
        JsonArray ids = new JsonArray();
        for (JsonElement message : sortedByDate(call.instance().client.getAsJsonArray("messages"), "date")) {
            ids.add(message.getAsJsonObject().get("id"));
        }
        return ids;
    }

    Object message(Call call) {
        for (JsonElement element : call.instance().client.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (str(message, "id").equals(call.path("messageId"))) {
                JsonObject result = new JsonObject();
                for (String key : new String[]{"id", "title", "body", "sender", "date", "type"}) {
                    result.add(key, message.get(key));
                }
                String colour = str(message, "headerColor");
                result.addProperty("headerImage", colour == null ? null
                        : Base64.getEncoder().encodeToString(Media.png(360, 120, colour)));
                return result;
            }
        }
        throw ApiException.status(404, "No such message");
    }

    UUID addMessage(String title, String body, String type) {
        UUID id = UUID.randomUUID();
        for (JsonObject client : clients) {
            JsonObject message = new JsonObject();
            message.addProperty("id", id.toString());
            message.addProperty("title", title);
            message.addProperty("body", body);
            message.addProperty("sender", bankName());
            message.addProperty("date", System.currentTimeMillis());
            message.addProperty("type", type);
            client.getAsJsonArray("messages").add(message);
        }
        return id;
    }

    void removeMessage(UUID id) {
        for (JsonObject client : clients) {
            for (java.util.Iterator<JsonElement> it = client.getAsJsonArray("messages").iterator(); it.hasNext(); ) {
                if (str(it.next().getAsJsonObject(), "id").equals(id.toString())) {
                    it.remove();
                }
            }
        }
    }

    byte[] publicKey() {
        Instance instance = latestInstance(clients.get(0));
        return instance == null || instance.publicKey == null ? null : instance.publicKey.getEncoded();
    }

    boolean isRegistered(String instanceId) {
        return instances.containsKey(instanceId);
    }

    void closeService(String serviceName) {
        JsonObject client = clients.get(0);
        if ("CARD".equals(serviceName)) {
            client.add("cards", new JsonArray());
        } else if ("BLIK".equals(serviceName)) {
            client.remove("blik");
            blik.close(client);
        }
    }

    void enrollBlik(String accountNumber) {
        blik.enroll(clients.get(0), accountNumber);
    }

    String fcmToken() {
        Instance instance = latestInstance(clients.get(0));
        return instance == null ? null : instance.fcmToken;
    }

    // Terminals

    Object nearbyTerminals(Call call) {
        double lat = Double.parseDouble(call.path("latitude"));
        double lng = Double.parseDouble(call.path("longitude"));
        boolean atms = "true".equals(call.query("atms"));
        boolean recyclers = "true".equals(call.query("recyclers"));
        TreeMap<Double, JsonObject> found = new TreeMap<>();
        for (JsonElement element : data.getAsJsonArray("terminals")) {
            JsonObject terminal = element.getAsJsonObject();
            int type = terminal.get("type").getAsInt();
            boolean typeOk = !atms && !recyclers || atms && (type == 2 || type == 5) || recyclers && (type == 4 || type == 5);
            boolean insuranceOk = (!"true".equals(call.query("insuranceComm")) || flag(terminal, "insuranceComm"))
                    && (!"true".equals(call.query("insuranceTravel")) || flag(terminal, "insuranceTravel"));
            double km = distanceKm(lat, lng, terminal.get("latitude").getAsDouble(), terminal.get("longitude").getAsDouble());
            if (typeOk && insuranceOk && km <= 50) {
                JsonObject location = new JsonObject();
                location.add("name", terminal.get("name"));
                location.add("lat", terminal.get("latitude"));
                location.add("lng", terminal.get("longitude"));
                found.put(km + found.size() * 1e-9, location);
            }
        }
        JsonArray result = new JsonArray();
        found.values().forEach(result::add);
        return result;
    }

    private static boolean flag(JsonObject object, String key) {
        return object.has(key) && object.get(key).getAsBoolean();
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    Object terminal(Call call) {
        for (JsonElement element : data.getAsJsonArray("terminals")) {
            JsonObject terminal = element.getAsJsonObject();
            if (str(terminal, "name").equals(call.path("name"))) {
                JsonObject result = terminal.deepCopy();
                result.remove("hours");
                List<String> days = new ArrayList<>();
                terminal.getAsJsonArray("hours").forEach(day -> days.add(day.getAsString()));
                JsonArray longs = new JsonArray();
                for (long value : Media.weekHours(days)) {
                    longs.add(value);
                }
                JsonObject access = new JsonObject();
                access.add("long", longs);
                result.add("clientAccess", access);
                return result;
            }
        }
        throw ApiException.status(404, "No such terminal");
    }

    // Themes and rules

    private JsonObject themeById(long id) {
        for (JsonElement element : data.getAsJsonArray("themes")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** BankTheme: colours as signed ARGB ints, images as Base64 PNG. */
    Object theme(Call call) {
        JsonObject theme = themeById(Long.parseLong(call.path("themeId")));
        if (theme == null) {
            throw ApiException.status(404, "No such theme");
        }
        JsonObject result = new JsonObject();
        for (String key : new String[]{"id", "bankId", "lastModified", "name"}) {
            result.add(key, theme.get(key));
        }
        for (String key : new String[]{"buttonEnabled", "buttonPressed", "elementActive", "elementInactive", "textOnBackgroundImage"}) {
            result.addProperty(key, (int) Long.parseLong(str(theme, key).substring(1), 16));
        }
        result.addProperty("backgroundImage", Base64.getEncoder().encodeToString(Media.png(360, 640, str(theme, "backgroundColor"))));
        result.addProperty("bankLogo", Base64.getEncoder().encodeToString(Media.png(96, 96, str(theme, "logoColor"))));
        return result;
    }

    /** BaseEntity {id, lastModified} of the card's theme; id null when the card has none. */
    Object themeInfo(Call call) {
        Instance instance = instances.get(call.path("instanceId"));
        JsonObject card = instance == null ? null : Cards.findCard(instance.client, call.path("cardId"));
        JsonObject theme = card == null || !card.has("themeId") ? null : themeById(card.get("themeId").getAsLong());
        JsonObject info = new JsonObject();
        info.add("id", theme == null ? JsonNull.INSTANCE : theme.get("id"));
        info.add("lastModified", theme == null ? JsonNull.INSTANCE : theme.get("lastModified"));
        return info;
    }

    /** The id (JSON string) of the newest document of a ChannelType. */
    Object latestRules(Call call) {
        JsonElement latest = null;
        for (JsonElement element : data.getAsJsonArray("rules")) {
            if (call.path("documentType").equals(str(element.getAsJsonObject(), "documentType"))) {
                latest = element.getAsJsonObject().get("id");
            }
        }
        if (latest == null) {
            throw ApiException.status(404, "No such document type");
        }
        return latest;
    }

    String publishRules(String documentType, String title) {
        JsonObject rules = new JsonObject();
        String id = UUID.randomUUID().toString();
        rules.addProperty("id", id);
        rules.addProperty("documentType", documentType);
        rules.addProperty("title", title);
        JsonArray text = new JsonArray();
        text.add("These rules replace the earlier version.");
        rules.add("text", text);
        data.getAsJsonArray("rules").add(rules);
        return id;
    }

    Object document(Call call) {
        for (JsonElement element : data.getAsJsonArray("rules")) {
            JsonObject rules = element.getAsJsonObject();
            if (str(rules, "id").equals(call.path("documentId"))) {
                List<String> lines = new ArrayList<>();
                rules.getAsJsonArray("text").forEach(line -> lines.add(line.getAsString()));
                return Media.pdf(str(rules, "title"), lines);
            }
        }
        throw ApiException.status(404, "No such document");
    }

    // For Cards and Blik

    /** The client's most recently registered instance, or null. */
    Instance latestInstance(JsonObject client) {
        Instance latest = null;
        for (Instance instance : instances.values()) {
            latest = instance.client == client ? instance : latest;
        }
        return latest;
    }

    JsonObject merchant(String name) {
        for (JsonElement merchant : data.getAsJsonArray("merchants")) {
            if (name.equals(str(merchant.getAsJsonObject(), "name"))) {
                return merchant.getAsJsonObject();
            }
        }
        return null;
    }

    BigDecimal fullAuthAbove() {
        return data.get("blikFullAuthAbove").getAsBigDecimal();
    }
}
