/*
 * Post-login router that first asks the API whether a PIN is defined and, if not, opens PIN
 * creation and waits for it to return. It then loads the client's assigned services and starts
 * exactly one screen in a new cleared task: contact, BLIK-only, cards, or messages when a latest
 * message was found at creation. API errors on either call still lead to routing, so the user is
 * never left on this screen.
 */
package com.landavia.planetmobile.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.service.info.ServiceInfo;
import app.service.info.ServiceName;
import app.service.info.ServiceStatus;

import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.blik.BlikSoloActivity;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.contact.ContactActivity;
import com.landavia.planetmobile.android.messages.MessageItem;
import com.landavia.planetmobile.android.messages.MessageManager;
import com.landavia.planetmobile.android.messages.MessagesActivity;
import com.landavia.planetmobile.android.settings.pinchange.PinChangeActivity;

import java.util.Collections;
import java.util.List;

public class MainActivity extends InjectableActivity {

    protected static final String TAG = MainActivity.class.getSimpleName();

    MessageManager messagesProvider;

    PlanetApi pinService;

    /**
     * Set in onAuthenticatedCreate and read when routing; null sends the user to the cards screen
     * instead of messages.
     */
    private MessageItem pendingMessage = null;

    private void checkPinDefined() {
        pinService.getPinDefinitionState(this::onPinDefinedResult,
                this::onPinCheckError);
    }

    private void startWithFlags(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void onPinDefinedResult(Boolean pinDefined) {
        Log.i(TAG, String.format("Is PIN password defined? %b", pinDefined));

        if (pinDefined) {
            loadServices();
        } else {
            Intent intent = new Intent(getApplicationContext(), PinChangeActivity.class);
            intent.putExtra("EXTRA_PIN_CHANGE_MODE", PinChangeActivity.PinMode.NEW_PIN);

            // Request code 1000 is matched in onActivityResult, which then continues by loading
            // services.
            startActivityForResult(intent, 1000);
        }
    }

    private void onPinCheckError(ApiError error) {
        Log.e(TAG, String.format("An error occurred while checking PIN [errorCode=%s]: %s", error.getReason(), error.getMessage()));
        // A failed PIN check does not block the user; routing continues as if the PIN were
        // defined.
        loadServices();
    }

    private void onServicesLoaded(List services) {
        routeByServices(services);
    }

    private void onServicesError(ApiError error) {
        logServiceError(error);
        // An empty list leaves both flags null, so a failed service load always routes to
        // ContactActivity.
        routeByServices(Collections.emptyList());
    }

    private void loadServices() {
        pinService.getClientAssignedServices(this::onServicesLoaded,
                this::onServicesError);
    }

    private void logServiceError(ApiError error) {
        Log.e(TAG, String.format("An error occurred while loading assigned services [errorCode=%s]: %s", error.getReason(), error.getMessage()));
    }

    private void routeByServices(List<ServiceInfo> services) {
        Intent appIntent;

        Log.d(TAG, String.format("Client services loaded"));

        // Null means the service is absent from the list, which routing treats differently from a
        // present but inactive service; a duplicated entry overwrites the earlier status.
        Boolean cardActive = null;
        Boolean blikActive = null;

        for (ServiceInfo info : services) {
            if (info.getServiceName() == app.service.info.ServiceName.CARD) {
                cardActive = info.getServiceStatus() == ServiceStatus.ACTIVE;
            }
            if (info.getServiceName() == app.service.info.ServiceName.BLIK) {
                blikActive = info.getServiceStatus() == ServiceStatus.ACTIVE;
            }
        }

        if (blikActive == null && cardActive == null) {
            appIntent = new Intent(getApplicationContext(), ContactActivity.class);
        } else if ((cardActive == null || !cardActive) && blikActive != null) {
            appIntent = new Intent(getApplicationContext(), BlikSoloActivity.class);
            appIntent.putExtra("EXTRA_IS_BLIK_ACTIVE", blikActive);
        } else {
            // Reached when the card service is active, or listed without any BLIK entry, and then
            // the pending message decides between messages and cards.
            if (pendingMessage == null) {
                appIntent = new Intent(getApplicationContext(), CardsActivity.class);
            } else {
                appIntent = new Intent(getApplicationContext(), MessagesActivity.class);
                appIntent.putExtra("android.intent.extra.MESSAGE_OBJECT", pendingMessage.getId());
            }
        }

        startWithFlags(appIntent);
    }

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);

        // With the refresh flag present no latest message is fetched, so routing cannot go to
        // messages.
        if (!getIntent().hasExtra("android.intent.extra.REFRESH_APP_FLAG")) {
            pendingMessage = messagesProvider.getLatestMessage();
        }

        checkPinDefined();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles only the login request code, so it must run first to resume
        // creation after login.
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for the PIN request, including cancellation, continues with loading
        // services.
        if (requestCode == 1000) {
            loadServices();
        }
    }
}
