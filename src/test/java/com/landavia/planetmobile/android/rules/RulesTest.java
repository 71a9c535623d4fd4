package com.landavia.planetmobile.android.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth.LoginActivity;
import com.landavia.planetmobile.android.registration.RegistrationActivity;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.rules2.RulesType;
import com.landavia.planetmobile.android.tutorial.TutorialActivity;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class RulesTest extends AppTestBase {

    private String newRulesId;

    /** Registers (accepting the rules of the day), then the bank publishes newer rules and the user logs in. */
    private RulesActivity loginAfterNewRules() {
        RegistrationActivity registration = registerWithPin(PIN);
        newRulesId = bank.publishRules("MOBILE_RULES", "Mobile banking rules, new edition");
        LoginActivity login = next(next(registration, TutorialActivity.class), LoginActivity.class);
        // the login screen asks for the latest rules ids; the user types once they are in
        waitUntil(() -> UUID.fromString(newRulesId).equals(repository().getCachedId(RulesType.MOBILE_RULES)));
        type(login, PIN);
        return next(login, RulesActivity.class);
    }

    private static RulesRepository repository() {
        return provided("rulesRepositoryProvider");
    }

    private static String accepted() {
        return preferences().getString(string(R.string.preferences_accepted_app_rules_id), null);
    }

    /** A9: after login newer rules are shown as a document to open and are stored as accepted. */
    @Test
    public void a9_newerRulesAreShownAndAcceptedAfterLogin() throws Exception {
        RulesActivity rules = loginAfterNewRules();
        ViewGroup buttons = rules.findViewById(R.id.buttons_container);
        assertEquals(1, buttons.getChildCount());
        assertTrue(texts(rules).contains(rules.getString(R.string.application_rules)));

        buttons.getChildAt(0).performClick();
        Intent view = shadowOf(rules).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        HttpURLConnection document = (HttpURLConnection) new URL(view.getDataString()).openConnection();
        assertEquals(200, document.getResponseCode());
        assertTrue(view.getDataString(), view.getDataString().endsWith(newRulesId));

        rules.findViewById(R.id.button_rules_accept).performClick();
        idle();
        assertTrue(rules.isFinishing());
        assertEquals(newRulesId, accepted());
    }

    /** Leaving the rules unaccepted closes the app and keeps the old acceptance. */
    @Test
    public void backWithoutAcceptingClosesApp() {
        RulesActivity rules = loginAfterNewRules();
        String before = accepted();
        rules.onBackPressed();
        answer(rules.getString(R.string.close_app_confirm), R.id.btn_dialog_positive);
        assertTrue(rules.isFinishing());
        assertEquals(before, accepted());
    }
}
