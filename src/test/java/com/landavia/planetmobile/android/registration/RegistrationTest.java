package com.landavia.planetmobile.android.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.tutorial.TutorialActivity;

import org.junit.Test;

public class RegistrationTest extends AppTestBase {

    /**
     * A1: rules, code, a six-digit PIN twice; the auth type, PIN length, instance id and accepted rules
     * are stored, and the login takes the six digits and opens the cards.
     */
    @Test
    public void a1_registerWithPinThenLogIn() {
        RegistrationActivity registration = registerWithPin("135790");
        SharedPreferences preferences = preferences();
        TutorialActivity tutorial = next(registration, TutorialActivity.class);
        assertEquals("PIN", preferences.getString(string(R.string.preferences_auth_type), null));
        assertEquals(6, preferences.getInt(string(R.string.preferences_pin_length), 0));
        assertNotNull(preferences.getString(string(R.string.preferences_instance_id), null));
        assertNotNull(preferences.getString(string(R.string.preferences_accepted_app_rules_id), null));
        assertEquals(CardsActivity.class, loginThroughTutorial(tutorial, "135790").getClass());
    }

    /** A code the bank does not know is refused on step 2, which stays open with an empty field. */
    @Test
    public void unknownCodeIsRefused() {
        RegistrationActivity registration = enterRegistrationCode("11112222");
        answer(string(R.string.verify_code_error), R.id.btn_dialog);
        assertEquals("", ((EditText) registration.findViewById(R.id.etCode)).getText().toString());
    }

    /** A repeated PIN that differs is refused; "try again" starts over from the first entry. */
    @Test
    public void differentRepeatedPinStartsOver() {
        RegistrationActivity registration = registerUntilCredentials();
        type(registration, "1234");
        click(registration, R.id.button_pin_next);
        type(registration, "4321");
        click(registration, R.id.button_pin_next);
        answer(string(R.string.error_PIN_different), R.id.btn_dialog);
        assertTrue(texts(registration).contains(registration.getString(R.string.registration_step_3_message_pin, "4", "6")));
        chooseNewPin(registration, "5678");
        next(registration, TutorialActivity.class);
    }

    /** The bank's limits hold: a three-digit PIN cannot go on, and a three-dot pattern is refused. */
    @Test
    public void secretsShorterThanTheBankAllowsAreRefused() {
        RegistrationActivity registration = registerUntilCredentials();
        type(registration, "123");
        assertFalse(registration.findViewById(R.id.button_pin_next).isEnabled());
        click(registration, R.id.button_pattern_lock);
        draw(registration, 0, 1, 2);
        answer(string(R.string.registration_step_3_error_pattern_too_short), R.id.btn_dialog);
        assertFalse(registration.findViewById(R.id.button_pattern_next).isEnabled());
    }
}
