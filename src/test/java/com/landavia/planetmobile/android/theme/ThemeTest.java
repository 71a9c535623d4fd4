/*
 * Robolectric tests for the main card's bank theme. After login the theme is fetched and saved to
 * the app's private file theme.data, and the next launch reads it for the launcher's logo and the
 * bottom navigation's tint. themeStored checks the file list, activeColour reads the icon tint for
 * the checked state, and row finds a card row by its text.
 */
package com.landavia.planetmobile.android.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.LauncherActivity;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.settings.SettingsActivity;
import com.landavia.planetmobile.android.settings.maincard.MainCardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class ThemeTest extends AppTestBase {

    /** S3: after login the main card's theme comes from the bank and is stored; the next start shows its logo and colours without fetching it again. */
    @Test
    public void s3_serverThemeShownAfterNextStart() {
        Activity cards = registerAndLogin();
        // Right after login the tint is still the app's own active_element colour, since the
        // fetched theme is not shown yet.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.active_element), activeColour(cards));
        // The relaunch below must wait until the file has been written.
        waitUntil(ThemeTest::themeStored);

        LauncherActivity launcher = launch();
        Drawable logo = ((ImageView) launcher.findViewById(R.id.bank_logo)).getDrawable();
        // The logo is the theme's bitmap, 96 pixels wide, not the app's resource drawable.
        assertEquals(96, ((BitmapDrawable) logo).getBitmap().getWidth());
        CardsActivity themed = next(next(launcher, MainActivity.class), CardsActivity.class);
        assertEquals(0xFF43A047, activeColour(themed));
        // Exactly one request for theme 7 shows that the second start used the stored copy. The
        // trailing space in the prefix keeps paths such as theme 70 from matching.
        assertEquals(1, bank.calls().stream().filter(call -> call.startsWith("GET /api/themes/7 ")).count());
    }

    /** A main card without a theme drops the stored one: the next start shows the app's own logo again. */
    @Test
    public void mainCardWithoutThemeBringsBackDefault() {
        Activity cards = registerAndLogin();
        waitUntil(ThemeTest::themeStored);
        SettingsActivity settings = openSettings(cards);
        settings.findViewById(R.id.ll_setting_main_card).performClick();
        MainCardActivity mainCard = next(settings, MainCardActivity.class);
        RecyclerView list = mainCard.findViewById(R.id.recycler_view_cards_list);
        waitUntil(() -> row(list, "Euro Card") != null);
        row(list, "Euro Card").performClick();
        // Choosing a card with no theme deletes the file, and the relaunch waits until it is gone.
        waitUntil(() -> !themeStored());

        LauncherActivity launcher = launch();
        assertEquals(R.drawable.default_bank_logo,
                shadowOf(((ImageView) launcher.findViewById(R.id.bank_logo)).getDrawable()).getCreatedFromResId());
    }

    private static boolean themeStored() {
        return Arrays.asList(RuntimeEnvironment.getApplication().fileList()).contains("theme.data");
    }

    private static View row(RecyclerView list, String cardName) {
        // Only rows currently laid out as children are checked, so a card scrolled off screen
        // gives null and the caller polls until the row appears.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(cardName)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static int activeColour(Activity screen) {
        BottomNavigationView navigation = screen.findViewById(R.id.bottom_navigation_fragment_container);
        // The fallback 0 is returned when no colour is set for the checked state, and that would
        // fail the colour comparisons.
        return navigation.getItemIconTintList().getColorForState(new int[] {android.R.attr.state_checked}, 0);
    }
}
