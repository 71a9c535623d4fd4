package com.landavia.planetmobile.android.wallet;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tapandpay.TapAndPay;

import app.card.CardNetwork;

import com.google.android.gms.common.api.GoogleApiClient;
import com.landavia.planetmobile.android.cards.Card;

/**
 * Android pay enrollment/provisioning manager for a single card.
 */
public final class CardTokenizer {

    private static final String TAG = CardTokenizer.class.getSimpleName();

    private final TapAndPay tokenClient = TapAndPay.TapAndPay;
    private final Card card;
    private final Activity activity;
    private final GoogleApiClient googleClient;

    private CardTokenizer(Card card, Activity activity, GoogleApiClient googleClient) {
        this.card = card;
        this.activity = activity;
        this.googleClient = googleClient;
    }

    /**
     * Instantiates a new card enroller for given card and activity details.
     *
     * @param card              card that is enrolled or resumed
     * @param activity          currently displayed activity
     * @param googleApiFragment google play services google client
     * @return card enrollment to android pay
     */
    public static CardTokenizer create(Card card, Activity activity, GoogleApiClient googleApiFragment) {
        return new CardTokenizer(card, activity, googleApiFragment);
    }

    /**
     * Resolves the token service provider code that corresponds to the card network.
     *
     * @param cardNetwork network enumeration
     * @return token service provider code
     * @throws IllegalArgumentException if passed card network is not recognized
     */
    public static int getProviderId(CardNetwork cardNetwork) {
        // Same codes as WalletEnrollment.getNetworkCode for VISA and MASTERCARD. Any other network
        // is logged and then throws.
        switch (cardNetwork) {
            case VISA:
                return 4;
            case MASTERCARD:
                return 3;
            default:
                Log.e(TAG, String.format("Unknown token service provider for card network: %s", cardNetwork));
                throw new IllegalArgumentException(String.format("Invalid card network: %s", cardNetwork));
        }
    }

    /**
     * Removes the card's token from the Google Pay wallet.
     */
    public void deleteToken() {
        // Without a token status there is no token reference id; nothing happens and no error is
        // reported.
        if (card.hasTokenStatus()) {
            // Request code 24 for a removal; selectToken uses 23, so the results of the
            // two can be told apart.
            tokenClient.requestDeleteToken(googleClient, activity,
                    card.getTokenStatus().getTokenReferenceId(), getProviderId(card.getCardNetwork()), 24);
        }
    }

    /**
     * Makes the card's token the default one in the Google Pay wallet.
     */
    public void selectToken() {
        if (card.hasTokenStatus()) {
            // Throws here too, through getProviderId, for networks other than VISA and MASTERCARD.
            tokenClient.requestSelectToken(googleClient, activity,
                    card.getTokenStatus().getTokenReferenceId(), getProviderId(card.getCardNetwork()), 23);
        }
    }

}
