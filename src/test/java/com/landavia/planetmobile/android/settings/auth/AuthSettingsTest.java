/*
 * Robolectric tests for the fingerprint-login settings screen, which each test reaches through
 * openAuthSettings after registration and login. Device state is set with device(...) before the
 * screen opens. Taps on the switch go through press so they count as user input. Dialogs are
 * closed with answer, given the message they must show and the button to tap.
 */
package com.landavia.planetmobile.android.settings.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;
import com.landavia.planetmobile.android.settings.SettingsActivity;

import org.junit.Test;

import java.security.KeyStore;

public class AuthSettingsTest extends AppTestBase {

    /**
     * Runs the registration and login flow, opens settings from the screen it returns, then
     * follows the touch ID row to the auth screen that row starts.
     */
    private AuthSettingsActivity openAuthSettings() {
        SettingsActivity settings = openSettings(registerAndLogin());
        settings.findViewById(R.id.ll_setting_touch_id).performClick();
        return next(settings, AuthSettingsActivity.class);
    }

    /** A press of the switch by the user (a change from code is ignored). */
    private void press(View view) {
        // Pressed is set before the click and cleared after it, which is the state a change made
        // from code lacks.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        idle();
    }

    /** A6: turning fingerprint login on makes a key and sends its public key; turning it off deletes the key. */
    @Test
    public void a6_fingerprintOnSendsPublicKeyAndOffDeletesKey() throws Exception {
        device(true, true);
        AuthSettingsActivity auth = openAuthSettings();
        View touchId = auth.findViewById(R.id.setting_touch_id_switch);
        // The key store must be loaded before any lookup, so load(null) is called again before
        // each check that follows a toggle.
        KeyStore keys = KeyStore.getInstance("AndroidKeyStore");

        press(touchId);
        answer(auth.getString(R.string.auth_fp_enabled), R.id.btn_dialog);
        assertTrue(FingerprintAuthManager.isEnabled(auth));
        keys.load(null);
        // The public key in the stored certificate under the fixed alias must match, byte for
        // byte, the key the bank side received.
        assertArrayEquals(keys.getCertificate("PlanetMobileKP").getPublicKey().getEncoded(), bank.publicKey());

        press(touchId);
        answer(auth.getString(R.string.auth_fp_disabled), R.id.btn_dialog);
        assertFalse(FingerprintAuthManager.isEnabled(auth));
        keys.load(null);
        // Disabling must remove the key entry itself, not only clear the enabled flag checked just
        // above.
        assertFalse(keys.containsAlias("PlanetMobileKP"));
    }

    /** Without a screen lock the switch is locked, the popup names the missing requirement and OK leaves. */
    @Test
    public void unmetRequirementLocksSwitchAndLeaves() {
        // device(false, true) is the setup whose popup names the screen-lock requirement but not
        // the enrolled-fingerprint one.
        device(false, true);
        AuthSettingsActivity auth = openAuthSettings();
        assertFalse(auth.findViewById(R.id.setting_touch_id_switch).isEnabled());
        // The popup may come after the screen opens, so the test polls for it rather than reading
        // it at once.
        waitUntil(() -> dialog() != null);
        String message = ((TextView) dialog().findViewById(R.id.tv_message)).getText().toString();
        // The message is passed as the assertion text, so a failure shows what the popup actually
        // said.
        assertTrue(message, message.contains(auth.getString(R.string.auth_fp_requirement_screen_lock)));
        assertFalse(message.contains(auth.getString(R.string.auth_fp_requirement_enrolled_fingerprint)));
        dialog().findViewById(R.id.btn_dialog).performClick();
        idle();
        assertTrue(auth.isFinishing());
    }
}
