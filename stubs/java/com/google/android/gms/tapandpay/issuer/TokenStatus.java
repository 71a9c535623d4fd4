// Stand-in for Google Pay's issuer TokenStatus (the TapAndPay SDK is not served): the state of one token in the stand-in wallet.
package com.google.android.gms.tapandpay.issuer;

public final class TokenStatus {

    private final int tokenState;
    private final boolean selected;

    public TokenStatus(int tokenState, boolean selected) {
        this.tokenState = tokenState;
        this.selected = selected;
    }

    public int getTokenState() {
        return tokenState;
    }

    public boolean isSelected() {
        return selected;
    }
}
