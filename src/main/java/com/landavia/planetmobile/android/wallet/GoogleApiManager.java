package com.landavia.planetmobile.android.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.GoogleApiClient;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * Class responsible for managing {@link com.google.android.gms.common.api.GoogleApiClient} client
 * creation. Keeps track of all clients created for the application.
 */
public final class GoogleApiManager {

    static final String TAG = GoogleApiManager.class.getSimpleName();

    /**
     * All clients created so far.
     */
    private static final List<GoogleApiClient> clients = new ArrayList<>();

    private GoogleApiManager() {

    }

    /**
     * Resolves a {@link GoogleApiClient} client for given context. It is a
     * singleton per {@link Context} instance.
     * In case context does not match a previously created one - new instance of a client
     * will be constructed and registered in manager.
     *
     * @param context context
     * @return client instance for given context
     */
    public static synchronized GoogleApiClient getClient(Context context) {
        // Matching is by identity of getContext() against context, so a distinct Context object always gets
        // a new client. Every client stays in the list until disconnectClient removes it.
        for (GoogleApiClient client : clients) {
            if (client.getContext() == context) {
                return client;
            }
        }
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context)
                .addApi(com.google.android.gms.tapandpay.TapAndPay.TAP_AND_PAY_API);
        // Only a context that is a FragmentActivity gets the failure handler registered; other contexts get no
        // handler at all.
        if (context instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) context;
            builder.enableAutoManage(activity, new GoogleApiManager.ConnectionFailedHandler(activity));
        }
        GoogleApiClient newClient = builder.build();
        clients.add(newClient);
        return newClient;
    }

    /**
     * Unregisters client and disconnects it from google play services.
     *
     * @param client client to be removed
     */
    public static void disconnectClient(GoogleApiClient client) {
        // Removed first, so a later getClient for the same context builds a fresh client.
        clients.remove(client);
        if (client.getContext() instanceof FragmentActivity) {
            client.stopAutoManage(((FragmentActivity) client.getContext()));
        }
        // disconnect is called only while isConnected() reports true.
        if (client.isConnected()) {
            client.disconnect();
        }
    }

    /**
     * Client connection failure handler. Handles the failures and opens appropriate dialogs with error message.
     */
    private static class ConnectionFailedHandler implements GoogleApiClient.OnConnectionFailedListener {
        private final Activity activity;

        public ConnectionFailedHandler(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            Dialogs.PopupDialogBuilder builder = Dialogs.popupBuilder(activity)
                    .setTitle(R.string.popup_header_error)
                    .setButtonRes(R.string.popup_button_error_ok);
            // Each case either shows a dialog or returns; only the cases that break reach the
            // popup and the log entry below.
            switch (connectionResult.getErrorCode()) {
                case 4:
                case 6:
                case 19:
                    // When hasResolution() is false nothing is shown or logged. A failed send is swallowed.
                    try {
                        if (connectionResult.hasResolution()) {
                            connectionResult.startResolutionForResult(activity, 111);
                        }
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                    return;
                case 1:
                case 2:
                case 3:
                    // Shows the dialog that GoogleApiAvailability builds for the code, with the same request code
                    // 111 as above.
                    com.google.android.gms.common.GoogleApiAvailability
                            .getInstance()
                            .getErrorDialog(activity, connectionResult.getErrorCode(), 111)
                            .show();
                    return;
                case 5:
                    builder.setMessage(R.string.google_api_client_invalid_account);
                    break;
                case 7:
                    builder.setMessage(R.string.google_api_client_network_error);
                    break;
                case 8:
                case 10:
                case 16:
                case 20:
                    builder.setMessage(R.string.google_api_client_general_error);
                    break;
                case 9:
                    builder.setMessage(R.string.google_api_client_invalid_service_version);
                    break;
                case 14:
                    builder.setMessage(R.string.google_api_client_timeout);
                    break;
                case 17:
                    builder.setMessage(R.string.google_api_client_sign_in_failed);
                    break;
                case 18:
                    builder.setMessage(R.string.google_api_client_service_updating);
                    break;
                // Codes not listed are dropped without a dialog or a log entry.
                default:
                    return;
            }
            builder.show();
            Log.e(GoogleApiManager.TAG, String.format(
                    "Google API client connection failed [code=%s]: %s",
                    connectionResult.getErrorCode(),
                    connectionResult.getErrorMessage()));
        }
    }
}
