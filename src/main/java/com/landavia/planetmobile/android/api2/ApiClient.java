package com.landavia.planetmobile.android.api2;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.api.ApiOperation;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

/**
 * Entry point to API calls
 */
public final class ApiClient implements PlanetMobileApplication.ComponentCleanable, PlanetMobileApplication.ForegroundListener {
    private final CookieManager cookieManager;
    private final Context context;
    private final RequestQueue requestQueue;

    /**
     * Shared by every request. Each attempt times out after 10 s, and the first failure is final.
     */
    private static final RetryPolicy retryPolicy = new NoRetryPolicy();

    /**
     * Creates new instance of ApiClient. Avoid creating more than one ApiClient instance.
     *
     * @param context the application context, used to register itself for cleanup
     *                and to create the request queue
     */
    public ApiClient(Context context) {
        // Must be the PlanetMobileApplication instance, or the cast below throws
        // ClassCastException.
        this.context = context;

        // The default cookie handler is process-wide, and HttpURLConnection consults it for
        // session cookies. A second ApiClient replaces it, and this instance's clearCookies would
        // then clear a store no longer in use.
        this.cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);

        ((PlanetMobileApplication) context).addComponentCleaner(this);

        this.requestQueue = Volley.newRequestQueue(context);
        this.requestQueue.start();
    }

    @Override
    public void clearComponent() {
        cancelAll();
    }

    @Override
    public void onForegroundChanged(boolean isForeground) {
        // Pending calls are dropped whenever the app leaves the foreground. Their listeners get no
        // callback.
        if (!isForeground) {
            cancelAll();
        }
    }

    /**
     * Cancels all currently active calls and clears the queue
     */
    public void cancelAll() {
        // The filter matches every request, so nothing queued or in flight survives.
        requestQueue.cancelAll(request1 -> true);
    }

    /**
     * Clears cookies from the application storage
     */
    public void clearCookies() {
        cookieManager.getCookieStore().removeAll();
    }

    void addToQueue(Request<?> request) {
        // Overrides Volley's default retries, so no request is ever retried.
        request.setRetryPolicy(retryPolicy);
        requestQueue.add(request);
    }

    /**
     * Returns Base API url to which all API requests should be relative.
     *
     * @return API base url
     */
    public String getBaseUrl() {
        // There is no trailing slash, so endpoint paths must begin with their own separator.
        return System.getProperty("planetmobile.api.url", "https://mobile-api.example/FrontMobile");
    }

    /**
     * Returns Context object, which can be used to resolve app-specific resources
     *
     * @return the context given at creation
     */
    public Context getContext() {
        return context;
    }

    /**
     * Creates new RequestBuilder for given endpoint operation
     *
     * @param endpoint given operation
     * @param listener default listener for Completion Events
     * @param <T>      generic parameter type indicating the result of the API call
     * @return a new RequestBuilder
     */
    public <T> RequestBuilder<T> newRequestBuilder(ApiOperation endpoint, Listener<T> listener) {
        return new RequestBuilder<>(this, endpoint, listener);
    }

    private static class NoRetryPolicy implements RetryPolicy
    {
        @Override
        public int getCurrentTimeout() {
            // 10 s, which is 10000 ms.
            return (int) TimeUnit.SECONDS.toMillis(10);
        }

        @Override
        public int getCurrentRetryCount() {
            return 0;
        }

        @Override
        public void retry(VolleyError error) throws VolleyError {
            // Rethrowing at once turns the first timeout or error into the delivered failure.
            throw error;
        }
    }
}
