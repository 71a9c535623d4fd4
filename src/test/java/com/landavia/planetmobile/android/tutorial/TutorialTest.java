/*
 * Tests the three-page tutorial pager. The first test reaches the tutorial straight after PIN
 * registration and passes the login over it. It then pages through with the next button and
 * expects the main screen, followed by the cards screen. The second test starts the tutorial on
 * its own and checks that back returns to the previous page, and that on the first page it asks
 * before going to the main screen.
 */
package com.landavia.planetmobile.android.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.cards.CardsActivity;

import org.junit.Test;

public class TutorialTest extends AppTestBase {

    /** O2: registration ends on the tutorial behind the login; its three pages, then the main screen. */
    @Test
    public void o2_tutorialAfterRegistrationEndsOnMainScreen() {
        TutorialActivity tutorial = next(registerWithPin(PIN), TutorialActivity.class);
        // The login covers the tutorial, so it must be passed with the same PIN before the pager
        // or its button is touched.
        unlock(tutorial, login -> type(login, PIN));
        ViewPager pager = tutorial.findViewById(R.id.view_pager);
        String[] pages = {"Your cards, their balance and history in one place.",
                "Pay with BLIK codes and confirm payments in the app.", "Find ATMs and deposit machines near you."};
        // Each pass checks the current index and its text before clicking next. The third click,
        // made on the last page, is the one that leaves for the main screen, so the loop runs
        // exactly three times.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            assertTrue(texts(tutorial).contains(pages[page]));
            tutorial.findViewById(R.id.btn_next).performClick();
            idle();
        }
        MainActivity main = next(tutorial, MainActivity.class);
        assertTrue(tutorial.isFinishing());
        // The main screen opens the cards screen in turn, so the test ends there rather than on
        // the main screen itself.
        next(main, CardsActivity.class);
    }

    /** Back goes to the previous page; on the first page it asks before leaving for the main screen. */
    @Test
    public void backStepsBackThenAsksBeforeSkipping() {
        registerAndLogin();
        TutorialActivity tutorial = start(TutorialActivity.class, new Intent());
        ViewPager pager = tutorial.findViewById(R.id.view_pager);
        tutorial.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        tutorial.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        tutorial.onBackPressed();
        answer("Skip the introduction?", R.id.btn_dialog_positive);
        next(tutorial, MainActivity.class);
    }
}
