package com.landavia.planetmobile.android.api2;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response.Listener;
import com.google.gson.GsonBuilder;

import com.landavia.planetmobile.android.api.ApiErrorListener;
import com.landavia.planetmobile.android.api.ApiOperation;
import com.landavia.planetmobile.android.api.RequestParam;
import com.landavia.planetmobile.android.executor.CallerAwareExecutor;
import com.landavia.planetmobile.android.util.ListMultiMap;
import com.landavia.planetmobile.android.util.MultiMap;

import javax.ws.rs.core.MediaType;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * This class defines a builder for creating Api Requests. It is not thread safe.
 *
 * @param <T> The request response type
 */
public final class RequestBuilder<T> {
    private static final Charset UTF8 = StandardCharsets.UTF_8;
    private final ApiClient client;
    private final ApiOperation endpoint;
    private final Map<RequestParam, String> pathParams = new EnumMap<>(RequestParam.class);
    private final Listener<T> responseListener;
    private final Map<String, String> formParams = new HashMap<>();
    private final MultiMap<String, String> queryParams = new ListMultiMap<>();
    /**
     * Stays null unless errorListener is called.
     */
    private ErrorListener errorListener;
    /**
     * With this default, a body is serialized to JSON with Gson; any other content type sends
     * body.toString().
     */
    private MediaType contentType = MediaType.APPLICATION_JSON_TYPE;
    private boolean runOnMain;

    RequestBuilder(ApiClient client, ApiOperation endpoint, Listener<T> responseListener) {
        this.client = client;
        this.endpoint = endpoint;
        this.responseListener = responseListener;
    }

    private static String buildUrl(String url, MultiMap<String, String> queryParams) {
        StringBuilder sb = new StringBuilder(url);
        // With no query parameters, the URL is returned unchanged, without a '?'.
        if(queryParams == null || queryParams.isEmpty()) return sb.toString();
        sb.append('?');
        for (Map.Entry<String, Collection<String>> entry : queryParams.entrySet()) {
            for (String value : entry.getValue()) {
                // Only values are URL-encoded; keys are appended as they are. For example, a=[1,2]
                // and b=["x y"] give "?a=1&a=2&b=x+y".
                sb.append(entry.getKey()).append('=').append(encodeValue(value)).append('&');
            }
        }
        // Drops the trailing '&'. If every value list was empty, the character removed is the '?'
        // itself.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    private Request<T> createRequest(int method, Type type) {
        return createBodyRequest(method, type, null);
    }

    private Request<T> createBodyRequest(int method, Type type, Object body) {
        // A request carries either form parameters or a body object, never both.
        if (body != null && !formParams.isEmpty()) {
            throw new IllegalStateException("Form params and JSON payload cannot be present in same request");
        }
        final Map<String, String> params = formParams;
        return new JsonRequest<T>(
                method,
                getUrl(),
                getResponseListener(),
                errorListener,
                type) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                return body != null
                        ? (MediaType.APPLICATION_JSON_TYPE.equals(contentType)
                        ? new GsonBuilder().create().toJson(body)
                        : body.toString()).getBytes(StandardCharsets.UTF_8)
                        : super.getBody();
            }

