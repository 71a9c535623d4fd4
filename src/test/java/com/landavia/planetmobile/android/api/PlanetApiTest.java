package com.landavia.planetmobile.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.auth.model.AuthRequest;
import app.auth.model.AuthType;
import app.auth.model.CredentialChange;
import app.auth.model.Credentials;
import app.auth.model.DeviceInfo;

import com.android.volley.Response.Listener;
import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.activity.MainActivity;

import org.junit.Test;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

/** PlanetApi through the real ApiClient, RequestBuilder and Volley against the bank's stand-in. */
public class PlanetApiTest extends AppTestBase {

    private final PlanetApi api = app().getAppComponent().getPlanetApi();

    /** A good login opens a session that later calls carry; a bad one hands the server's reason to the caller. */
    @Test
    public void loginGoodAndBad() {
        String instanceId = register();
        ApiError bad = (ApiError) call((ok, error) -> api.login(AuthType.PIN, "0000", ok, error));
        assertTrue(bad.isUnauthorized());
        assertEquals("FAILED", bad.getMessage());
        assertNull(started());

        assertNull(call((ok, error) -> api.login(AuthType.PIN, PIN, ok, error)));
        List<?> cards = (List<?>) call(api::getUserCards);
        assertEquals(3, cards.size());
        assertTrue(bank.calls().contains("POST /api/auth/" + instanceId + "/login/PIN -> 204"));
    }

    /**
     * 401 without X-Login-Fail-Reason: the caller hears nothing, the app logs out (cookies gone) and
     * MainActivity comes up flagged SESSION_EXPIRED.
     */
    @Test
    public void expiredSessionLogsOut() {
        register();
        call((ok, error) -> api.login(AuthType.PIN, PIN, ok, error));
        assertFalse(cookies().getCookies().isEmpty());
        bank.expireSessions();

        AtomicReference<Object> heard = new AtomicReference<>();
        api.getUserCards(heard::set, heard::set);
        Intent main = waitFor(this::started);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("android.intent.extra.SESSION_EXPIRED", false));
        assertTrue(cookies().getCookies().isEmpty());
        assertNull(heard.get());
    }

    private static CookieStore cookies() {
        return ((CookieManager) CookieHandler.getDefault()).getCookieStore();
    }

    /** A 525 business error reaches the caller with its reason; no answer at all gives an error without a status. */
    @Test
    public void businessErrorAndNoAnswer() {
        register();
        call((ok, error) -> api.login(AuthType.PIN, PIN, ok, error));
        CredentialChange change = new CredentialChange();
        change.oldCredentials = Credentials.withPin("9999");
        change.newCredentials = Credentials.withPin("1357");
        ApiError business = (ApiError) call((ok, error) -> api.modifyPassword(change, ok, error));
        assertEquals("CHANGEPWD001", business.getReason());
        assertNotNull(business.getMessage());

        System.setProperty("planetmobile.api.url", "http://127.0.0.1:1/api");
        ApiError none = (ApiError) call(api::getLatestVersion);
        assertNull(none.getReason());
        assertFalse(none.isForbidden() || none.isUnauthorized());
    }

    /** Registers this installation with a code the bank issues and a PIN; returns the instance id. */
    private String register() {
        String instanceId = app().getAppComponent().getSession().createInstanceId();
        DeviceInfo device = new DeviceInfo();
        device.setInstanceId(instanceId);
        AuthRequest request = new AuthRequest();
        request.setAuthData(Credentials.withPin(PIN));
        request.setCode(bank.issueRegistrationCode());
        request.setDeviceInfo(device);
        assertEquals(instanceId, call((ok, error) -> api.registerAccount(request, ok, error)));
        return instanceId;
    }

    /** Makes the call and waits for its answer: the value (null for none) or the ApiError. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object call(BiConsumer<Listener, ApiErrorListener> call) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        call.accept(value -> result.set(new Object[] {value}), error -> result.set(new Object[] {error}));
        return waitFor(result::get)[0];
    }

    private Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }
}
