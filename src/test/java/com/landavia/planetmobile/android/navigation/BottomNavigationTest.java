/*
 * Verifies the bottom navigation bar on the cards screen: the checked item, the unread badge, the
 * screen each item starts, and whether a BLIK item exists depending on the client's BLIK service.
 * It extends BlikTestBase for withBlikTab, which supplies a screen whose bar was built once the
 * BLIK accounts had arrived. menu reads the bar's Menu from a given activity so each check works
 * on the screen passed in.
 */
package com.landavia.planetmobile.android.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.analysis.AnalysisActivity;
import com.landavia.planetmobile.android.blik.BlikActivity;
import com.landavia.planetmobile.android.blik.BlikTestBase;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.messages.MessagesActivity;
import com.landavia.planetmobile.android.terminals.TerminalsActivity;

import org.junit.Test;

public class BottomNavigationTest extends BlikTestBase {

    private static Menu menu(Activity activity) {
        return ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_fragment_container)).getMenu();
    }

    /** S2: login routes to the cards screen, whose bottom bar shows the unread count and leads to the other screens. */
    @Test
    public void s2_mainScreenBarLeadsToEachScreen() {
        Activity cards = registerAndLogin();
        assertEquals(CardsActivity.class, cards.getClass());
        // The current screen's own item is both checked and disabled.
        assertTrue(menu(cards).findItem(R.id.menu_cards).isChecked());
        assertFalse(menu(cards).findItem(R.id.menu_cards).isEnabled());
        waitUntil(() -> "3".equals(((TextView) cards.findViewById(R.id.notifications_badge)).getText().toString()));

        // Parallel arrays: items[i] must start screens[i], so their orders have to match.
        int[] items = {R.id.menu_analysis, R.id.menu_terminals, R.id.menu_messages};
        Class<?>[] screens = {AnalysisActivity.class, TerminalsActivity.class, MessagesActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(cards, items[i]);
            Intent intent = shadowOf(cards).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the screen forward
            // instead of stacking a new one.
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        }
        // the BLIK item is there once the BLIK accounts have come (a screen made before then lacks it)
        Activity screen = withBlikTab(cards);
        // Five items: cards, the three checked above, and BLIK.
        assertEquals(5, menu(screen).size());
        click(screen, R.id.menu_blik);
        assertEquals(BlikActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** A client without BLIK gets no BLIK item; the unread badge stays on the Messages item. */
    @Test
    public void noBlikItemWithoutBlik() {
        bank.closeService("BLIK");
        Activity cards = registerAndLogin();
        // Without BLIK the bar keeps four items: cards, analysis, terminals and messages.
        assertEquals(4, menu(cards).size());
        assertNull(menu(cards).findItem(R.id.menu_blik));
        // The badge lives inside the Messages item's view, so dropping the BLIK item does not move
        // or remove it.
        assertNotNull(cards.findViewById(R.id.menu_messages).findViewById(R.id.notifications_badge));
    }
}
