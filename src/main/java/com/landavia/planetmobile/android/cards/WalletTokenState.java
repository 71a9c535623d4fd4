/*
 * Result of one token load: a mutable map from card id to token status, where CardTokenLoader
 * stores null for cards with no token reference, plus the wallet id.
 */
package com.landavia.planetmobile.android.cards;

import java.util.HashMap;
import java.util.Map;

public class WalletTokenState {

    private final Map<String, TokenStatus> tokens = new HashMap<>();
    private String walletId;

    public Map<String, TokenStatus> getTokens() {
        return this.tokens;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

}
