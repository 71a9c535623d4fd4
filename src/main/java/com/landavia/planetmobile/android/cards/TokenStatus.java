package com.landavia.planetmobile.android.cards;

import java.io.Serializable;

/**
 * Google Pay token of a card: its reference id, the wallet's token state (1 untokenized, 2 pending, 3 needs identity
 * verification, 4 suspended, 5 active) and whether it is the wallet's default card.
 */
public class TokenStatus implements Serializable {

  private final String tokenReferenceId;
  private int tokenState;
  private boolean selected;

  public TokenStatus(String tokenReferenceId) {
    this.tokenReferenceId = tokenReferenceId;
  }

  public String getTokenReferenceId() {
    return tokenReferenceId;
  }

  public int getTokenState() {
    return tokenState;
  }

  public void setTokenState(int tokenState) {
    this.tokenState = tokenState;
  }

  public boolean isDefault() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