            @Override
            public String getBodyContentType() {
                // Built from the two parts of the content type joined by '/'. Without a body,
                // Volley's form content type applies.
                return body != null ? contentType.getType() + '/' + contentType.getSubtype() : super.getBodyContentType();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returning Volley's default when empty keeps the request body empty instead of an
                // empty form.
                return params.isEmpty() ? super.getParams() : params;
            }
        };
    }

    private Listener<T> getResponseListener() {
        if (runOnMain) {
            // When runOnMain is set, delivery is handed to CallerAwareExecutor instead of calling
            // the listener directly.
            return this::deliverResponse;
        } else {
            return responseListener;
        }
    }

    private void deliverResponse(T response) {
        CallerAwareExecutor.execute(() -> invokeListener(response));
    }

    private void invokeListener(T response) {
        responseListener.onResponse(response);
    }

    private static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, UTF8.name());
        } catch (UnsupportedEncodingException error) {
            // UTF-8 is a standard charset, so this is not expected to run.
            throw new RequestException(String.format("Unsupported encoding: %s", UTF8));
        }
    }

    /**
     * Returns assembled endpoint url
     *
     * @return assembled endpoint url
     */
    public String getUrl() {
        final String url = endpoint.setPathParams(pathParams);
        // The path parameters are substituted first, and the query string is then appended to that
        // path.
        return client.getBaseUrl() + buildUrl(url, queryParams);
    }

    /**
     * Defines the serialization type that will be used for JSON request body.
     *
     * @param contentType media type that will be used to create request payload
     * @return this builder
     * @throws NullPointerException if contentType is null
     */
    public RequestBuilder<T> type(MediaType contentType) {
        Objects.requireNonNull(contentType, "ContentType can not be null");
        this.contentType = contentType;
        return this;
    }

    /**
     * Execute DELETE request
     *
     * @param type Type Token for the desired type of response
     */
    public void delete(TypeToken<T> type) {
        Request<T> request = createRequest(Request.Method.DELETE, type.getType());
        client.addToQueue(request);
    }

    /**
     * Adds a new form parameter to this request
     *
     * @param param Param to set
     * @param value parameter value
     * @return this builder
     */
    public RequestBuilder<T> sensitiveParam(RequestParam param, String value) {
        // Keyed by the parameter's string value, so adding the same param again replaces the
        // earlier value.
        this.formParams.put(param.getValue(), value);
        return this;
    }

    /**
     * Execute get request
     *
     * @param type Type Token for the desired type of response
     */
    public void get(TypeToken<T> type) {
        Request<T>  request = createRequest(Request.Method.GET, type.getType());
        client.addToQueue(request);
    }

    /**
     * Defines the errorListener to be used for this specific request
     *
     * @param listener Error Listener
     * @return this builder
     */
    public RequestBuilder<T> errorListener(ApiErrorListener listener) {
        this.errorListener = new ErrorListener(client.getContext(), listener);
        return this;
    }

    /**
     * True if you wish to deliver the request response on the main thread,
     * false otherwise.
     *
     * @param runOnMain True if you wish to deliver the Request response on
     *                  the main thread, false otherwise.
     * @return this builder
     */
    public RequestBuilder<T> flag(boolean runOnMain) {
        this.runOnMain = runOnMain;
        return this;
    }

    /**
     * Adds a new URL param to this request
     *
     * @param param Param to set
     * @param value param value
     * @return this builder
     */
    public RequestBuilder<T> param(RequestParam param, String value) {
        // Keyed by the enum itself, so adding the same param again replaces the earlier value.
        this.pathParams.put(param, value);
        return this;
    }

    /**
     * Execute post request
     *
     * @param type Type Token for the desired type of response
     */
    public void post(TypeToken<T> type) {
        // Without a body, any form parameters become the POST body.
        postBody(type, null);
    }
    
    public void postBody(TypeToken<T> type, Object body) {
        Request<T> request = createBodyRequest(Request.Method.POST, type.getType(), body);
        client.addToQueue(request);
    }

    public void put(TypeToken type, Object body) {
        Request<T> request = createBodyRequest(Request.Method.PUT, type.getType(), body);
        client.addToQueue(request);
    }

    /**
     * Adds a new query parameter to this request. Can be used to add multi-valued parameter.
     *
     * @param param URL param to set
     * @param value parameter value
     * @return this builder
     */
    public RequestBuilder<T> paramValues(RequestParam param, Collection<String> value) {
        this.queryParams.put(param.getValue(), value);
        return this;
    }

    /**
     * Adds a new query parameter to this request. Can be used to add multi-valued parameter.
     *
     * @param param URL param to set
     * @param value parameters values
     * @return this builder
     */
    public RequestBuilder<T> queryParam(RequestParam param, String ... value) {
        // With no values, the key is left out of the URL entirely.
        this.queryParams.put(param.getValue(), Arrays.asList(value));
        return this;
    }

    public RequestBuilder<T> paramMap(Map<String, String> params) {
        for(Map.Entry<String, String> entry : params.entrySet()) {
            // Each entry adds one single-valued parameter.
            this.queryParams.add(entry.getKey(), entry.getValue());
        }
        return this;
    }
}
