package com.landavia.planetmobile.android.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landavia.planetmobile.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;

import java.util.List;

public class CardsTest extends CardsTestBase {

    /** C1: after login the carousel shows the client's three cards and the first card's balance. */
    @Test
    public void c1_cardsScreenShowsBalance() {
        CardsActivity cards = cardsScreen();
        List<String> shown = texts(cards);
        assertTrue(shown.toString(), shown.containsAll(List.of("3 250,40", "PLN")));
        assertEquals(3, ((RecyclerView) cards.findViewById(R.id.carousel)).getAdapter().getItemCount());
        System.out.println("PROBE " + cards.findViewById(R.id.add_to_google_pay).isShown() + " " + cards.findViewById(R.id.token_status).isShown());
    }

    /** C2: the history pages in 20 at a time as the expanded panel scrolls, and a row opens its details. */
    @Test
    public void c2_historyPagesIn20AndOpensDetails() {
        CardsActivity cards = cardsScreen();
        RecyclerView history = cards.findViewById(R.id.card_history_table);
        waitUntil(() -> history.getAdapter().getItemCount() == 20);
        ((SlidingUpPanelLayout) cards.findViewById(R.id.sliding_layout)).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        settle(500);
        history.scrollToPosition(19);
        waitUntil(() -> history.getAdapter().getItemCount() == 27);
        System.out.println("PROBE " + texts(cards));
        history.scrollToPosition(26);
        settle(1000);
        assertEquals(27, history.getAdapter().getItemCount());

        history.scrollToPosition(0);
        idle();
        history.getLayoutManager().findViewByPosition(0).performClick();
        FinancialOperationDetailsActivity details = next(cards, FinancialOperationDetailsActivity.class);
        waitUntil(() -> texts(details).contains("Anna Nowak"));
        System.out.println("PROBE " + texts(details));
    }

    /** C3: a not-activated card is activated after the PIN is entered again; the bank keeps it active. */
    @Test
    public void c3_activateNotActivatedCard() {
        CardsActivity cards = cardsScreen();
        select(cards, "5003");
        System.out.println("PROBE " + texts(cards));
        cards.findViewById(R.id.button_activate_card).performClick();
        authenticate(cards, PIN);
        waitUntil(() -> "ACTIVE".equals(bank.card("5003").get("cardStatus").getAsString()));
        waitUntil(() -> cards.cardManager.getSelectedCard() != null && cards.cardManager.getSelectedCard().getCardStatus() == app.card.CardStatus.ACTIVE);
        settle(1000);
        System.out.println("PROBE " + texts(cards) + cards.cardManager.getSelectedCard().getCardId());
    }

    /** A failed balance request shows "unknown" with a refresh button; a card whose balance service is off shows n.a. */
    @Test
    public void balanceUnknownRefreshAndNotAvailable() throws Exception {
        CardsActivity cards = cardsScreen();
        View refresh = cards.findViewById(R.id.button_refresh_balance);
        bank.setCardService("5001", "CHECK_BALANCE", "OFF");
        refresh.performClick();
        settle(2000);
        System.out.println("PROBE " + texts(cards) + " " + cards.cardManager.getSelectedCard().getCheckBalanceState().getAvailability() + " " + cards.findViewById(R.id.ll_no_card_balance_data).getVisibility() + " " + cards.findViewById(R.id.ll_card_active).getVisibility());
        waitUntil(() -> texts(cards).contains("Balance unknown, tap to refresh"));
        assertTrue(refresh.isShown());

        pullToRefresh(cards);
        waitUntil(() -> texts(cards).contains("Balance not available"));
        assertFalse(refresh.isShown());

        bank.setCardService("5001", "CHECK_BALANCE", "ON");
        pullToRefresh(cards);
        waitUntil(() -> texts(cards).contains("3 250,40"));
    }

    /** With every card closed at the bank, pull to refresh shows the no-cards view. */
    @Test
    public void noCardsView() throws Exception {
        CardsActivity cards = cardsScreen();
        for (String id : new String[]{"5001", "5002", "5003"}) {
            bank.closeCard(id);
        }
        pullToRefresh(cards);
        waitUntil(() -> cards.findViewById(R.id.ll_no_cards).isShown());
        System.out.println("PROBE " + texts(cards));
    }
}
