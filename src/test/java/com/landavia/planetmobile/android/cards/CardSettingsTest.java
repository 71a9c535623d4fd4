package com.landavia.planetmobile.android.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.landavia.planetmobile.android.R;

import org.junit.Test;

import java.math.BigDecimal;

public class CardSettingsTest extends CardsTestBase {

    private CardsActivity cards;

    private CardSettingsActivity openSettings() {
        cards = cardsScreen();
        cards.findViewById(R.id.button_card_settings).performClick();
        CardSettingsActivity settings = next(cards, CardSettingsActivity.class);
        waitUntil(() -> texts(settings).contains("Restrict card"));
        return settings;
    }

    private JsonObject bankCard() {
        return bank.card("5001");
    }

    /** A finger on the switch: pressed while it clicks. */
    private void toggle(CompoundButton button) {
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        idle();
    }

    private void openLimits(CardSettingsActivity settings) {
        settings.findViewById(R.id.card_setting_limits).performClick();
        waitUntil(() -> texts(settings).contains("Cash withdrawals"));
    }

    /** Moves the cash limit's slider to the value and saves the limits with the PIN. */
    private void saveCashLimit(CardSettingsActivity settings, int value) {
        View cash = ((ViewGroup) settings.findViewById(R.id.limits_container)).getChildAt(0);
        ((SeekBar) cash.findViewById(R.id.limit_sb)).setProgress(value);
        assertTrue(settings.findViewById(R.id.button_limits_apply).isEnabled());
        settings.findViewById(R.id.button_limits_apply).performClick();
        authenticate(settings, PIN);
    }

    /** Types a card PIN on the PIN change step and confirms it. */
    private void enterCardPin(CardSettingsActivity settings, String pin) {
        type(settings, pin);
        click(settings, R.id.button_custom);
    }

    private int cashLimit() {
        return bankCard().getAsJsonObject("limits").getAsJsonArray("CASH").get(0).getAsInt();
    }

    /** C4: a limit moved on its slider is saved after the PIN and kept by the bank. */
    @Test
    public void c4_limitChangeKeptByTheBank() {
        CardSettingsActivity settings = openSettings();
        openLimits(settings);
        saveCashLimit(settings, 2500);
        answer("The limits have been saved.", R.id.btn_dialog);
        assertEquals(2500, cashLimit());
    }

    /** A value outside the range the bank allows comes back as CHANGELIMIT, naming the failing limit. */
    @Test
    public void limitOutsideTheBanksRangeShowsWhichFailed() {
        CardSettingsActivity settings = openSettings();
        openLimits(settings);
        bank.setLimitRange("5001", "CASH", BigDecimal.ZERO, new BigDecimal(1000));
        saveCashLimit(settings, 1500);
        answer("These limits could not be changed:\nCash withdrawals\n", R.id.btn_dialog);
        assertEquals(2000, cashLimit());
    }

    /** A limit typed above the maximum is put back, slider too, with a popup, once another limit is edited. */
    @Test
    public void limitAboveTheMaximumIsPutBack() {
        CardSettingsActivity settings = openSettings();
        openLimits(settings);
        ViewGroup rows = settings.findViewById(R.id.limits_container);
        rows.getChildAt(0).findViewById(R.id.button_edit_limit).performClick();
        idle();
        type(settings, "0");
        rows.getChildAt(1).findViewById(R.id.button_edit_limit).performClick();
        answer(string(R.string.setting_limits_limit_above_max_value_error), R.id.btn_dialog);
        assertEquals(2000, ((SeekBar) rows.getChildAt(0).findViewById(R.id.limit_sb)).getProgress());
    }

    /** C4: limits left before the bank's refusal of them comes; the refusal, coming later, breaks nothing. */
    @Test
    public void limitsLeftBeforeTheirErrorComes() {
        CardSettingsActivity settings = openSettings();
        bank.closeService("CARD");
        settings.findViewById(R.id.card_setting_limits).performClick();
        settings.onBackPressed();
        waitUntil(() -> bank.calls().stream().anyMatch(call -> call.startsWith("GET /api/cards/5001/limits")));
        settle(300);
    }

