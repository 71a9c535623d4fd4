/*
 * Volley request that decodes the response body with the charset from its headers and turns it
 * into the caller's result type. JSON bodies go through one shared Gson configured with adapters
 * for dates, byte arrays and several app model types; other content types are delivered as the raw
 * text. RequestBuilder subclasses it to supply bodies and form params, and wires in its listener
 * and ErrorListener. Each request sends a fixed User-Agent header.
 */
package com.landavia.planetmobile.android.api2;

import android.annotation.SuppressLint;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.landavia.planetmobile.android.json.AuthDetailsSerializer;
import com.landavia.planetmobile.android.json.Base64ByteArrayAdapter;
import com.landavia.planetmobile.android.json.DateAdapter;
import com.landavia.planetmobile.android.json.LocalDateDeserializer;
import com.landavia.planetmobile.android.json.LocalDateTimeDeserializer;
import com.landavia.planetmobile.android.json.LongArrayDeserializer;
import com.landavia.planetmobile.android.json.NumberEnumDeserializer;
import com.landavia.planetmobile.android.json.TransactionDeserializer;
import com.landavia.planetmobile.android.util.MapUtils;

import terminal.availability.Terminal;
import terminal.availability.TerminalAvailability;
import app.payment.model.PinDetails;
import app.payment.model.TransactionResult;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

/**
 * A Request for parsing JSON files by GSON.
 */
public class JsonRequest<T> extends Request<T> {
    protected static final String TAG = JsonRequest.class.getSimpleName();

    /**
     * A reflective Type rather than a Class, so generic results such as the List or Map types from
     * TypeToken keep their element types.
     */
    private final Type responseType;
    private final Listener<T> listener;
    /**
     * Built once and shared by every request; Gson instances can be used concurrently from
     * Volley's worker threads.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateAdapter())
            .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeDeserializer())
            .registerTypeAdapter(LocalDate.class, new LocalDateDeserializer())
            .registerTypeAdapter(byte[].class, new Base64ByteArrayAdapter())
            .registerTypeAdapter(TerminalAvailability.class, new LongArrayDeserializer())
            .registerTypeAdapter(Terminal.TerminalType.class, new NumberEnumDeserializer())
            .registerTypeAdapter(PinDetails.class, new AuthDetailsSerializer())
            .registerTypeAdapter(TransactionResult.class, new TransactionDeserializer())
            .create();

    /**
     * Create an JSON request with a custom method.
     *
     * @param method        the HTTP method to use
     * @param url           URL to fetch the JSON at
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     * @param responseType  Type of the response object
     */
    @SuppressLint("NewApi")
    public JsonRequest(int method, String url,
                       Listener<T> listener, Response.ErrorListener errorListener, Type responseType) {
        super(method, url, errorListener);
        this.responseType = responseType;
        this.listener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            String contentType = response.headers.get("Content-Type");
            final Object content;
            // A header like application/json; charset=utf-8 still takes the Gson path, as does a
            // missing header; for text/plain the decoded string itself becomes the result, so T
            // must be String there.
            if (contentType != null && !contentType.startsWith("application/json")) {
                content = json;
            } else {
                content = GSON.fromJson(json, responseType);
            }
            return Response.success((T) content, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // This error has no network response, so ErrorListener reports it as a generic
            // ApiError.
            return Response.error(new VolleyError("Unsupported encoding"));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Runs on Volley's delivery thread, which for a queue from Volley.newRequestQueue is the
        // main thread.
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {
        // No other headers are added; the map holds only this entry.
        return MapUtils.singletonMap("User-Agent", "bs-pay-android/0.71");
    }
}
