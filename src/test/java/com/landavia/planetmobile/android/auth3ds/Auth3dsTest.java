package com.landavia.planetmobile.android.auth3ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.MainActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class Auth3dsTest extends AppTestBase {

    /** The 3-D Secure notifications shown (a PRIORITY inbox message has its own). */
    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = new java.util.ArrayList<>(shadowOf(manager).getAllNotifications());
        shown.removeIf(n -> !"auth3ds_notification_channel".equals(n.getChannelId()));
        return shown;
    }

    /** A request pushed while logged in: its notification, then its details screen at once. */
    private Auth3DSDetailsActivity pushed(Activity from, Map<String, String> push) {
        push(push);
        assertEquals(push.get("body"), notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Auth3DSDetailsActivity details = next(from, Auth3DSDetailsActivity.class);
        waitUntil(() -> texts(details).contains("Book Store"));
        return details;
    }

    private Auth3DSSummaryActivity authorize(Auth3DSDetailsActivity details, String pin) {
        details.findViewById(R.id.authorize_btn).performClick();
        Auth3DSOperationAuthenticationActivity auth = next(details, Auth3DSOperationAuthenticationActivity.class);
        type(auth, pin);
        returnResult(details, auth);
        return next(details, Auth3DSSummaryActivity.class);
    }

    /** M3: a pushed 3-D Secure request shows its details and is authorized after the PIN; the summary says so. */
    @Test
    public void m3_pushedRequestIsAuthorizedAfterPin() {
        Activity cards = registerAndLogin();
        Map<String, String> push = bank.createAuth3ds("5001", new BigDecimal("49.90"), "Book Store");
        Auth3DSDetailsActivity details = pushed(cards, push);
        waitUntil(() -> notifications().isEmpty());

        Auth3DSSummaryActivity summary = authorize(details, PIN);
        assertTrue(texts(summary).contains(summary.getString(R.string.auth3ds_txn_success_label)));
        assertEquals("CONFIRMED", bank.auth3dsStatus(push.get("acct-id")));
    }

    /** Cancel reaches the server and ends on the cancelled summary. */
    @Test
    public void m3_cancelReachesServerAndSummary() {
        Activity cards = registerAndLogin();
        Map<String, String> push = bank.createAuth3ds("5001", new BigDecimal("12.00"), "Book Store");
        Auth3DSDetailsActivity details = pushed(cards, push);
        details.findViewById(R.id.cancel_btn).performClick();
        Auth3DSSummaryActivity summary = next(details, Auth3DSSummaryActivity.class);
        assertTrue(texts(summary).contains(summary.getString(R.string.auth3ds_txn_cancel_label)));
        assertEquals("CANCELLED", bank.auth3dsStatus(push.get("acct-id")));

        // pushed again once decided: the info with the device instead of the buttons; OK goes to the main screen
        push(push);
        Auth3DSDetailsActivity decided = next(summary, Auth3DSDetailsActivity.class);
        waitUntil(() -> texts(decided).contains(decided.getString(R.string.auth3ds_auth_started)));
        assertFalse(decided.findViewById(R.id.authorize_btn).isShown());
        decided.findViewById(R.id.ok_btn).performClick();
        next(decided, MainActivity.class);
    }

    /** A wrong PIN is refused by the server: the summary says not authorized and the request stays pending. */
    @Test
    public void m3_wrongPinEndsNotAuthorized() {
        Activity cards = registerAndLogin();
        Map<String, String> push = bank.createAuth3ds("5001", new BigDecimal("12.00"), "Book Store");
        Auth3DSSummaryActivity summary = authorize(pushed(cards, push), "1111");
        assertTrue(texts(summary).contains(summary.getString(R.string.auth3ds_txn_fail_label)));
        assertEquals("PENDING", bank.auth3dsStatus(push.get("acct-id")));
    }

    /**
     * M2: while logged out a push only notifies, one notification a request; a cancel push clears its own; the other
     * notification opens its request's details behind the login.
     */
    @Test
    public void m2_pushesWhileLoggedOutNotifyAndOpenDetailsAfterLogin() {
        next(registerWithPin(PIN), com.landavia.planetmobile.android.tutorial.TutorialActivity.class);
        Map<String, String> first = bank.createAuth3ds("5001", new BigDecimal("49.90"), "Book Store");
        Map<String, String> second = bank.createAuth3ds("5002", new BigDecimal("9.99"), "Cinema");
        push(first);
        push(second);
        assertEquals(2, notifications().size());
        push(Map.of("context", "auth-3ds-cancel", "acct-id", second.get("acct-id")));
        assertEquals(1, notifications().size());

        Intent[] stack = shadowOf(notifications().get(0).contentIntent).getSavedIntents();
        Auth3DSDetailsActivity details = start(Auth3DSDetailsActivity.class, stack[stack.length - 1]);
        unlock(details, login -> type(login, PIN));
        waitUntil(() -> texts(details).contains("Book Store"));
        assertTrue(notifications().isEmpty());
    }
}