    /** C4: soft lock, then unlock after the PIN; the bank keeps each state. */
    @Test
    public void c4_softLockThenUnlock() {
        CardSettingsActivity settings = openSettings();
        settings.findViewById(R.id.card_setting_lock_soft).performClick();
        idle();
        toggle(settings.findViewById(R.id.switch_card_lock_soft));
        answer("The card has been locked.", R.id.btn_dialog);
        assertEquals("LOCK_SOFT", bankCard().get("cardStatus").getAsString());

        waitUntil(() -> settings.findViewById(R.id.card_setting_card_unlock).isShown());
        settings.findViewById(R.id.card_setting_card_unlock).performClick();
        idle();
        toggle(settings.findViewById(R.id.switch_card_lock_soft));
        authenticate(settings, PIN);
        answer("The card has been unlocked.", R.id.btn_dialog);
        assertEquals("ACTIVE", bankCard().get("cardStatus").getAsString());
    }

    /** C4: restricting the card, once confirmed, locks it for good and the cards screen reloads. */
    @Test
    public void c4_hardLock() {
        CardSettingsActivity settings = openSettings();
        settings.findViewById(R.id.card_setting_restrict).performClick();
        idle();
        settings.findViewById(R.id.button_card_hard_lock_apply).performClick();
        answer("The card will be restricted for good. Continue?", R.id.btn_dialog_positive);
        bringToFront(settings, cards);
        waitUntil(() -> "LOCK_HARD".equals(bankCard().get("cardStatus").getAsString()));
        waitUntil(() -> cards.cardManager.getSelectedCard() != null
                && cards.cardManager.getSelectedCard().getCardStatus() == app.card.CardStatus.LOCK_HARD);
    }

    /** C4: contactless payments switched off after the PIN; the bank keeps it off. */
    @Test
    public void c4_contactlessOff() {
        CardSettingsActivity settings = openSettings();
        CompoundButton contactless = settings.findViewById(R.id.card_setting_contactless).findViewById(R.id.switcher_card_setting);
        assertTrue(contactless.isChecked());
        toggle(contactless);
        authenticate(settings, PIN);
        answer("Contactless payments are off.", R.id.btn_dialog);
        assertEquals("OFF", bankCard().getAsJsonObject("servicesMap").get("CONTACTLESS").getAsString());
        assertFalse(contactless.isChecked());
    }

    /** C4: a new card PIN typed twice is sent after the app PIN; the bank keeps it. */
    @Test
    public void c4_cardPinChange() {
        CardSettingsActivity settings = openSettings();
        settings.findViewById(R.id.card_setting_pin_change).performClick();
        idle();
        enterCardPin(settings, "5937");
        assertTrue(texts(settings).contains("Repeat the new card PIN"));
        enterCardPin(settings, "5937");
        authenticate(settings, PIN);
        answer("The card PIN has been changed.", R.id.btn_dialog);
        assertEquals("5937", bankCard().get("pin").getAsString());
    }

    /** A repeated PIN that differs, and a PIN the bank finds weak (CHANGEPIN001), are refused and the card PIN stays. */
    @Test
    public void cardPinMismatchAndWeakPinAreRefused() {
        CardSettingsActivity settings = openSettings();
        settings.findViewById(R.id.card_setting_pin_change).performClick();
        idle();
        enterCardPin(settings, "5937");
        enterCardPin(settings, "5938");
        answer("The PINs are different.", R.id.btn_dialog);
        assertTrue(texts(settings).contains("Enter the new card PIN"));

        enterCardPin(settings, "1234");
        enterCardPin(settings, "1234");
        authenticate(settings, PIN);
        answer("The PIN is too easy to guess.", R.id.btn_dialog);
        assertEquals("4821", bankCard().get("pin").getAsString());
    }

    /** A wrong app PIN for the contactless change shows the failure and puts the switch back. */
    @Test
    public void contactlessWithAWrongPinRestoresTheSwitch() {
        CardSettingsActivity settings = openSettings();
        CompoundButton contactless = settings.findViewById(R.id.card_setting_contactless).findViewById(R.id.switcher_card_setting);
        toggle(contactless);
        authenticate(settings, "1111");
        answer("Authentication failed.", R.id.btn_dialog);
        assertTrue(contactless.isChecked());
        assertEquals("ON", bankCard().getAsJsonObject("servicesMap").get("CONTACTLESS").getAsString());
    }
}
