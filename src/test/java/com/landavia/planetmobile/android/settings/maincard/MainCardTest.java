package com.landavia.planetmobile.android.settings.maincard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.cards.CardsTestBase;
import com.landavia.planetmobile.android.settings.SettingsActivity;

import org.junit.Test;

public class MainCardTest extends CardsTestBase {

    private MainCardActivity mainCardScreen(CardsActivity cards) {
        SettingsActivity settings = openSettings(cards);
        waitUntil(() -> texts(settings).contains("4556********1234"));
        settings.findViewById(R.id.ll_setting_main_card).performClick();
        return next(settings, MainCardActivity.class);
    }

    /** C6: a card chosen as main is kept, the cards screen scrolls to it and the bank theme of that card is fetched. */
    @Test
    public void c6_mainCardChoice() {
        CardsActivity cards = cardsScreen();
        MainCardActivity main = mainCardScreen(cards);
        RecyclerView list = main.findViewById(R.id.recycler_view_cards_list);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getLayoutManager().findViewByPosition(1).performClick();
        bringToFront(main, cards);
        waitUntil(() -> texts(cards).contains("Card locked"));
        // the theme of the new main card is asked for in the background
        waitUntil(() -> bank.calls().stream().anyMatch(call -> call.startsWith("GET /api/themes/info/5002/")));
        assertEquals("5002", preferences().getString("preferences_main_card", null));
    }

    /** A quick second tap on a row, before the list is laid out again, keeps the card chosen. */
    @Test
    public void quickSecondTapKeepsTheChoice() {
        RecyclerView list = mainCardScreen(cardsScreen()).findViewById(R.id.recycler_view_cards_list);
        View row = list.getLayoutManager().findViewByPosition(1);
        row.performClick();
        row.performClick();
        assertEquals("5002", preferences().getString("preferences_main_card", null));
    }

    /** A main-card screen that was left hears of no later choice: only the open one brings the cards screen back. */
    @Test
    public void leftScreenHearsNoLaterChoice() {
        CardsActivity cards = cardsScreen();
        mainCardScreen(cards).onBackPressed();
        RecyclerView list = mainCardScreen(cards).findViewById(R.id.recycler_view_cards_list);
        list.getLayoutManager().findViewByPosition(1).performClick();
        assertNotNull(nextStarted(cards, CardsActivity.class));
        assertNull(nextStarted(cards, CardsActivity.class));
    }
}
