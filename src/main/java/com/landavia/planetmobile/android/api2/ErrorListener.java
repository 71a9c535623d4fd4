/*
 * Turns Volley failures into ApiErrorListener callbacks for requests built by RequestBuilder.
 * Failures without an HTTP response, and most status codes, are wrapped in a generic ApiError. A
 * 401 without the login-failure header is handled as an expired session: logout runs and
 * MainActivity is started instead of notifying the callback. A 525 carries a JSON ApiError body,
 * which is parsed and passed on when possible.
 */
package com.landavia.planetmobile.android.api2;

import android.content.Context;
import android.content.Intent;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.ApiErrorListener;
import com.landavia.planetmobile.android.auth.LogoutManager;

import java.io.UnsupportedEncodingException;

class ErrorListener implements Response.ErrorListener
{
    private final Context context;
    private final ApiErrorListener callback;

    ErrorListener(final Context context, final ApiErrorListener listener)
    {
        this.context = context;
        this.callback = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        NetworkResponse response = error.networkResponse;
        // Timeouts and connection failures carry no network response, so there is no status to
        // inspect.
        if (response == null)
        {
            callback.onError(new ApiError(error));
            return;
        }
        switch (response.statusCode)
        {
            case 401:
                // With the header present, the 401 goes to the callback like any other error;
                // without it, the callback is skipped and the user is sent back through logout.
                if (!response.headers.containsKey("X-Login-Fail-Reason"))
                {
                    PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
                    LogoutManager logoutManager = app.getAppComponent().getLogoutManager();
                    logoutManager.onLogoutStart();
                    logoutManager.finishLogout(null);
                    Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                            | Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("android.intent.extra.SESSION_EXPIRED", true);
                    context.getApplicationContext().startActivity(intent);
                }
                else
                {
                    callback.onError(new ApiError(error));
                }
                break;
            case 525:
                try
                {
                    // The charset comes from the Content-Type header, falling back to Volley's
                    // default when none is given.
                    String data = new String(
                            response.data,
                            HttpHeaderParser.parseCharset(response.headers));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    Gson gson = gsonBuilder.create();
                    ApiError apiError = gson.fromJson(data, ApiError.class);
                    // Gson returns null for an empty body, and in that case the generic error is
                    // reported.
                    callback.onError(apiError != null ? apiError : new ApiError(error));
                }
                catch (UnsupportedEncodingException | JsonParseException e)
                {
                    // If the charset is unknown or the body cannot be parsed, the generic error is
                    // reported instead of the server's payload.
                    callback.onError(new ApiError(error));
                }
                break;
            default:
                callback.onError(new ApiError(error));
        }
    }
}
