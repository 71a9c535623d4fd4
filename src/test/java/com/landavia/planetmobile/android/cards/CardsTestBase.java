package com.landavia.planetmobile.android.cards;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gtomato.android.ui.widget.CarouselView;
import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth.OperationAuthenticationActivity;

import java.lang.reflect.Field;

/** The cards screen after login, card selection in the carousel, and operation authentication. */
public abstract class CardsTestBase extends AppTestBase {

    /** Logs in and waits for the cards screen to show the first card's balance. */
    protected CardsActivity cardsScreen() {
        CardsActivity cards = (CardsActivity) registerAndLogin();
        waitUntil(() -> texts(cards).contains("3 250,40"));
        return cards;
    }

    /** Swipes the carousel to the card and waits until it is the selected one. */
    protected void select(CardsActivity cards, String cardId) {
        CarouselView carousel = cards.findViewById(R.id.carousel);
        CardCarouselAdapter adapter = (CardCarouselAdapter) carousel.getAdapter();
        int position = 0;
        while (!adapter.getCard(position).getCardId().equals(cardId)) {
            position++;
        }
        carousel.smoothScrollToPosition(position);
        waitUntil(() -> cards.cardManager.getSelectedCard().getCardId().equals(cardId));
        settle(500);
    }

    /**
     * Pull to refresh: the layout tells its listener once the pull's spinner animation ends, which
     * needs drawn frames that Robolectric doesn't make, so the listener the screen set hears it directly.
     */
    protected void pullToRefresh(CardsActivity cards) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(cards.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        idle();
    }

    /** Re-enters the PIN on the operation authentication screen the caller opens, and returns its result. */
    protected void authenticate(Activity caller, String pin) {
        OperationAuthenticationActivity auth = next(caller, OperationAuthenticationActivity.class);
        type(auth, pin);
        returnResult(caller, auth);
    }
}
