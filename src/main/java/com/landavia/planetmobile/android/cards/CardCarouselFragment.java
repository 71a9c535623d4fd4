/*
 * Shows the user's cards in a carousel with a circle page indicator, keeps the repository's
 * selected card in step with the centred item, and starts a balance check when a card with an
 * unknown balance is selected. After the view is created, and only while the application is in the
 * foreground, setupCarousel queues creation of the adapter and then registration as a repository
 * listener. Each delivered card list goes through showCards, which shows the empty state, or
 * refreshes the adapter, picks a selected card and scrolls to it, or shows a retry dialog. Results
 * go out through CardSelectionListener and CardChangeListener. Because lists can arrive off the UI
 * thread, most view work is posted to the carousel or run with runOnUiThread.
 */
package com.landavia.planetmobile.android.cards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtomato.android.ui.transformer.LinearViewTransformer;
import com.gtomato.android.ui.widget.CarouselView;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.LogoutManager;
import com.landavia.planetmobile.android.theme.CustomImageButton;
import com.landavia.planetmobile.android.theme.CustomProgressBar;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.viewpagerindicator.CirclePageIndicator;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class CardCarouselFragment extends InjectableFragment {

    private static final String TAG = CardCarouselFragment.class.getSimpleName();

    /**
     * Notified each time onCarouselCardSelected runs, whatever the card's balance state.
     */
    public interface CardChangeListener {
        void onCardChanged(Card card);
    }

    /**
     * onBalanceLoadingStarted fires before a fetch; onCardSelected fires once the balance state is
     * settled or when no fetch is needed.
     */
    public interface CardSelectionListener {
        void onCardSelected(Card card);
        void onBalanceLoadingStarted();
    }

    @BindView(R.id.carousel_pager)
    CirclePageIndicator pager;
    @BindView(R.id.carousel)
    CarouselView carousel;
    @BindView(R.id.pb_carousel)
    CustomProgressBar pbCarousel;
    @BindView(R.id.button_card_settings)
    CustomImageButton buttonCardSettings;
    @BindView(R.id.ll_no_cards)
    LinearLayout llNoCards;
    @BindView(R.id.ll_cards_available)
    LinearLayout llCardsAvailable;
    /**
     * Holds the card list, the load state and the selected card. Both carousel callbacks and
     * showCards write the selection to it.
     */
    public CardsRepository cardRepository;
    /**
     * The card this fragment last handled as selected. A new carousel selection that equals it is
     * ignored, so balance loading does not run again.
     */
    protected Card selectedCard;
    public CardSelectionListener selectionListener;
    /**
     * Used for balance fetches, and also handed to CardArtLoader in onViewCreated.
     */
    PlanetApi balanceLoader;
    public LogoutManager authHelper;
    private CardArtLoader cardLoader;
    private Dialog errorDialog;
    /**
     * Card height in pixels, stored by sizeSettingsButton. It is the starting value that
     * applyScrollEffect subtracts from to get the button's top margin.
     */
    private int carouselTopMargin;
    private CardCarouselFragment.CardChangeListener cardChangeListener;

    /**
     * Attached only by attachCarouselCallback, after the first programmatic scroll has finished.
     * This keeps scrolling to the initial card from running the selection path for each item
     * passed.
     */
    private class CarouselPageChangeListener implements CarouselView.OnItemSelectedListener {

        @Override
        public void onItemSelected(CarouselView carouselView, int previousPosition, int nextPosition, RecyclerView.Adapter adapter) {

            pager.setCurrentItem(nextPosition);

            final Card card = ((CardCarouselAdapter) adapter).getCard(nextPosition);
            // The repository is updated even for a repeated card, so it always matches the centred
            // item.
            cardRepository.setSelectedCard(card);

            // Objects.equals accepts a null selectedCard. A repeat selection returns here without
            // a balance load or listener calls.
            if (Objects.equals(selectedCard, card)) {
                return;
            }
            selectedCard = card;
            onCarouselCardSelected(card);
        }

        @Override
        public void onItemDeselected(CarouselView carouselView, int previousPosition, int currentPosition, RecyclerView.Adapter adapter) {
        }
    }

    // Pager that mirrors the carousel's item count so the page indicator can display it
    private class CarouselPagerView extends ViewPager {

        public CarouselPagerView(Context context) {
            super(context);

            setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    // The count is 0 until the posted createCarouselAdapter has run, because this
                    // pager is built before the carousel has an adapter.
                    return carousel.getAdapter() == null ? 0 : carousel.getAdapter().getItemCount();
                }

                @Override
                public boolean isViewFromObject(final View view, final Object o) {
                    // The indicator only needs the page count and the current item. No page views
                    // are ever made, so no view matches an object.
                    return false;
                }
            });
        }
    }

    /**
     * Makes the card height 19% of the screen height. For example, on a 1000 px tall screen the
     * card is 190 px, the button is 63 px square (190 / 3) and its top margin is 190 px. The
     * height is returned for the adapter and also kept for applyScrollEffect.
     */
    private int sizeSettingsButton() {
        Resources resources = getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int carouselCardHeight = (int) (metrics.heightPixels * 0.19f);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonCardSettings.getLayoutParams();
        params.height = carouselCardHeight / 3;
        params.width = carouselCardHeight / 3;
        this.carouselTopMargin = carouselCardHeight;
        params.topMargin = carouselCardHeight;
        return carouselCardHeight;
    }

    /**
     * applyScrollEffect later reads the minimum scales set here back through getMinScaleX and
     * getMinScaleY, and overwrites the scale factors.
     */
    private LinearViewTransformer createTransformer() {
        LinearViewTransformer cardTransformer = new LinearViewTransformer();
        cardTransformer.setOffsetXPercent(1.1f);
        cardTransformer.setScaleXFactor(1.0f);
        cardTransformer.setScaleYFactor(1.0f);
        cardTransformer.setMinScaleX(0.8f);
        cardTransformer.setMinScaleY(0.8f);
        cardTransformer.setScaleLargestAtCenter(true);
        return cardTransformer;
    }

    /**
     * Tries three choices in order. First the previous selection, fetched again by id so a
     * reloaded list gives the current object. Then the repository's main card. Then the card at
     * the carousel's current position. The last step needs a non-empty list, which showCards
     * ensures before calling.
     */
    private void resolveSelectedCard(List<Card> cards) {
        if (selectedCard != null) {
            selectedCard = cardRepository.findCard(selectedCard.getCardId());
        }
        if (selectedCard == null) {
            selectedCard = cardRepository.getMainCard();
        }
        if (selectedCard == null) {
            selectedCard = cards.get(carousel.getCurrentAdapterPosition());
        }
    }

    private void onBalanceLoaded(Card card, BigDecimal balance) {
        // A null balance leaves both the card state and the listeners unchanged.
        if (balance != null) {
            card.getCheckBalanceState().setAvailability(CardAvailability.AVAILABLE);
            card.getCheckBalanceState().setAmount(balance);
            notifySelection(card);
        }
    }

    private void onBalanceFailed(Card card, ApiError error) {
        // Setting the state back to UNKNOWN means the next selection of this card tries the fetch
        // again through onCarouselCardSelected.
        card.getCheckBalanceState().setAvailability(CardAvailability.UNKNOWN);
        notifySelection(card);
    }

    private void onCardsLoaded(List cards) {
        showCards(cards);
    }

    private void attachCarouselCallback() {
        carousel.setOnItemSelectedListener(new CarouselPageChangeListener());
    }

    private void onRetryClicked(View view) {
        showLoadingState();
        // The reload result still reaches the carousel through deliverCards and showCards, so the
        // listener passed here has nothing to do.
        loadCardsWith(cards -> {
        });
    }

    private void onCancelClicked(View view) {
        // The activity is taken when the method reference is made, and finishAffinity runs as the
        // logout callback.
        authHelper.logout(getActivity()::finishAffinity);
    }

    void hideLoading() {
        pbCarousel.setVisibility(View.GONE);
    }

    private void scrollToSelectedCard(List cards) {
        llNoCards.setVisibility(View.GONE);
        llCardsAvailable.setVisibility(View.VISIBLE);
        // indexOf relies on Card equality with the card resolveSelectedCard chose. The
        // item-selected listener is attached only once this scroll is done.
        selectCarouselPosition(cards.indexOf(selectedCard), this::attachCarouselCallback);
    }

    private void showLoadError() {
        // Kept in a field so onDestroyView can dismiss it if it is still showing.
        errorDialog = Dialogs.confirmBuilder(getContext())
            .setTitle(R.string.popup_header_error)
            .setMessage(R.string.card_loading_error)
            .setPositiveButton(R.string.popup_button_error_try_again_short, this::onRetryClicked)
            .setCancelButton(R.string.popup_button_cancel, this::onCancelClicked)
            .build();
        errorDialog.show();
    }

    private void updateCarouselCards(List cards) {
        ((CardCarouselAdapter) carousel.getAdapter()).updateCards(cards);
        // Asks the indicator to lay out again so it picks up the new count from
        // CarouselPagerView's adapter.
        pager.requestLayout();
    }

    private void deliverCards(CardsRepository.CardsListener listener, List cards) {
        // The caller's listener runs before showCards updates the views.
        listener.onCardsChanged(cards);
        showCards(cards);
    }

    private void showLoading() {
        llNoCards.setVisibility(View.GONE);
        llCardsAvailable.setVisibility(View.GONE);
        pbCarousel.setVisibility(View.VISIBLE);
    }

    private void showNoCards(Activity activity) {
        llNoCards.setVisibility(View.VISIBLE);
        llCardsAvailable.setVisibility(View.GONE);

        // hide cards
        final LinearLayout llCardImages = activity.findViewById(R.id.ll_card_locked_soft);
        final LinearLayout llCardActive = activity.findViewById(R.id.ll_card_active);
        llCardImages.setVisibility(View.GONE);
        llCardActive.setVisibility(View.GONE);
    }

    private void createCarouselAdapter() {
        // The adapter starts with whatever cards the repository holds now. sizeSettingsButton also
        // sets carouselTopMargin here, before any applyScrollEffect call.
        carousel.setAdapter(new CardCarouselAdapter(cardRepository.getCards(), sizeSettingsButton()));
    }

    private void loadCardsFromRepository() {
        // Every later repository update goes to showCards through onCardsLoaded.
        cardRepository.addListener(this::onCardsLoaded);
    }

    /**
     * Does nothing once the fragment is detached. Only the LOADED state shows cards; any other
     * state opens the retry dialog. The finally block hides the progress bar on every path after
     * the detach check, including the early return for an empty list.
     */
    private void showCards(final List<Card> cards) {
        if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
            return;
        }

        try {
            if (cardRepository.getState() == CardsRepository.CardsState.LOADED) {
                if (cards.isEmpty()) {
                    showEmptyState(getActivity());

                    // The cards arrive on the loader's thread; fragments are made on the UI thread.
                    getActivity().runOnUiThread(() -> getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.details_fragment_container, new NoCardsFragment())
                        .commit());
                    return;
                }

                refreshCarousel(cards);
                // Infinite wrapping is turned on only for three or more cards; with one or two
                // cards the carousel stops at its ends.
                carousel.post(() -> carousel.setInfinite(cards.size() > 2));
                resolveSelectedCard(cards);

                // The selection is written before the scroll, so openSettings sees a card even
                // while the carousel is still moving.
                cardRepository.setSelectedCard(selectedCard);

                // Posted after the refresh and the infinite-mode change on the same queue, so the
                // scroll runs against the updated adapter.
                carousel.post(() -> scrollToSelectedCard(cards));

                // Card art loads asynchronously. On success the same list is redrawn; on failure
                // the cards stay as they are, without art.
                cardLoader.loadCardArts(cards, new CardArtLoader.CardArtListener() {
                    @Override
                    public void onSuccess() {
                        refreshCarousel(cards);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                    }
                });
            } else {
                // Checked again because the fragment may have detached since the check at the top.
                if (getContext() != null && getActivity() != null) {
                    getActivity().runOnUiThread(() -> showLoadError());
                }
            }
        } finally {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> hideLoading());
            }
        }
    }

    private void refreshCarousel(final List<Card> cards) {
        carousel.post(() -> updateCarouselCards(cards));
    }

    private void showLoadingState() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> showLoading());
    }

    private void showEmptyState(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> showNoCards(activity));
    }

    /**
     * If the carousel is already at position, the selection is reported and action runs at once.
     * Otherwise the item listener is removed for the smooth scroll, and a one-time scroll listener
     * reports the selection and runs action when the scroll ends. An ArithmeticException from the
     * carousel is logged, and action may then not run.
     */
    private void selectCarouselPosition(final int position, final Runnable action) {
        pager.setCurrentItem(position);
        try {
            if (position == carousel.getCurrentAdapterPosition()) {
                onCarouselCardSelected(selectedCard);
                action.run();
            } else {
                carousel.setOnScrollListener(new CarouselView.OnScrollListener() {
                    private void notifyAndRun(final Runnable runnable) {
                        onCarouselCardSelected(selectedCard);
                        runnable.run();
                    }

                    @Override
                    public void onScrollEnd(final CarouselView carouselView) {
                        // Removed before doing any work, so later scrolls do not report again.
                        carousel.setOnScrollListener(null);
                        // Deferred to a later pass of the message loop instead of running inside
                        // the scroll callback.
                        carousel.post(() -> notifyAndRun(action));
                    }
                });
                // Without this, each item passed during the smooth scroll would trigger selection
                // and balance loading.
                carousel.setOnItemSelectedListener(null);
                carousel.smoothScrollToPosition(position);
            }
        } catch (ArithmeticException e) {
            Log.w(TAG, "Invalid carousel state when setting position", e);
        }
    }

    private void setupCarousel(View view) {
        carousel.setTransformer(createTransformer());
        carousel.setEnableFling(false);
        carousel.setExtraVisibleChilds(2);
        pager.setSnap(true);
        pager.setViewPager(new CarouselPagerView(view.getContext()));
        // Adapter creation is queued ahead of listener registration, so cards that reach
        // updateCarouselCards find an adapter on the carousel.
        carousel.post(() -> createCarouselAdapter());
        carousel.post(() -> loadCardsFromRepository());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final PlanetMobileApplication application = (PlanetMobileApplication) getActivity().getApplicationContext();
        // When the application is not in the foreground, neither the carousel setup nor the
        // creation of cardLoader happens.
        if (application.isForeground()) {
            setupCarousel(view);
            cardLoader = new CardArtLoader(getActivity().getApplicationContext(), balanceLoader);
        }
    }

    /**
     * A NOT_AVAILABLE card is reported at once with no fetch. Otherwise listeners are told that
     * loading started, and are told again from onBalanceLoaded or onBalanceFailed.
     */
    protected void loadBalance(final Card card) {
        if (card.getCheckBalanceState().getAvailability() != CardAvailability.NOT_AVAILABLE) {
            selectionListener.onBalanceLoadingStarted();
            balanceLoader.getBalance(card.getCardId(), balance -> onBalanceLoaded(card, balance), error -> onBalanceFailed(card, error));
        } else {
            notifySelection(card);
        }
    }

    void notifySelection(final Card card) {
        if (selectionListener != null) {
            selectionListener.onCardSelected(card);
        }
    }

    void notifyCardChanged(final Card card) {
        if (cardChangeListener != null) {
            cardChangeListener.onCardChanged(card);
        }
    }

    /**
     * Only an UNKNOWN balance triggers a fetch; other states are reported straight away. The
     * card-change listener is called in every case.
     */
    protected void onCarouselCardSelected(final Card card) {
        if (card.getCheckBalanceState().getAvailability() == CardAvailability.UNKNOWN) {
            loadBalance(card);
        } else {
            notifySelection(card);
        }
        notifyCardChanged(card);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_carousel_fragment, container, false);
    }

    /**
     * Bound to the settings button by the view binding. It does nothing while the repository has
     * no selected card.
     */
    @OnClick
    protected void openSettings() {
        if (cardRepository.getSelectedCard() != null) {
            startActivity(new Intent(getContext().getApplicationContext(), CardSettingsActivity.class));
        }
    }

    /**
     * Shows the loading state, then reloads; the result goes to the given listener first and then
     * to the carousel.
     */
    public void loadCardsWith(final CardsRepository.CardsListener cardsListener) {
        showLoadingState();
        cardRepository.reload(cards -> deliverCards(cardsListener, cards));
    }

    /**
     * Offset 0 gives scale 1 and the full top margin. If getMinScaleX() were 0.8, offset 0.5 would give scale
     * 0.9. The button is scaled with the cards. Requires sizeSettingsButton to have set
     * carouselTopMargin.
     */
    public void applyScrollEffect(float offset) {
        LinearViewTransformer transformer = carousel.getTransformer();

        final float baseScale = transformer.getMinScaleX();
        final float scaleRange = 1.0f - transformer.getMinScaleY();
        // X and Y shrink over separate ranges, from getMinScaleX and getMinScaleY.
        // createTransformer sets both to 0.8, so the two match.
        final float finalScale = 1.0f - (1.0f - baseScale) * offset;

        transformer.setScaleXFactor(finalScale);
        transformer.setScaleYFactor(1.0f - 1.0f * scaleRange * offset);

        buttonCardSettings.setScaleX(finalScale);
        buttonCardSettings.setScaleY(1.0f - 1.0f * scaleRange * offset);
        // For example, if getType() gave 300, with minimum scale 0.8 and offset 1, the margin
        // drops by about 300 × 0.2 × 0.5 = 30 px, and the int cast truncates toward zero.
        final double offsetMargin = ((CardCarouselAdapter) carousel.getAdapter()).getType() * scaleRange;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonCardSettings.getLayoutParams();
        params.topMargin = carouselTopMargin - (int) (offsetMargin * 0.5 * offset);
        carousel.requestLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog left showing when the view is destroyed would leak its window.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
    }

    /**
     * Presets the card that resolveSelectedCard tries first on the next card list.
     */
    public void setSelectedCard(Card selectedCard) {
        this.selectedCard = selectedCard;
    }

    public void setSelectionListener(CardSelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setCardChangeListener(CardCarouselFragment.CardChangeListener listener) {
        this.cardChangeListener = listener;
    }

    public void scrollToCard(int position) {
        // Negative positions are ignored, so an index of -1 does nothing.
        if (position >= 0) carousel.smoothScrollToPosition(position);
    }
}
