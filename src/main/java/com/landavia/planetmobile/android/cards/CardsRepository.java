/*
 * Keeps the user's card list in memory, loads it on demand and saves the main card's id in
 * SharedPreferences. addListener drives a state machine: NEW or FAILURE starts a load through
 * CardsLoader, LOADED answers at once, and PENDING just waits. When cards arrive,
 * CardsLoadCallback stores them and refreshes their wallet token status. It blocks on a latch
 * until the refresh ends, then sets LOADED and notifies. Each CardsListener is notified once and
 * then removed. Going to the background clears the list, and returning to the foreground reloads
 * it.
 */
package com.landavia.planetmobile.android.cards;

import android.content.SharedPreferences;
import android.util.Log;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.executor.CallerAwareExecutor;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.settings.maincard.MainCardSelectListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Card repository
 */
public class CardsRepository
        implements PlanetMobileApplication.ComponentCleanable, PlanetMobileApplication.ForegroundListener {

    protected final static String TAG = CardsRepository.class.getSimpleName();

    protected final CardsLoader cardsLoader;
    protected final CardTokenLoader tokenLoader;
    /**
     * Copy-on-write, so iterating it while onLoaded clears and refills it does not throw. getCards
     * returns this live list, not a copy.
     */
    protected final List<Card> cards = new CopyOnWriteArrayList<Card>();

    private final Set<CardsListener> listeners =
            Collections.synchronizedSet(new HashSet<CardsListener>());
    private final CardsLoader.CardsLoadListener loadCallback;
    private final Set<MainCardSelectListener> mainCardListeners;
    private final SharedPreferences preferences;

    /**
     * Read from preferences, with "" when nothing was saved, and set to null by clearComponent. It
     * may name a card that is not in the list, in which case getMainCard returns null.
     */
    private String mainCardId;

    protected Card selectedCard;

    protected CardsState state = CardsState.NEW;
    /**
     * Set by a successful token refresh. It is reset only by TokenRefreshCallback's onFailure.
     */
    protected boolean tokensLoaded;

    public CardsRepository(PlanetMobileApplication application) {
        this.preferences = application.getAppComponent().getPreferences();
        this.mainCardId = this.preferences.getString("preferences_main_card", "");
        this.mainCardListeners = new HashSet<>();
        final PlanetApi api = application.getAppComponent().getPlanetApi();

        this.cardsLoader = new CardsLoader(api);
        this.loadCallback = new CardsLoadCallback();
        this.tokenLoader = new CardTokenLoader(application, api);
    }

    private void notifyMainCardChanged() {
        if (this.mainCardListeners != null) {
            for (MainCardSelectListener listener : this.mainCardListeners) {
                // Each listener gets the card looked up by id, which is null when the main id
                // matches no loaded card.
                listener.onCardSelected(this.findCard(this.mainCardId));
            }
        }
    }

    private void ensureMainCard() {
        Card mainCard = this.findCard(this.mainCardId);
        // Falls back to the first card and saves it. For example, saved id "B" with cards [A, C]
        // makes A the main card.
        if (mainCard == null && !this.cards.isEmpty()) {
            this.setMainCard(cards.get(0));
        }
    }

    // Section: ComponentCleanable

    @Override
    public void clearComponent() {
        this.clear();
        this.mainCardId = null;
    }

    // Section: ForegroundListener

    @Override
    public void onForegroundChanged(boolean foreground) {
        if (foreground) {
            // The state is not changed here. After a trip to the background it stays NEW until
            // onLoaded sets LOADED.
            this.cardsLoader.loadCards(this.loadCallback);
        } else {
            this.clear();
        }
    }

    // Section: Cards management

    public void addMainCardListener(MainCardSelectListener listener) {
        this.mainCardListeners.add(listener);
    }

    public void removeMainCardListener(MainCardSelectListener listener) {
        this.mainCardListeners.remove(listener);
    }

    public void clear() {
        this.cards.clear();
        this.selectedCard = null;
        this.state = CardsState.NEW;
        this.tokenLoader.cancel();
    }

    // Section: Cards access

    public Card findCard(String cardId) {
        // Looks up a probe Card built from the id alone, so the lookup works only if Card.equals
        // compares ids.
        int index = this.cards.indexOf(new Card.CardBuilder(cardId).build());
        if (index < 0) {
            return null;
        }
        return this.cards.get(index);
    }

    public List<Card> getCards() {
        return this.cards;
    }

    // Section: Main card management

    public Card getMainCard() {
        return this.findCard(this.mainCardId);
    }

    // Section: Card carousel

    public Card getSelectedCard() {
        return this.selectedCard;
    }

    public CardsState getState() {
        return this.state;
    }

    public void addListener(CardsListener listener) {
        this.listeners.add(listener);
        // PENDING falls to default: the listener stays registered and is notified when the running
        // load ends.
        switch (this.state) {
            case NEW:
            case FAILURE:
                this.state = CardsState.PENDING;
                this.cardsLoader.loadCards(this.loadCallback);
                break;
            case LOADED:
                this.notifyListeners();
                break;
            default:
                break;
        }
    }

    protected void notifyListeners() {
        Set<CardsListener> notified;
        synchronized (this.listeners) {
            // Iterating a synchronized set needs its lock, so a copy is taken under the lock and
            // the listeners are called outside it.
            notified = new HashSet<CardsListener>(this.listeners);
        }
        for (CardsListener listener : notified) {
            listener.onCardsChanged(this.cards);
        }

        this.ensureMainCard();
        // Only the listeners just notified are removed. One added during the callbacks waits for
        // the next notification.
        this.listeners.removeAll(notified);
    }

    public void reload(CardsListener listener) {
        this.clear();
        this.state = CardsState.NEW;
        this.addListener(listener);
    }

    public void refreshTokens(final TokenRefreshListener listener) {
        this.tokenLoader.loadTokens(this.cards, new CardTokenLoader.TokenListener() {
            @Override
            public void onFailure() {
                listener.onFailure();
            }

            @Override
            public void onSuccess(WalletTokenState state) {
                for (Card card : cards) {
                    // Cards with no entry in the token map get a null token status.
                    card.setTokenStatus(state.getTokens().get(card.getCardId()));
                }
                tokensLoaded = true;
                listener.onSuccess();
            }
        });
    }

    public void setMainCard(Card card) {
        this.mainCardId = card.getCardId();
        this.preferences.edit()
                .putString("preferences_main_card", this.mainCardId)
                .apply();

        this.notifyMainCardChanged();
    }

    void setSelectedCard(Card card) {
        this.selectedCard = card;
    }

    public enum CardsState {
        NEW,
        PENDING,
        LOADED,
        FAILURE
    }

    public interface CardsListener {

        /**
         * Notifies that the cards have changed.
         *
         * @param cards the new card list.
         */
        void onCardsChanged(List<Card> cards);

    }

    public interface TokenRefreshListener {

        void onSuccess();

        void onFailure();

    }

    private class TokenRefreshCallback implements TokenRefreshListener {

        private final CountDownLatch latch;

        public TokenRefreshCallback(CountDownLatch latch) {
            this.latch = latch;
        }

        @Override
        public void onFailure() {
            // Counting down on both outcomes lets onLoaded's wait end whether the refresh
            // succeeded or failed.
            tokensLoaded = false;
            this.latch.countDown();
        }

        @Override
        public void onSuccess() {
            this.latch.countDown();
        }

    }

    private class CardsLoadCallback implements CardsLoader.CardsLoadListener {

        private void refreshTokensAndWait(CountDownLatch latch) {
            CardsRepository.this.refreshTokens(new TokenRefreshCallback(latch));
        }

        @Override
        public void onError(ApiError error) {
            CardsRepository.this.state = CardsState.FAILURE;
            CardsRepository.this.notifyListeners();
        }

        @Override
        public void onLoaded(List<Card> cards) {
            CardsRepository.this.cards.clear();
            CardsRepository.this.cards.addAll(cards);

            // Points selectedCard at the new object with the same id. If that card is gone, the
            // old object stays selected.
            if (CardsRepository.this.selectedCard != null) {
                for (Card card : cards) {
                    if (card.getCardId().equals(CardsRepository.this.selectedCard.getCardId())) {
                        CardsRepository.this.setSelectedCard(card);
                    }
                }
            }

            // A count of zero for an empty list makes await return at once. Otherwise
            // TokenRefreshCallback releases the single count.
            CountDownLatch latch = new CountDownLatch(cards.isEmpty() ? 0 : 1);

            if (!cards.isEmpty()) {
                CallerAwareExecutor.execute(() -> refreshTokensAndWait(latch));
            }

            try {
                latch.await();
                CardsRepository.this.state = CardsState.LOADED;
                CardsRepository.this.notifyListeners();
            } catch (InterruptedException e) {
                // On interruption, state is left unchanged and no listener is notified.
                CardsRepository.this.tokenLoader.cancel();
                Log.w(TAG, "Cards loading interrupted", e);
            }
        }

    }

}
