/*
 * Robolectric tests for unregistering the device from settings. openDetach registers, logs in and
 * opens the detach screen, and each test then confirms two popups in order. The instance id read
 * from preferences is the key for asking the bank side whether the device is still registered,
 * both after a successful detach and after the bank has been stopped.
 */
package com.landavia.planetmobile.android.settings.detach;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.registration.RegistrationActivity;
import com.landavia.planetmobile.android.settings.SettingsActivity;

import org.junit.Test;

public class DetachTest extends AppTestBase {

    private DetachActivity openDetach() {
        SettingsActivity settings = openSettings(registerAndLogin());
        settings.findViewById(R.id.ll_setting_detach).performClick();
        return next(settings, DetachActivity.class);
    }

    /** A7: detach unregisters the device at the bank, wipes its data, closes the app; the next start registers anew. */
    @Test
    public void a7_detachUnregistersWipesAndCloses() {
        DetachActivity detach = openDetach();
        // Read before detaching, since a successful detach empties preferences and the id would be
        // gone.
        String instanceId = preferences().getString(string(R.string.preferences_instance_id), null);
        assertTrue(bank.isRegistered(instanceId));

        detach.findViewById(R.id.button_detach).performClick();
        answer(detach.getString(R.string.setting_detach_confirmation), R.id.btn_dialog_positive);
        answer(detach.getString(R.string.setting_detach_info), R.id.btn_dialog);
        // The screen finishes after the second popup, and the bank and preference checks wait for
        // that.
        waitUntil(detach::isFinishing);
        assertFalse(bank.isRegistered(instanceId));
        // Passing the leftover map as the message makes a failure name the keys that survived the
        // wipe.
        assertTrue(preferences().getAll().toString(), preferences().getAll().isEmpty());

        // A fresh launch must land on registration, which shows that nothing of the old
        // registration is left.
        assertNotNull(next(launch(), RegistrationActivity.class));
    }

    /** When the bank can't be reached, the error popup leads back and the device stays registered. */
    @Test
    public void failedDetachKeepsDeviceAndGoesBack() {
        DetachActivity detach = openDetach();
        String instanceId = preferences().getString(string(R.string.preferences_instance_id), null);
        // With the bank stopped the unregister request fails, so the error popup comes instead of
        // the info one.
        bank.stop();

        detach.findViewById(R.id.button_detach).performClick();
        answer(detach.getString(R.string.setting_detach_confirmation), R.id.btn_dialog_positive);
        answer(detach.getString(R.string.setting_detach_error), R.id.btn_dialog);
        assertTrue(detach.isFinishing());
        assertTrue(bank.isRegistered(instanceId));
        // The instance id staying in preferences shows that a failed detach wipes nothing.
        assertNotNull(preferences().getString(string(R.string.preferences_instance_id), null));
    }
}
