/*
 * Checks the message inbox against the stub bank: a sync adds new messages and drops removed ones,
 * opening one marks it read and lowers the unread badge, a deletion survives the next sync, a
 * PRIORITY message posts a notification, and a STARTUP message opens first at the next start.
 * openInbox taps the Messages item from any screen with the bottom bar and waits for the inbox's
 * own sync to end, so every check sees a settled list. row and find walk the view tree to reach a
 * message's list row by its title text.
 */
package com.landavia.planetmobile.android.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.R;

import org.junit.Test;

import java.util.List;
import java.util.UUID;

public class MessagesTest extends AppTestBase {

    private MessagesActivity openInbox(Activity from) {
        from.findViewById(R.id.menu_messages).performClick();
        MessagesActivity inbox = next(from, MessagesActivity.class);
        // The title wait needs a message the seeded inbox holds; it shows the list has content
        // before the progress bar check.
        waitUntil(() -> texts(inbox).contains("Security alert"));
        // the inbox's own sync has ended once its progress bar is hidden
        waitUntil(() -> inbox.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        return inbox;
    }

    /** The inbox row showing the title. */
    private static View row(Activity inbox, String title) {
        // find returns the TextView with the title; climbing parents until the parent is the
        // RecyclerView gives the item view, which takes clicks and carries the read alpha. A
        // missing title makes find return null and the loop throw NullPointerException.
        View view = find(inbox.findViewById(R.id.recycler_view_messages_list), title);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private void openRow(Activity inbox, String title) {
        row(inbox, title).performClick();
        idle();
    }

    /**
     * Depth-first search returning the first TextView whose text equals the string exactly, or
     * null when none does; contentEquals compares against the CharSequence, so styled text still
     * matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String badge(Activity activity) {
        TextView badge = activity.findViewById(R.id.notifications_badge);
        // A hidden badge reads as "", so callers compare against counts like "3" without checking
        // visibility themselves.
        return badge.isShown() ? badge.getText().toString() : "";
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The Robolectric shadow of the system NotificationManager lists what the app has posted.
        return shadowOf(manager).getAllNotifications();
    }

    /** M1: the inbox syncs with the server: new messages are stored and shown, removed ones dropped. */
    @Test
    public void m1_syncStoresNewMessagesAndDropsRemovedOnes() {
        // Added before login so the first sync stores it; the returned id lets the test remove it
        // at the bank afterwards.
        UUID old = bank.addMessage("Branch closed", "<p>Closed on Monday</p>", "NORMAL");
        Activity cards = registerAndLogin();
        MessagesActivity inbox = openInbox(cards);
        assertTrue(texts(inbox).containsAll(List.of("Branch closed", "New card limits", "Welcome")));

        bank.removeMessage(old);
        bank.addMessage("New terms", "<p>From May</p>", "NORMAL");
        // Opening the inbox again runs a fresh sync, which must bring the new message and drop the
        // removed one.
        MessagesActivity again = openInbox(cards);
        waitUntil(() -> texts(again).contains("New terms"));
        assertFalse(texts(again).contains("Branch closed"));
    }

    /** Opening a message shows it, marks it read, lowers the unread badge; Back returns to the list. */
    @Test
    public void m1_openingMessageMarksItReadAndLowersBadge() {
        Activity cards = registerAndLogin();
        MessagesActivity inbox = openInbox(cards);
        waitUntil(() -> badge(inbox).equals("3"));

        openRow(inbox, "Welcome");
        // The message body appears inside the same inbox activity, so the test waits for its web
        // view rather than a new screen.
        waitUntil(() -> inbox.findViewById(R.id.wv_message_body) != null);
        assertTrue(texts(inbox).contains("Welcome"));
        waitUntil(() -> badge(inbox).equals("2"));

        inbox.onBackPressed();
        idle();
        // Back from an open message must stay in the inbox and start no other activity.
        assertNull(shadowOf(inbox).getNextStartedActivity());
        waitUntil(() -> inbox.findViewById(R.id.recycler_view_messages_list) != null);
        // A read row is drawn at half opacity; a delta of 0 demands exactly 0.5.
        assertEquals(0.5f, row(inbox, "Welcome").getAlpha(), 0f);
    }

    /** A removed message leaves the list and the next sync does not fetch it again. */
    @Test
    public void m1_deletedMessageStaysDeletedAfterSync() {
        Activity cards = registerAndLogin();
        MessagesActivity inbox = openInbox(cards);
        openRow(inbox, "New card limits");
        waitUntil(() -> inbox.findViewById(R.id.wv_message_body) != null);
        inbox.findViewById(R.id.button_top_right).performClick();
        answer(inbox.getString(R.string.message_remove_confirm), R.id.btn_dialog_positive);
        waitUntil(() -> inbox.findViewById(R.id.recycler_view_messages_list) != null
                && texts(inbox).contains("Welcome") && !texts(inbox).contains("New card limits"));

        MessagesActivity again = openInbox(cards);
        assertFalse(texts(again).contains("New card limits"));
    }

    /** A PRIORITY message raises a notification; tapping it opens the message and clears it; Back shows the list. */
    @Test
    public void m1_priorityMessageRaisesNotification() {
        registerAndLogin();
        // waitFor polls until a non-null result, so this waits for the first posted notification
        // after login's sync.
        Notification notification = waitFor(() -> notifications().isEmpty() ? null : notifications().get(0));
        assertEquals(1, notifications().size());
        assertEquals("Security alert", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The saved intents are the stack the notification would launch; the last one is the
        // screen the user lands on, started here directly.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        MessagesActivity inbox = start(MessagesActivity.class, stack[stack.length - 1]);
        waitUntil(() -> inbox.findViewById(R.id.wv_message_body) != null);
        assertTrue(texts(inbox).contains("Security alert"));
        // Showing the message must cancel its notification.
        waitUntil(() -> notifications().isEmpty());

        inbox.onBackPressed();
        waitUntil(() -> texts(inbox).contains("Welcome"));
    }

    /** An unread STARTUP message stored by a sync opens instead of the cards at the app's next start. */
    @Test
    public void m1_startupMessageOpensAtNextStart() {
        bank.addMessage("Holiday hours", "<p>Closed on the 24th</p>", "STARTUP");
        Activity cards = registerAndLogin();
        // Four unread: the three seeded messages that give "3" in the other tests, plus the
        // STARTUP one, which proves the sync stored it.
        waitUntil(() -> badge(cards).equals("4"));

        // the next start of the app: a new process over the same files
        app().onCreate();
        app().setForeground(false);
        // Launch, then MainActivity, then login with the PIN; the first screen after login must be
        // the inbox, not the cards.
        Activity first = login(next(launch(), MainActivity.class), PIN);
        assertEquals(MessagesActivity.class, first.getClass());
        waitUntil(() -> first.findViewById(R.id.wv_message_body) != null);
        assertTrue(texts(first).contains("Holiday hours"));
    }
}
