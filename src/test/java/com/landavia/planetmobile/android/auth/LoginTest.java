package com.landavia.planetmobile.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.cards.CardsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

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
}
