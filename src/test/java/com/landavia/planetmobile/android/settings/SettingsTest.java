/*
 * Walks the settings screen reached after login: its header, the screen each row starts, the
 * logout confirmation and the app-info content. opens clicks a row, checks the component of the
 * started intent and then starts that screen from the same intent, so each target screen must open
 * with what its row sends. The private openSettings logs in, hands the cards screen to the
 * base-class overload and waits for the client's name before any check runs.
 */
package com.landavia.planetmobile.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.settings.appversion.AppInfoActivity;
import com.landavia.planetmobile.android.settings.auth.AuthSettingsActivity;
import com.landavia.planetmobile.android.settings.detach.DetachActivity;
import com.landavia.planetmobile.android.settings.maincard.MainCardActivity;
import com.landavia.planetmobile.android.settings.pinchange.PinChangeActivity;
import com.landavia.planetmobile.android.settings.rules.RulesActivity;

import org.junit.Test;

import java.util.Arrays;

public class SettingsTest extends AppTestBase {

    private SettingsActivity openSettings() {
        SettingsActivity settings = openSettings(registerAndLogin());
        // Later checks such as the initials assume the client's data is already on screen.
        waitUntil(() -> texts(settings).contains("Anna Nowak"));
        return settings;
    }

    /** O1: the settings list, reached from the cards screen, shows the client and opens each settings screen. */
    @Test
    public void o1_settingsListOpensEachScreen() {
        device(false, true);
        // Enrolling an account for BLIK before login is what the BLIK row check below relies on.
        bank.enrollBlik("61109010140000071219812874");
        SettingsActivity settings = openSettings();
        // The initials are the first letters of the client's first and last name.
        assertEquals("AN", ((TextView) settings.findViewById(R.id.tv_client_name_initials)).getText().toString());
        assertTrue(settings.findViewById(R.id.tv_setting_main_card_value).isShown());

        opens(settings, R.id.ll_setting_main_card, MainCardActivity.class);
        opens(settings, R.id.ll_setting_blik, com.landavia.planetmobile.android.settings.blik.BlikActivity.class);
        Intent pinChange = opens(settings, R.id.ll_setting_pin_change, PinChangeActivity.class);
        // The PIN row must pass CHANGE_PIN as its mode extra.
        assertEquals(PinChangeActivity.PinMode.CHANGE_PIN, pinChange.getSerializableExtra("EXTRA_PIN_CHANGE_MODE"));
        opens(settings, R.id.ll_setting_touch_id, AuthSettingsActivity.class);
        opens(settings, R.id.ll_setting_detach, DetachActivity.class);
        opens(settings, R.id.ll_setting_rules, RulesActivity.class);
        opens(settings, R.id.ll_setting_app_info, AppInfoActivity.class);
        settings.findViewById(R.id.ll_setting_logout).performClick();
        idle();
        // Logout does not happen at once; a confirmation dialog must appear first.
        assertNotNull("logout asks first", dialog());
    }

    /** App info shows the version, the installation's identifier masked but for its last part, and the device. */
    @Test
    public void appInfoShowsVersionIdentifierAndDevice() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.ll_setting_app_info).performClick();
        AppInfoActivity info = next(settings, AppInfoActivity.class);
        String instanceId = app().getAppComponent().getSession().getInstanceId();
        // The whole list is compared, so any extra, missing or reordered text fails. The mask is
        // 24 characters, the length of the first four groups of a UUID with their dashes
        // (8+1+4+1+4+1+4+1), so substring(24) keeps only the last group.
        assertEquals(Arrays.asList("App information", "Version", "0.71", "Identifier",
                "********-****-****-****-" + instanceId.substring(24), "Device", Build.MANUFACTURER + " " + Build.MODEL),
                texts(info));
    }

    /** Clicks a row and starts the screen it asks for, as Android would. */
    private Intent opens(SettingsActivity settings, int row, Class<? extends Activity> screen) {
        // performClick works on hidden views too, so visibility is asserted separately.
        assertTrue(settings.findViewById(row).isShown());
        settings.findViewById(row).performClick();
        idle();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Starting the target from the row's own intent checks that the screen can open with what
        // the row sends.
        start(screen, intent);
        return intent;
    }
}
