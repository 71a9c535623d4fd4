package com.landavia.planetmobile.android.settings.pinchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.settings.SettingsActivity;

import org.junit.Test;

public class PinChangeTest extends AppTestBase {

    /** Settings -> change PIN, the PIN change screen. */
    private PinChangeActivity openPinChange(Activity cards) {
        SettingsActivity settings = openSettings(cards);
        click(settings, R.id.ll_setting_pin_change);
        return next(settings, PinChangeActivity.class);
    }

    /** A5: current PIN, new PIN twice; the bank takes it, and the next login is with the new PIN. */
    @Test
    public void a5_changePinThenLogInWithIt() {
        Activity cards = registerAndLogin();
        PinChangeActivity pinChange = openPinChange(cards);
        type(pinChange, PIN);
        chooseNewPin(pinChange, "86420");
        answer(pinChange.getString(R.string.app_pin_changed_message), R.id.btn_dialog);
        assertTrue(pinChange.isFinishing());
        assertEquals(CardsActivity.class, login(logOutAndStartAgain(cards), "86420").getClass());
    }

    /** A wrong current PIN is refused by the bank with its own message; "try again" returns to step 1. */
    @Test
    public void wrongCurrentPinIsRefused() {
        PinChangeActivity pinChange = openPinChange(registerAndLogin());
        type(pinChange, "1111");
        chooseNewPin(pinChange, "86420");
        answer(pinChange.getString(R.string.app_pin_change_failed_wrong_old_password), R.id.btn_dialog);
        assertTrue(texts(pinChange).contains(pinChange.getString(R.string.app_pin_change_step_1_label)));
        type(pinChange, PIN);
        assertTrue(texts(pinChange).contains(pinChange.getString(R.string.app_pin_change_step_2_label)));
    }
}
