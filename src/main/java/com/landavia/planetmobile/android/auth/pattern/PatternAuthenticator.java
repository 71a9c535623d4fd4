/*
 * Pattern authentication method that owns one PatternAuthenticatorFragment for its whole life.
 * onStart hands the fragment this controller so finished patterns reach notifySecret,
 * createFragment returns that same instance, and cancel clears the drawn pattern and turns input
 * back on.
 */
package com.landavia.planetmobile.android.auth.pattern;

import androidx.fragment.app.Fragment;

import app.auth.model.AuthType;

import com.landavia.planetmobile.android.auth.AuthMethod;

/**
 * Pattern authentication method backed by {@link PatternAuthenticatorFragment}.
 */
public final class PatternAuthenticator extends AuthMethod {

  private final PatternAuthenticatorFragment fragment = new PatternAuthenticatorFragment();


  /** {@inheritDoc} */

  @Override
  protected void onStart() {
    fragment.setController(this);
  }

  /** {@inheritDoc} */

  @Override
  protected Fragment createFragment() {
    return fragment;
  }

  /** {@inheritDoc} */

  @Override
  public AuthType getAuthType() {
    return AuthType.PATTERN;
  }


  /** {@inheritDoc} */
  @Override
  public void cancel() {
    fragment.resetPattern();
  }

}
