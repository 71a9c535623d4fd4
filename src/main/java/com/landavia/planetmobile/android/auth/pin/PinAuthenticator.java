/*
 * PIN authentication method that owns one PinAuthenticatorFragment. onStart gives the fragment
 * this controller so complete PINs reach notifySecret, createFragment returns that same instance,
 * and cancel empties the PIN field.
 */
package com.landavia.planetmobile.android.auth.pin;

import androidx.fragment.app.Fragment;

import app.auth.model.AuthType;

import com.landavia.planetmobile.android.auth.AuthMethod;

/**
 * PIN authentication method backed by {@link PinAuthenticatorFragment}.
 */
public final class PinAuthenticator extends AuthMethod {

  private final PinAuthenticatorFragment fragment = new PinAuthenticatorFragment();


  /** {@inheritDoc} */
  @Override
  public void onStart() {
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
    return AuthType.PIN;
  }


  @Override
  public void cancel() {
    fragment.clearPin();
  }

}
