/*
 * Registers and logs in against the bank fixture, then checks where MainActivity routes. A client
 * with no service lands on the contact screen. A pattern user first gets a PIN change in NEW_PIN
 * mode, and only after that the cards screen.
 */
package com.landavia.planetmobile.android.activity;

import static org.junit.Assert.assertEquals;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.contact.ContactActivity;
import com.landavia.planetmobile.android.registration.RegistrationActivity;
import com.landavia.planetmobile.android.settings.pinchange.PinChangeActivity;
import com.landavia.planetmobile.android.tutorial.TutorialActivity;

import org.junit.Test;

/** S2: where MainActivity sends the user after login. */
public class MainRoutingTest extends AppTestBase {

    /**
     * The one lock pattern this test uses everywhere: at registration, at the tutorial's login and
     * on the PIN change screen.
     */
    private static final int[] PATTERN = {0, 1, 2, 5, 8};

    /** A client with no service at all gets the contact screen. */
    @Test
    public void clientWithoutServicesGetsContactScreen() {
        // Closing both CARD and BLIK leaves the client with no service, so the screen reached
        // after login is the contact screen.
        bank.closeService("CARD");
        bank.closeService("BLIK");
        assertEquals(ContactActivity.class, registerAndLogin().getClass());
    }

    /** A user registered with a pattern first sets a PIN, then reaches the cards screen. */
    @Test
    public void patternUserSetsFirstPinThenSeesCards() {
        RegistrationActivity registration = registerUntilCredentials();
        click(registration, R.id.button_pattern_lock);
        // The registration screen takes the pattern twice, each time drawn and then submitted with
        // the next button, before it moves on to the tutorial.
        for (int i = 0; i < 2; i++) {
            draw(registration, PATTERN);
            click(registration, R.id.button_pattern_next);
        }
        TutorialActivity tutorial = next(registration, TutorialActivity.class);
        unlock(tutorial, login -> draw(login, PATTERN));
        tutorial.findViewById(R.id.btn_skip).performClick();
        MainActivity main = next(tutorial, MainActivity.class);

        // Before any cards, a pattern user is sent to set a first PIN. Handing that screen's
        // result back to MainActivity is what lets it go on to CardsActivity.
        PinChangeActivity pinChange = next(main, PinChangeActivity.class);
        assertEquals(PinChangeActivity.PinMode.NEW_PIN, pinChange.getIntent().getSerializableExtra("EXTRA_PIN_CHANGE_MODE"));
        draw(pinChange, PATTERN);
        chooseNewPin(pinChange, PIN);
        answer(pinChange.getString(R.string.app_pin_changed_message), R.id.btn_dialog);
        returnResult(main, pinChange);
        next(main, CardsActivity.class);
    }
}
