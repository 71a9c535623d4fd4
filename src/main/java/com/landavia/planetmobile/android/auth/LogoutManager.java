/*
 * Logs the user out on the server and then clears the local session state whatever the server
 * answered. logout runs the onLogoutStart hook and sends the request. Both the success and the
 * failure callback reach finishLogout. That method resets the executor, cancels pending network
 * calls, clears cookies and marks the app as not in the foreground, and only then notifies the
 * caller.
 */
package com.landavia.planetmobile.android.auth;

import android.content.Context;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.api2.ApiClient;
import com.landavia.planetmobile.android.di.AppComponent;
import com.landavia.planetmobile.android.executor.CallerAwareExecutor;

public class LogoutManager {

    private final PlanetApi apiClient;

    /**
     * Network client whose pending calls and cookies are cleared in finishLogout.
     */
    private final ApiClient sessionStore;

    private final Context context;

    public LogoutManager(Context context) {
        this.context = context;
        AppComponent appComponent = ((PlanetMobileApplication) context.getApplicationContext()).getAppComponent();
        this.apiClient = appComponent.getPlanetApi();
        this.sessionStore = appComponent.getNetwork();
    }

    public interface LogoutCallback {
        void onComplete();
    }

    // Hook run before the logout request; does nothing by default.
    public void onLogoutStart() {
    }

    public void logout(LogoutCallback callback) {
        onLogoutStart();
        apiClient.logout(action -> onLogoutSuccess(callback, action), error -> onLogoutFailure(callback, error));
    }

    private void onLogoutSuccess(LogoutCallback callback, Void action) {
        finishLogout(callback);
    }

    private void onLogoutFailure(LogoutCallback callback, ApiError error) {
        finishLogout(callback);
    }

    /**
     * Public so callers can clear local state without contacting the server; a null callback is
     * accepted and simply skipped.
     */
    public void finishLogout(LogoutCallback callback) {
        CallerAwareExecutor.reset();
        sessionStore.cancelAll();
        sessionStore.clearCookies();
        ((PlanetMobileApplication) context.getApplicationContext()).setForeground(false);
        if (callback != null) {
            callback.onComplete();
        }
    }

}
