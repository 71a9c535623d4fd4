// Stand-in for the bank's backend (test stub): one request as its handlers see it.
package bankstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Call {

    final HttpExchange exchange;
    final Map<String, String> pathParams;
    final String body;
    final Bank.Session session;
    private final Map<String, List<String>> query;
    private final Map<String, List<String>> form;

    Call(HttpExchange exchange, Map<String, String> pathParams, String body, Bank.Session session) {
        this.exchange = exchange;
        this.pathParams = pathParams;
        this.body = body;
        this.session = session;
        this.query = parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? parse(body) : Collections.emptyMap();
    }

    String path(String name) {
        return pathParams.get(name);
    }

    String query(String name) {
        List<String> values = queryAll(name);
        return values.isEmpty() ? null : values.get(0);
    }

    List<String> queryAll(String name) {
        return query.getOrDefault(name, Collections.emptyList());
    }

    String form(String name) {
        List<String> values = form.getOrDefault(name, Collections.emptyList());
        return values.isEmpty() ? null : values.get(0);
    }

    /** The JSON body, or null when there is none. */
    JsonElement json() {
        if (body == null || body.isEmpty()) {
            return null;
        }
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            throw ApiException.status(400, "Malformed JSON body");
        }
    }

    JsonObject jsonObject() {
        JsonElement json = json();
        if (json == null || !json.isJsonObject()) {
            throw ApiException.status(400, "A JSON object body is required");
        }
        return json.getAsJsonObject();
    }

    /** The instance of the session; the route has already checked that there is one. */
    Bank.Instance instance() {
        return session.instance;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, List<String>> parse(String encoded) {
        Map<String, List<String>> result = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return result;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            result.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return result;
    }
}
