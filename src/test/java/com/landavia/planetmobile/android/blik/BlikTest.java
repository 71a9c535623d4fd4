package com.landavia.planetmobile.android.blik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.gtomato.android.ui.widget.CarouselView;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.LauncherActivity;
import com.landavia.planetmobile.android.activity.StartActivity;
import com.landavia.planetmobile.android.auth.LogoutPopup;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlikTest extends BlikTestBase {

    /** B1: a client with BLIK and no cards starts on the BLIK screen, whose button leads through the router, which leaves no screen behind, to enrolment. */
    @Test
    public void b1_blikOnlyClientStartsOnTheBlikScreen() throws Exception {
        bank.closeService("CARD");
        Activity first = registerAndLogin();
        assertEquals(BlikSoloActivity.class, first.getClass());
        assertFalse(first.getIntent().getBooleanExtra("EXTRA_IS_BLIK_ACTIVE", true));
        assertTrue((first.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(texts(first).contains(string(R.string.blik_activate)));
        click(first, R.id.activate_btn);
        next(next(first, BlikActivity.class), BlikEnrollmentActivity.class);
        ActivityInfo router = app().getPackageManager().getActivityInfo(new ComponentName(app(), BlikActivity.class), 0);
        assertTrue((router.flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
    }

    /** B2: the rules open in a PDF viewer; the account swiped to in the carousel is the one registered. */
    @Test
    public void b2_enrolmentRegistersTheAccountPickedInTheCarousel() {
        Activity enrolment = blikTab(loggedIn(), BlikEnrollmentActivity.class);
        CarouselView carousel = enrolment.findViewById(R.id.carousel);
        waitUntil(() -> carousel.getAdapter() != null);
        click(enrolment, R.id.blik_rules_btn);
        Intent viewer = waitFor(() -> shadowOf(enrolment).getNextStartedActivity());
        assertEquals("application/pdf", viewer.getType());
        assertTrue(viewer.getData().toString().startsWith(bank.baseUrl() + "/documents/"));
        acceptAccount(enrolment, 1, R.id.blik_rules_accept_btn);
        answer(string(R.string.blik_enrolment_successful), R.id.btn_dialog);
        assertTrue(bank.calls().contains("POST /api/blik/accounts/27114020040000350230599137/register -> 204"));
        assertTrue(enrolment.isFinishing());
    }

    /** An account the bank does not allow for BLIK is refused before anything is registered. */
    @Test
    public void blockedAccountIsNotEnrolled() {
        Activity enrolment = blikTab(loggedIn(), BlikEnrollmentActivity.class);
        acceptAccount(enrolment, 2, R.id.blik_rules_accept_btn);
        answer(string(R.string.blik_enrolment_not_possible), R.id.btn_dialog);
        assertFalse(bank.calls().toString().contains("/register"));
    }

    /** B3: a code with its countdown and the balance; when it runs out the expiry shows, and a new code replaces it. */
    @Test
    public void b3_codeCountsDownExpiresAndIsRenewed() {
        BlikCodeActivity screen = codeScreen(enrolled());
        String code = text(screen, R.id.tv_code);
        assertTrue(code.matches("\\d{3} \\d{3}"));
        assertTrue(text(screen, R.id.tv_counter).matches("[12]:\\d\\d"));
        click(screen, R.id.show_balance_btn);
        waitUntil(() -> text(screen, R.id.blik_balance).equals("5 210,33 PLN"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertNotNull(shown(screen.getWindow().getDecorView(), R.id.tv_code_expired));
        click(screen, R.id.regenerate_expired_code_btn);
        waitUntil(() -> shown(screen.getWindow().getDecorView(), R.id.tv_code) != null);
        assertNotEquals(code, text(screen, R.id.tv_code));
    }

    /** A code the bank refuses (its BLIK gone) shows the error, whose OK leaves the screen. */
    @Test
    public void refusedCodeShowsErrorAndLeaves() {
        Activity home = enrolled();
        bank.closeService("BLIK");
        Activity screen = blikTab(home, BlikCodeActivity.class);
        answer(string(R.string.blik_ticket_gen_error), R.id.btn_dialog);
        assertTrue(screen.isFinishing());
    }

    /** B1: while a pushed payment waits, the BLIK tab opens it again instead of a new code. */
    @Test
    public void b1_tabReopensAPendingPayment() {
        Activity home = enrolled();
        BlikAuthActivity auth = charge(codeScreen(home), "45.50", "POS_PURCHASE");
        BlikAuthActivity again = (BlikAuthActivity) blikTab(home, BlikAuthActivity.class);
        waitUntil(() -> text(again, R.id.trx_amount).equals("45,50"));
        assertEquals(auth.getIssTxnRef(), again.getIssTxnRef());
    }

    /** B3 quick payment: logged out, the /blik link shows a code without login, and a payment with it is confirmed. */
    @Test
    public void b3_quickPaymentWithoutLogin() {
        Activity cards = enrolled();
        AtomicBoolean on = new AtomicBoolean();
        app().getAppComponent().getPlanetApi()
                .setQuickPaymentsEnabled(true, v -> on.set(true), e -> { });
        waitUntil(on::get);
        LogoutPopup.showLogoutPopup(cards); // as back on the main screens does
        answer(string(R.string.logout_popup_message), R.id.btn_dialog_positive);
        waitUntil(cards::isFinishing);

        Activity start = start(StartActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("planetmobile://open/blik")));
        BlikActivity router = next(next(start, LauncherActivity.class), BlikActivity.class);
        BlikCodeActivity screen = next(router, BlikCodeActivity.class);
        waitUntil(() -> shown(screen.getWindow().getDecorView(), R.id.tv_code) != null);
        assertNull(shown(screen.getWindow().getDecorView(), R.id.show_balance_btn));

        BlikAuthActivity auth = charge(screen, "20.00", "POS_PURCHASE");
        click(auth, R.id.authorize_btn);
        waitUntil(auth::isFinishing);
        assertTrue(texts(result(auth)).contains(string(R.string.blik_status_success)));
        assertTrue(bank.calls().toString().contains("POST /api/blik/quick/"));
    }

    /** B4: a pushed payment shows its details; confirmed, the result push shows it accepted. */
    @Test
    public void b4_pushedPaymentIsConfirmedAndItsResultShown() {
        BlikAuthActivity auth = charge(codeScreen(enrolled()), "45.50", "WEB_PURCHASE");
        assertTrue(texts(auth).containsAll(java.util.Arrays.asList("45,50", "PLN", "Online purchase", "Online Shop")));
        click(auth, R.id.authorize_btn);
        waitUntil(auth::isFinishing);
        BlikAuthResultActivity result = result(auth);
        assertTrue(texts(result).contains(string(R.string.blik_status_success)));
        assertTrue(result.findViewById(R.id.ok_btn).isShown());
    }

    /** B4 full authorization: a large payment asks for the PIN and is confirmed with it. */
    @Test
    public void b4_largePaymentIsConfirmedWithThePin() {
        BlikAuthActivity auth = charge(codeScreen(enrolled()), "150.00", "POS_PURCHASE");
        click(auth, R.id.authorize_btn);
        BlikOperationAuthenticationActivity pin = next(auth, BlikOperationAuthenticationActivity.class);
        type(pin, PIN);
        returnResult(auth, pin);
        waitUntil(auth::isFinishing);
        assertTrue(texts(result(auth)).contains(string(R.string.blik_status_success)));
    }

    /** A wrong PIN keeps the payment open and says so; the countdown goes on from where it stood. */
    @Test
    public void wrongPinKeepsThePaymentOpen() {
        BlikAuthActivity auth = charge(codeScreen(enrolled()), "150.00", "POS_PURCHASE");
        ProgressBar countdown = auth.findViewById(R.id.pb_code_countdown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        int before = countdown.getProgress();
        click(auth, R.id.authorize_btn);
        BlikOperationAuthenticationActivity pin = next(auth, BlikOperationAuthenticationActivity.class);
        type(pin, "1111");
        returnResult(auth, pin);
        answer(string(R.string.auth_failure), R.id.btn_dialog);
        assertFalse(auth.isFinishing());
        assertTrue(countdown.getProgress() < before);
    }

    /** B4 reject: closing the request rejects it; the result shows why, and "new code" leaves it. */
    @Test
    public void b4_rejectedPaymentShowsWhy() {
        BlikAuthActivity auth = charge(codeScreen(enrolled()), "45.50", "POS_PURCHASE");
        click(auth, R.id.button_top_left);
        waitUntil(auth::isFinishing);
        BlikAuthResultActivity result = result(auth);
        assertTrue(texts(result).contains(string(R.string.blik_status_failure) + ".\n"
                + string(R.string.blik_txn_status_USER_DECLINED) + "."));
        click(result, R.id.generate_new_code_btn);
        assertTrue(result.isFinishing());
        assertNull(result.sessionManager.getCode());
    }

    /** B4 timeout: unconfirmed when the countdown ends (35 s online), the bank is told and the timeout screen shows the payment. */
    @Test
    public void b4_unconfirmedPaymentTimesOut() {
        BlikAuthActivity auth = charge(codeScreen(enrolled()), "45.50", "WEB_PURCHASE");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(23));
        assertFalse(auth.isFinishing()); // 22 s are for payments in shops
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        BlikTimeoutActivity timeout = next(auth, BlikTimeoutActivity.class);
        assertTrue(texts(timeout).containsAll(java.util.Arrays.asList(string(R.string.blik_txn_timeout), "45,50")));
        assertEquals("TIMEOUT", bank.blikResult(auth.getIssTxnRef()).get("auth-result").replaceAll(".*\"txnStatus\":\"USER_(\\w+)\".*", "$1"));
    }
}
