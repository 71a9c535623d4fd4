/*
 * A single Robolectric test that the rules entry in settings lists the application rules, hides
 * the BLIK rules row for this user, and hands the document accepted at registration to an outside
 * PDF viewer.
 */
package com.landavia.planetmobile.android.settings.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.settings.SettingsActivity;

import org.junit.Test;

public class SettingsRulesTest extends AppTestBase {

    /** A9: the settings' rules screen opens the document the user accepted at registration. */
    @Test
    public void a9_acceptedRulesOpenFromSettings() {
        SettingsActivity settings = openSettings(registerAndLogin());
        settings.findViewById(R.id.ll_setting_rules).performClick();
        RulesActivity rules = next(settings, RulesActivity.class);
        assertTrue(texts(rules).toString(), texts(rules).contains(rules.getString(R.string.application_rules)));
        // This user has only the application rules, so the BLIK rules row must not be shown.
        assertFalse(rules.findViewById(R.id.item_blik_rules).isShown());

        rules.findViewById(R.id.item_mobile_rules).performClick();
        // The row starts another activity rather than showing the PDF itself, so its intent is
        // read from the shadow.
        Intent view = shadowOf(rules).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        String accepted = preferences().getString(string(R.string.preferences_accepted_app_rules_id), null);
        // The document id stored at registration must end the intent's data URI, after a
        // /documents/ segment.
        assertTrue(view.getDataString(), view.getDataString().endsWith("/documents/" + accepted));
    }
}
