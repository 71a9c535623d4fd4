/*
 * Drives the main cards screen. A carousel fragment at the top picks the card, and this activity
 * shows that card's balance, its status panel, a details fragment inside a sliding-up panel, and
 * either a Google Pay button or the card's token status. The carousel calls back through two
 * listeners: selection listeners update only the balance area, and card-change listeners re-render
 * the status and token views. The wallet listener is added in onResume and removed in onPause, so
 * wallet changes refresh the token view only while the screen is resumed. Swipe-to-refresh clears
 * the balance cache and reloads the cards through the carousel.
 */
package com.landavia.planetmobile.android.cards;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.card.CardService;
import app.card.ServiceState;
import app.currency.Currency;

import com.google.android.gms.common.api.GoogleApiClient;
import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.BaseActivity;
import com.landavia.planetmobile.android.auth.LogoutPopup;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.settings.SettingsActivity;
import com.landavia.planetmobile.android.theme.CustomImageButtonNoBackground;
import com.landavia.planetmobile.android.theme.ImageViewOnBackground;
import com.landavia.planetmobile.android.theme.TextViewOnImageBackground;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.util.Formatter;
import com.landavia.planetmobile.android.ui.panel.BasePanelSlideListener;
import com.landavia.planetmobile.android.wallet.GoogleApiManager;
import com.landavia.planetmobile.android.wallet.WalletManager;
import com.landavia.planetmobile.android.widget.button.GooglePayButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class CardsActivity extends BaseActivity implements WalletManager.WalletListener {

    @BindView(R.id.ll_card_locked_soft)
    LinearLayout llCardLockedSoft;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_card_active)
    LinearLayout llCardActive;
    @BindView(R.id.cl_card_balance_info)
    ConstraintLayout clCardBalanceInfo;
    @BindView(R.id.ll_no_card_balance_data)
    LinearLayout llNoBalanceData;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.tv_card_balance)
    TextView tvCardBalance;
    @BindView(R.id.tv_card_label)
    TextView tvCardLabel;
    @BindView(R.id.tv_card_currency)
    TextViewOnImageBackground tvBalanceCurrency;
    @BindView(R.id.tv_no_card_balance_data)
    TextViewOnImageBackground tvNoCardBalance;
    @BindView(R.id.button_refresh_balance)
    CustomImageButtonNoBackground refreshBalanceButton;
    @BindView(R.id.pb_card_balance)
    ProgressBar pbCardBalance;
    @BindView(R.id.iv_card_locked_soft)
    ImageViewOnBackground ivCardLockedSoft;
    @BindView(R.id.action_menu)
    ActionMenu actionMenu;
    @BindView(R.id.add_to_google_pay)
    GooglePayButton googlePayButton;
    @BindView(R.id.token_status)
    CardView tokenStatus;
    @BindView(R.id.token_status_info)
    TextView tokenStatusInfo;
    @BindView(R.id.iv_token_status_info)
    ImageView ivTokenStatusInfo;

    /**
     * cardManager supplies the selected and main cards. balanceLoader is used here only to clear
     * its cache on a full refresh.
     */
    WalletManager walletManager;
    CardsRepository cardManager;
    TransactionHistoryCache balanceLoader;
    PlanetApi navigator;
    Theme themeHelper;

    CardCarouselFragment carouselFragment;
    /**
     * Set in onCreateActivity. It is disconnected in onDetachedFromWindow only if it was obtained.
     */
    private GoogleApiClient googleApiClient;

    @Override
    protected void onCreateActivity(final Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        setContentView(R.layout.cards);
        // Settings goes on the left and contact on the right. bringToFront raises the menu above
        // its sibling views in the same parent.
        actionMenu.setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_settings))
                .showLeftButton()
                .setLeftButtonClickListener(this::onSettingsClick)
                .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(this::onContactClick)
                .showRightButton()
                .bringToFront();

        // The listener gets a way to reach the window, and it forwards panel slides and state
        // changes back into this activity (see PanelStateListener).
        slidingLayout.addPanelSlideListener(new PanelStateListener(this::getWindow));

        // The collapsed panel is 38% of the screen height, truncated to whole pixels. For example,
        // a 1920 px screen gives 729.6, which is stored as 729.
        final int screenHeight = getResources().getDisplayMetrics().heightPixels;
        final int mPanelHeight = (int) (screenHeight * 0.38f);
        slidingLayout.setPanelHeight(mPanelHeight);

        // Looked up right after setContentView. Every later call on carouselFragment depends on
        // this lookup having found the fragment.
        carouselFragment = (CardCarouselFragment) getSupportFragmentManager()
                .findFragmentById(R.id.card_carousel_fragment_container);

        swipeRefreshLayout.setOnRefreshListener(this::refreshAll);
        // When loading starts, the progress bar replaces the balance views. The selected card's
        // balance state then decides which view comes back.
        carouselFragment.setSelectionListener(new CardCarouselFragment.CardSelectionListener() {
            @Override
            public void onCardSelected(final Card card) {
                updateBalance(card);
            }

            @Override
            public void onBalanceLoadingStarted() {
                openBalanceLoading();
            }
        });
        // A card change re-renders the status panel and the token or Google Pay area through
        // onCardChanged.
        carouselFragment.setCardChangeListener(this::onCardChanged);
        googlePayButton.setOnSuccessListener(this::onGooglePaySuccess);
        googleApiClient = GoogleApiManager.getClient(this);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        Card selectedCard = cardManager.getSelectedCard();
        updateCardStatus(selectedCard);
        updateTokenStatus(selectedCard);
    }

    @Override
    public void onWalletChanged() {
        Card selectedCard = cardManager.getSelectedCard();
        updateTokenStatus(selectedCard);
    }

    protected void openSettings() {
        final Intent accountIntent = new Intent(getApplicationContext(), SettingsActivity.class);
        startActivity(accountIntent);
    }

    /**
     * Shows only the progress bar. Later, showBalance or showBalanceStatus restores a content view
     * and schedules the bar's hiding.
     */
    protected void openBalanceLoading() {
        pbCardBalance.setVisibility(View.VISIBLE);
        clCardBalanceInfo.setVisibility(View.GONE);
        llNoBalanceData.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back shows the logout popup instead of finishing the screen.
        LogoutPopup.showLogoutPopup(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (googleApiClient != null) {
            GoogleApiManager.disconnectClient(googleApiClient);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Either flag may be set, or both, or neither. The reload passes an empty callback, so
        // unlike refreshAll it leaves the swipe spinner and the balance cache alone.
        final boolean shouldReloadCards = intent.
                getBooleanExtra("android.intent.extra.FORCE_CARDS_RELOAD", false);
        final boolean shouldScrollToMainCard = intent.getBooleanExtra("android.intent.extra.SCROLL_TO_MAIN", false);

        if (shouldReloadCards) {
            carouselFragment.loadCardsWith((cards) -> {
            });
        }
        if (shouldScrollToMainCard) {
            // The main card's position in the repository's card list is used as the carousel
            // index.
            final Card mainCard = cardManager.getMainCard();
            final int cardIndex = cardManager.getCards().indexOf(mainCard);
            carouselFragment.scrollToCard(cardIndex);
        }
    }

    @Override
    protected void onPause() {
        // Removed before super.onPause so wallet callbacks stop while the screen is paused. It is
        // paired with addListener in onResume.
        walletManager.removeListener(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing 0 for both animations shows the screen with no transition.
        overridePendingTransition(0, 0);
        walletManager.addListener(this);

        // Every resume starts with the details panel collapsed.
        if (slidingLayout != null) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * CardsActivity_ViewBinding binds this to the refresh balance button. It asks the carousel to
     * reload the balance of the repository's selected card.
     */
    @OnClick
    protected void refreshBalance() {
        carouselFragment.loadBalance(cardManager.getSelectedCard());
    }

    /**
     * Chooses the balance view from the card's check-balance state. A null card changes nothing. A
     * card with null availability gets showBalanceStatus(null), which shows the not-available
     * message with no refresh button. AVAILABLE shows the amount. UNKNOWN and every other value go
     * to showBalanceStatus, which tells them apart.
     */
    protected void updateBalance(final Card card) {
        if (card == null || card.getCheckBalanceState().getAvailability() == null) {
            // no info
            if (card != null) {
                showBalanceStatus(card.getCheckBalanceState().getAvailability());
            }
            return;
        }

        final BigDecimal amount = card.getCheckBalanceState().getAmount();
        final CardAvailability status = card.getCheckBalanceState().getAvailability();

        switch (status) {
            case AVAILABLE:
                showBalance(card, amount);
                break;
            case UNKNOWN:
            default:
                showBalanceStatus(status);
        }

    }

    private void showBalance(Card card, BigDecimal amount) {
        tvCardLabel.setVisibility(View.VISIBLE);
        clCardBalanceInfo.setVisibility(View.VISIBLE);
        llNoBalanceData.setVisibility(View.GONE);
        tvCardBalance.setText(Formatter.formatAmount(amount));
        showCurrency(card.getCurrency());
        refreshBalanceButton.setVisibility(View.VISIBLE);
        scheduleBalanceHide();
    }

    /**
     * Hides the amount and shows a message instead. Only UNKNOWN shows the refresh button, with
     * the unknown message. Null and every other state keep the default not-available message and
     * hide the button. For example, UNKNOWN gives a visible button and card_balance_unknown, while
     * null gives no button and card_balance_not_available.
     */
    private void showBalanceStatus(final CardAvailability status) {
        tvCardLabel.setVisibility(View.GONE);
        clCardBalanceInfo.setVisibility(View.GONE);
        llNoBalanceData.setVisibility(View.VISIBLE);
        scheduleBalanceHide();
        int message = R.string.card_balance_not_available;

        if (status != null) {
            switch (status) {
                case UNKNOWN:
                    refreshBalanceButton.setVisibility(View.VISIBLE);
                    message = R.string.card_balance_unknown;
                    break;
                default:
                    refreshBalanceButton.setVisibility(View.GONE);
            }

        } else {
            refreshBalanceButton.setVisibility(View.GONE);
        }
        tvNoCardBalance.setText(message);
    }

    /**
     * A null currency leaves the text view unchanged, so it keeps whatever code it last showed.
     */
    private void showCurrency(final Currency currency) {
        if (currency != null) {
            tvBalanceCurrency.setText(currency.getAlphaCode());
        }
    }

    /**
     * ACTIVE returns early, so llCardActive stays visible. LOCK_SOFT and every other status fall
     * through and hide it. ACTIVE and LOCK_SOFT both show the history fragment; any other status
     * swaps in CardNotActivatedFragment. A null card leaves the layouts as they are.
     */
    public void updateCardStatus(final Card card) {
        if (card != null) {
            switch (card.getCardStatus()) {
                case ACTIVE: {
                    showCardHistoryFragment(card);
                    llCardLockedSoft.setVisibility(View.GONE);
                    llCardActive.setVisibility(View.VISIBLE);
                    return;
                }
                case LOCK_SOFT: {
                    showCardHistoryFragment(card);
                    llCardLockedSoft.setVisibility(View.VISIBLE);
                    break;
                }
                default: {
                    replaceDetailsFragment(new CardNotActivatedFragment(), null);
                    llCardLockedSoft.setVisibility(View.GONE);
                    break;
                }
            }
            llCardActive.setVisibility(View.GONE);
        }
    }

    /**
     * The token status card is hidden first because updateTokenStatus takes this path only for
     * cards without a token status. A missing ANDROID_PAY entry reads as null, which is not ON, so
     * the button is hidden.
     */
    private void showGooglePayButton(final Card card) {
        tokenStatus.setVisibility(View.GONE);
        final Map<CardService, ServiceState> serviceStateMap = card.getServicesMap();
        if (serviceStateMap.get(CardService.ANDROID_PAY) == ServiceState.ON) {
            googlePayButton.setVisibility(View.VISIBLE);
            googlePayButton.setCard(card);
        } else {
            googlePayButton.setVisibility(View.GONE);
        }

    }

    /**
     * Used when token refresh fails, so that neither the button nor a status is shown.
     */
    private void hideGooglePay() {
        googlePayButton.setVisibility(View.GONE);
        tokenStatus.setVisibility(View.GONE);
    }

    /**
     * If a fragment of the same class already fills the container, no transaction is made and
     * doOnCommit runs at once, so repeated status updates do not rebuild it. Otherwise doOnCommit
     * is attached through runOnCommit and runs after the replace is applied. A finishing activity
     * uses plain commit; any other uses commitAllowingStateLoss, which does not throw if state has
     * already been saved.
     */
    private void replaceDetailsFragment(Fragment fragment, Runnable doOnCommit) {
        final Fragment oldCardFragment = getSupportFragmentManager().findFragmentById(R.id.details_fragment_container);
        final boolean cardFragmentShown = oldCardFragment != null &&
                oldCardFragment.getClass() == fragment.getClass();
        if (cardFragmentShown) {
            if (doOnCommit != null) {
                doOnCommit.run();
            }
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                .replace(R.id.details_fragment_container, fragment);
        if (doOnCommit != null) {
            ft.runOnCommit(doOnCommit);
        }
        if (isFinishing()) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    private void onSettingsClick(View view) {
        openSettings();
    }

    private void onContactClick(View view) {
        openContactScreen();
    }

    /**
     * A full refresh clears cached balances, hides both status layouts, and reloads the carousel.
     * The swipe spinner stops when the load calls back.
     */
    private void refreshAll() {
        balanceLoader.clearCache();
        hideCardStatusLayouts();
        carouselFragment.loadCardsWith(this::onCarouselLoaded);
    }

    private void hideCardStatusLayouts() {
        llCardActive.setVisibility(View.GONE);
        llCardLockedSoft.setVisibility(View.GONE);
    }

    private void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onCarouselLoaded(List<Card> cards) {
        // runOnUiThread stops the spinner on the main thread, whichever thread the loader calls
        // back on.
        runOnUiThread(this::stopRefreshing);
    }

    private void onCardChanged(Card card) {
        updateCardStatus(card);
        updateTokenStatus(card);
    }

    private void onGooglePaySuccess() {
        // After Google Pay reports success, token data is refreshed from the repository before the
        // token view is redrawn.
        listenForTokenStatus(cardManager.getSelectedCard());
    }

    /**
     * Runs as the commit callback for a new CardHistoryFragment in the details container;
     * requireView throws if that fragment has no view yet. The history table is then registered as
     * the sliding panel's scrollable view.
     */
    private void initCardHistory(Card card) {
        final CardHistoryFragment historyFragment = (CardHistoryFragment) getSupportFragmentManager()
                .findFragmentById(R.id.details_fragment_container);
        historyFragment.onCardSelected(card);
        slidingLayout.setScrollableView(historyFragment.requireView()
                .findViewById(R.id.card_history_table));
    }

    private void hideBalanceProgress() {
        pbCardBalance.setVisibility(View.GONE);
    }

    private void styleTokenDefault() {
        final int textColor = getResources().getColor(R.color.token_default);
        final int backgroundColor = getResources().getColor(R.color.token_card_background);
        tokenStatusInfo.setTextColor(textColor);
        tokenStatusInfo.setText(R.string.token_default);
        ivTokenStatusInfo.setColorFilter(textColor);
        tokenStatus.setCardElevation(getResources().getDimension(R.dimen.card_view_token_status_elevation));
        tokenStatus.setCardBackgroundColor(backgroundColor);
    }

    /**
     * An inactive token shows only the tinted icon on a flat, transparent card. The text is
     * hidden, which is why styleTokenStatus makes it visible again before each restyle.
     */
    private void styleTokenInactive() {
        final int textColor = getResources().getColor(R.color.token_default);
        tokenStatus.setCardElevation(0);
        tokenStatus.setCardBackgroundColor(Color.TRANSPARENT);
        ivTokenStatusInfo.setColorFilter(textColor);
        tokenStatusInfo.setVisibility(View.GONE);
    }

    private void styleTokenPending() {
        final int textColor = getResources().getColor(R.color.token_pending);
        final int backgroundColor = getResources().getColor(R.color.token_card_background);
        tokenStatus.setCardBackgroundColor(backgroundColor);
        tokenStatusInfo.setTextColor(textColor);
        tokenStatusInfo.setText(R.string.token_pending);
        ivTokenStatusInfo.setColorFilter(textColor);
    }

    private void styleTokenSuspended() {
        final int textColor = getResources().getColor(R.color.token_suspended);
        final int backgroundColor = getResources().getColor(R.color.token_card_background);
        tokenStatus.setCardBackgroundColor(backgroundColor);
        tokenStatusInfo.setTextColor(textColor);
        tokenStatusInfo.setText(R.string.token_suspended);
        ivTokenStatusInfo.setColorFilter(textColor);
    }

    /**
     * An existing history fragment is reused by passing it the card. Otherwise a new one is put in
     * place and set up in initCardHistory once its replace has been committed.
     */
    private void showCardHistoryFragment(Card card) {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.details_fragment_container);
        if (fragment instanceof CardHistoryFragment) {
            CardHistoryFragment historyFragment = (CardHistoryFragment) fragment;
            historyFragment.onCardSelected(card);
        } else {
            replaceDetailsFragment(new CardHistoryFragment(), () -> {
                initCardHistory(card);
            });
        }
    }

    /**
     * Shows the token status in place of the Google Pay button. States 2 and 3 share the pending
     * style, 4 uses the suspended style, and 5 picks the default or inactive style by isDefault.
     * Any other state hides the status card as well, leaving neither it nor the button shown.
     * Visibilities are reset first because the inactive style hides the text.
     */
    private void styleTokenStatus(TokenStatus tokenStatus) {
        this.tokenStatus.setVisibility(View.VISIBLE);
        tokenStatusInfo.setVisibility(View.VISIBLE);
        googlePayButton.setVisibility(View.GONE);

        switch (tokenStatus.getTokenState()) {
            case 2:
            case 3:
                styleTokenPending();
                break;
            case 4:
                styleTokenSuspended();
                break;
            case 5:
                if (tokenStatus.isDefault()) {
                    styleTokenDefault();
                } else {
                    styleTokenInactive();
                }
                break;
            default:
                this.tokenStatus.setVisibility(View.GONE);
        }
    }

    /**
     * A card with a token status shows that status; a card without one falls back to the Google
     * Pay button. A null card changes nothing.
     */
    private void updateTokenStatus(Card card) {
        if (card != null) {
            if (card.hasTokenStatus()) {
                final TokenStatus tokenStatus = card.getTokenStatus();
                styleTokenStatus(tokenStatus);
            } else {
                showGooglePayButton(card);
            }
        }
    }

    /**
     * The Handler posts to the calling thread's looper. The progress bar is hidden 500 ms after a
     * balance or status view is shown.
     */
    private void scheduleBalanceHide() {
        new Handler().postDelayed(this::hideBalanceProgress, 500);
    }

    /**
     * The card is captured at call time, so on success the token view is redrawn for that card
     * rather than for the selection at that moment.
     */
    private void listenForTokenStatus(Card card) {
        cardManager.refreshTokens(new CardsRepository.TokenRefreshListener() {

            @Override
            public void onFailure() {
                hideGooglePay();
            }

            @Override
            public void onSuccess() {

                updateTokenStatus(card);
            }
        });
    }

    /**
     * Keeps the carousel's scroll effect and the history table's scrolling in step with the
     * sliding panel.
     */
    private class PanelStateListener extends BasePanelSlideListener {
        PanelStateListener(BasePanelSlideListener.Callback windowSupplier) {
            super(windowSupplier);
        }

        @Override
        public void onPanelSlide(final View panel, final float slideOffset) {
            carouselFragment.applyScrollEffect(slideOffset);
        }

        @Override
        public void onPanelStateChanged(final View panel, final SlidingUpPanelLayout.PanelState previousState,
                                        final SlidingUpPanelLayout.PanelState newState) {
            // The base listener handles the change first. History scrolling is then on only in the
            // EXPANDED state and off in every other state, including DRAGGING.
            super.onPanelStateChanged(panel, previousState, newState);
            final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.details_fragment_container);
            if (fragment instanceof CardHistoryFragment) {
                CardHistoryFragment historyFragment = (CardHistoryFragment) fragment;
                historyFragment.setScrollEnabled(newState == SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        }
    }

}
