package com.landavia.planetmobile.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.auth.model.AuthType;
import app.auth.model.Credentials;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;
import com.landavia.planetmobile.android.cards.CardsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyStore;

/** A2 login (PIN, fingerprint, failures, session expiry) and A3 operation authentication. */
public class AuthTest extends AppTestBase {

    /** A2: log out from the cards screen, start again, log in with the PIN: the cards screen opens. */
    @Test
    public void a2_logOutThenLogInWithPin() {
        MainActivity main = logOutAndStartAgain(registerAndLogin());
        assertEquals(CardsActivity.class, login(main, PIN).getClass());
    }

    /** A wrong PIN shows the server's reason and clears the field for the next try. */
    @Test
    public void wrongPinShowsReasonAndClearsField() {
        LoginActivity login = next(logOutAndStartAgain(registerAndLogin()), LoginActivity.class);
        type(login, "1111");
        answer(string(R.string.login_failed_reason_failed), R.id.btn_dialog);
        assertEquals("", ((EditText) login.findViewById(R.id.etPin)).getText().toString());
        type(login, PIN);
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /** Back on the login screen opens nothing behind it: the main screen does not route, the cards screen stays empty. */
    @Test
    public void backOnLoginLeavesGatedScreensClosed() {
        MainActivity main = logOutAndStartAgain(registerAndLogin());
        LoginActivity login = next(main, LoginActivity.class);
        login.onBackPressed();
        returnResult(main, login);
        settle(1000);
        assertNull(shadowOf(main).getNextStartedActivity());
        CardsActivity cards = start(CardsActivity.class, new Intent(app(), CardsActivity.class));
        LoginActivity cardsLogin = next(cards, LoginActivity.class);
        cardsLogin.onBackPressed();
        returnResult(cards, cardsLogin);
        assertNull(cards.findViewById(R.id.details_fragment_container));
    }

    /** A2 session expiry: a call answered 401 without a reason logs out, and the login says why. */
    @Test
    public void expiredSessionSendsUserBackToLogin() {
        registerAndLogin();
        bank.expireSessions();
        // still logged in, the main screen asks the server whether a PIN is set and gets 401
        MainActivity main = next(launch(), MainActivity.class);
        MainActivity expired = next(main, MainActivity.class);
        assertTrue(expired.getIntent().getBooleanExtra("android.intent.extra.SESSION_EXPIRED", false));
        LoginActivity login = next(expired, LoginActivity.class);
        assertEquals(string(R.string.login_session_expired), ShadowToast.getTextOfLatestToast());
        type(login, PIN);
        waitUntil(login::isFinishing);
    }

    /** Fingerprint login turned on: screen lock, a finger enrolled, key made, public key at the bank. */
    private Activity registerWithFingerprintLogin() {
        device(true, true);
        Activity cards = registerAndLogin();
        boolean[] on = {false};
        app().getAppComponent().getFingerprint().enable(new FingerprintAuthManager.SetupListener() {
            @Override
            public void onSuccess() {
                on[0] = true;
            }

            @Override
            public void onError(String message) {
                fail(message);
            }
        });
        waitUntil(() -> on[0]);
        return cards;
    }

    /** The operation screen as a caller starts it for a result. */
    private OperationAuthenticationActivity startOperationAuthentication(Activity caller) {
        return start(OperationAuthenticationActivity.class, new Intent(caller, OperationAuthenticationActivity.class));
    }

    private static void loseFingerprintKey() throws Exception {
        KeyStore keys = KeyStore.getInstance("AndroidKeyStore");
        keys.load(null);
        keys.deleteEntry("PlanetMobileKP");
    }

    /** A2 with a fingerprint: the unlocked key signs the bank's nonce, and the bank lets the user in. */
    @Test
    @Config(shadows = FingerprintSensor.class)
    public void a2_logInWithFingerprint() {
        MainActivity main = logOutAndStartAgain(registerWithFingerprintLogin());
        Activity first = login(main, login -> {
            click(login, R.id.button_fingerprint);
            FingerprintSensor.touch();
        });
        assertEquals(CardsActivity.class, first.getClass());
    }

    /** A lost fingerprint key (a new finger enrolled) shows an error instead of crashing; the PIN still logs in. */
    @Test
    public void lostFingerprintKeyLeavesPinLogin() throws Exception {
        MainActivity main = logOutAndStartAgain(registerWithFingerprintLogin());
        loseFingerprintKey();
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.button_fingerprint);
        answer(string(R.string.auth_fp_sign_error), R.id.btn_dialog);
        type(login, PIN);
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /** A3: the PIN entered for one operation goes back to the caller as its credentials (result 1). */
    @Test
    public void a3_operationPinGoesBackAsCredentials() {
        OperationAuthenticationActivity auth = startOperationAuthentication(registerAndLogin());
        type(auth, PIN);
        waitUntil(auth::isFinishing);
        assertEquals(OperationAuthenticationActivity.RESULT_AUTHENTICATED, shadowOf(auth).getResultCode());
        Credentials credentials = (Credentials) shadowOf(auth).getResultIntent().getSerializableExtra("android.intent.extra.AUTH_DATA");
        assertEquals(AuthType.PIN, credentials.getType());
        assertEquals(PIN, credentials.getPassword());
    }

    /** A3: a fingerprint that cannot sign (its key lost) ends the operation screen with result 2, failure. */
    @Test
    public void operationFingerprintFailureIsReported() throws Exception {
        OperationAuthenticationActivity auth = startOperationAuthentication(registerWithFingerprintLogin());
        loseFingerprintKey();
        click(auth, R.id.button_fingerprint);
        waitUntil(auth::isFinishing);
        assertEquals(OperationAuthenticationActivity.RESULT_FAILED, shadowOf(auth).getResultCode());
    }
}
