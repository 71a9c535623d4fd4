package com.landavia.planetmobile.android.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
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
        RecyclerView carousel = cards.findViewById(R.id.carousel);
        assertEquals(3, carousel.getAdapter().getItemCount());
        // the bank's card art (428 px wide), not the bundled default
        waitUntil(() -> {
            ImageView art = (ImageView) ((ViewGroup) carousel.getLayoutManager().findViewByPosition(0)
                    .findViewById(R.id.ll_carousel_item)).getChildAt(0);
            return ((RoundedBitmapDrawable) art.getDrawable()).getBitmap().getWidth() == 428;
        });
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
        history.scrollToPosition(26);
        settle(1000);
        assertEquals(27, history.getAdapter().getItemCount());

        history.scrollToPosition(0);
        idle();
        history.getLayoutManager().findViewByPosition(0).performClick();
        FinancialOperationDetailsActivity details = next(cards, FinancialOperationDetailsActivity.class);
        waitUntil(() -> texts(details).contains("Anna Nowak"));
        assertTrue(texts(details).toString(), texts(details).containsAll(
                List.of("4556 **** **** 1234 ", "Blocked amount", "Electronics Store", "190,28", "PLN")));
    }

    /** C3: a not-activated card is activated after the PIN is entered again; the bank keeps it active. */
    @Test
    public void c3_activateNotActivatedCard() {
        CardsActivity cards = cardsScreen();
        select(cards, "5003");
        assertTrue(texts(cards).contains("Card not activated"));
        cards.findViewById(R.id.button_activate_card).performClick();
        authenticate(cards, PIN);
        waitUntil(() -> texts(cards).contains("420,00"));
        assertEquals("ACTIVE", bank.card("5003").get("cardStatus").getAsString());
        assertEquals("5003", cards.cardManager.getSelectedCard().getCardId());
    }

    /** A failed balance request shows "unknown" with a refresh button; a card whose balance service is off shows n.a. */
    @Test
    public void balanceUnknownRefreshAndNotAvailable() throws Exception {
        CardsActivity cards = cardsScreen();
        View refresh = cards.findViewById(R.id.button_refresh_balance);
        bank.setCardService("5001", "CHECK_BALANCE", "OFF");
        refresh.performClick();
        waitUntil(() -> texts(cards).contains("Balance unknown, tap to refresh"));
        assertTrue(refresh.isShown());

        pullToRefresh(cards);
        waitUntil(() -> texts(cards).contains("Balance not available"));
        assertFalse(refresh.isShown());

        bank.setCardService("5001", "CHECK_BALANCE", "ON");
        pullToRefresh(cards);
        waitUntil(() -> texts(cards).contains("3 250,40"));
    }

    /** With the card service closed at the bank, pull to refresh shows the no-cards view in place of the history. */
    @Test
    public void noCardsView() throws Exception {
        CardsActivity cards = cardsScreen();
        bank.closeService("CARD");
        pullToRefresh(cards);
        waitUntil(() -> cards.getSupportFragmentManager().findFragmentById(R.id.details_fragment_container)
                instanceof NoCardsFragment);
        assertTrue(texts(cards).contains("You have no cards."));
        assertFalse(cards.findViewById(R.id.ll_card_active).isShown());
    }

    /** A card's history comes back from the cache: the bank is not asked again when the card is selected again. */
    @Test
    public void historyOfACardSelectedAgainComesFromTheCache() {
        CardsActivity cards = cardsScreen();
        RecyclerView history = cards.findViewById(R.id.card_history_table);
        waitUntil(() -> history.getAdapter().getItemCount() == 20);
        select(cards, "5002");
        waitUntil(() -> texts(cards).contains("Card locked"));
        select(cards, "5001");
        waitUntil(() -> history.getAdapter().getItemCount() == 20);
        assertEquals(1, bank.calls().stream().filter(call -> call.startsWith("GET /api/cards/5001/history")).count());
    }

    /** A card without the history services shows that its list is not available. */
    @Test
    public void historyNotAvailableWithoutTheService() {
        bank.setCardService("5002", "TX_HISTORY", "OFF");
        bank.setCardService("5002", "HOLDS", "OFF");
        CardsActivity cards = cardsScreen();
        select(cards, "5002");
        waitUntil(() -> texts(cards).contains("The transaction list is not available for this card."));
    }

    /** A wrong PIN on activation shows the authentication failure and leaves the card not activated. */
    @Test
    public void activationWithAWrongPinFails() {
        CardsActivity cards = cardsScreen();
        select(cards, "5003");
        cards.findViewById(R.id.button_activate_card).performClick();
        authenticate(cards, "1111");
        answer("Authentication failed.", R.id.btn_dialog);
        assertEquals("NOT_ACTIVATED", bank.card("5003").get("cardStatus").getAsString());
        assertTrue(texts(cards).contains("Card not activated"));
    }
}
