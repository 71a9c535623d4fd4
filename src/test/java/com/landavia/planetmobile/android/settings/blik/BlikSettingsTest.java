package com.landavia.planetmobile.android.settings.blik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.virtualcard.VirtualCardStatus;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.blik.BlikChangeAccountActivity;
import com.landavia.planetmobile.android.blik.BlikTestBase;
import com.landavia.planetmobile.android.settings.SettingsItem;
import com.landavia.planetmobile.android.settings.blik.history.BlikTxnDetailsActivity;
import com.landavia.planetmobile.android.settings.blik.history.HistoryActivity;
import com.landavia.planetmobile.android.settings.blik.limits.LimitsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class BlikSettingsTest extends BlikTestBase {

    /** The BLIK settings, from the settings icon of the code screen, once they show the account. */
    private BlikActivity settings() {
        Activity code = codeScreen(enrolled());
        click(code, R.id.button_top_right);
        BlikActivity settings = next(code, BlikActivity.class);
        waitUntil(() -> value(settings, R.id.blik_settings_item_current_account).equals("61 (****) 2874"));
        return settings;
    }

    /** Switches quick payments once the screen shows the state the bank gave (a later answer would reset the switch). */
    private void switchQuickPayments(Activity settings) {
        waitUntil(() -> ShadowLog.getLogsForTag(settings.getClass().getSimpleName()).stream()
                .anyMatch(log -> log.msg.startsWith("Blik quick payments enabled")));
        click(settings, R.id.blik_settings_quick_payments);
        waitUntil(() -> "Quick payments on.".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static SettingsItem row(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static String value(Activity screen, int row) {
        return row(screen, row).getItemValue().getText().toString();
    }

    /** B5: blocking payments asks first; once blocked, the row tells the user that only the bank unblocks them. */
    @Test
    public void b5_blockingPaymentsLocksBlik() {
        BlikActivity settings = settings();
        click(settings, R.id.blik_settings_item_payment_block);
        answer(string(R.string.blik_payments_deactivate_msg), R.id.btn_dialog_positive);
        // the refresh after it has brought the bank's new status
        waitUntil(() -> blikManager().getCurrentAccount().getAcctStatus() == VirtualCardStatus.DISABLED_BY_CLIENT);
        click(settings, R.id.blik_settings_item_payment_block);
        answer(string(R.string.blik_user_lock_msg), R.id.btn_dialog);
        assertTrue(bank.calls().contains("POST /api/blik/deactivate -> 204"));
    }

    /** B5: another account picked in the carousel becomes the BLIK account. */
    @Test
    public void b5_changeAccount() {
        BlikActivity settings = settings();
        click(settings, R.id.blik_settings_item_current_account);
        BlikChangeAccountActivity change = next(settings, BlikChangeAccountActivity.class);
        acceptAccount(change, 1, R.id.blik_accept_btn);
        answer(string(R.string.blik_change_account_successful), R.id.btn_dialog);
        assertTrue(change.isFinishing());
        waitUntil(() -> "27114020040000350230599137".equals(blikManager().getCurrentAccount().getAccountNumber()));
    }

    /** B5: the switch turns quick payments on at the bank and says so. */
    @Test
    public void b5_quickPaymentsSwitch() {
        BlikActivity settings = settings();
        switchQuickPayments(settings);
        assertTrue(row(settings, R.id.blik_settings_quick_payments).getSwitcherState());
        assertTrue(bank.calls().contains("POST /api/blik/quick/status -> 204"));
    }

    /** B6: the history comes 20 rows at a time, the rest when the list is scrolled to its end; a row opens its details. */
    @Test
    public void b6_historyIsPagedAndShowsDetails() {
        BlikActivity settings = settings();
        click(settings, R.id.blik_settings_item_history);
        HistoryActivity history = next(settings, HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.blik_history_table);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        waitUntil(() -> list.getAdapter().getItemCount() == 23);
        list.scrollToPosition(0);
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        BlikTxnDetailsActivity details = next(history, BlikTxnDetailsActivity.class);
        assertTrue(texts(details).containsAll(Arrays.asList("Online purchase", "205,09", "PLN", "Music Streaming")));
    }

    /** B6: the three daily limits of the BLIK account. */
    @Test
    public void b6_limits() {
        BlikActivity settings = settings();
        click(settings, R.id.blik_settings_item_limits);
        LimitsActivity limits = next(settings, LimitsActivity.class);
        waitUntil(() -> limits.findViewById(R.id.limits_info).isShown());
        assertTrue(texts(limits).containsAll(Arrays.asList("1 000,00", "3 000,00", "2 000,00")));
    }

    /** Limits the bank cannot give show the error text instead. */
    @Test
    public void limitsUnavailableShowError() {
        BlikActivity settings = settings();
        bank.closeService("BLIK");
        click(settings, R.id.blik_settings_item_limits);
        LimitsActivity limits = next(settings, LimitsActivity.class);
        waitUntil(() -> limits.findViewById(R.id.error_message).isShown());
        assertFalse(limits.findViewById(R.id.cash_blik_limit).isShown());
    }

    /** B5 for a BLIK-only client: its settings show no account before enrolment, and switch quick payments too. */
    @Test
    public void b5_blikOnlySettings() {
        bank.closeService("CARD");
        Activity solo = registerAndLogin();
        click(solo, R.id.button_top_left);
        BlikSoloActivity settings = next(solo, BlikSoloActivity.class);
        waitUntil(() -> value(settings, R.id.blik_settings_item_current_account).equals(string(R.string.blik_no_assigned_account)));
        switchQuickPayments(settings);
    }
}
