/*
 * ButterKnife binding that fills the fragment's three view fields from the inflated view and sets
 * them back to null on unbind. Each lookup throws if the id is missing or the view has the wrong
 * type, and the message names the field.
 */
package com.landavia.planetmobile.android.auth.pattern;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.landavia.planetmobile.android.R;

public class PatternAuthenticatorFragment_ViewBinding implements Unbinder {
  private PatternAuthenticatorFragment target;

  public PatternAuthenticatorFragment_ViewBinding(PatternAuthenticatorFragment target,
      View source) {
    this.target = target;

    target.patternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'patternLockView'", PatternLockView.class);
    target.forgotPasswordBtn = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_btn, "field 'forgotPasswordBtn'", Button.class);
    target.fingerprintBtn = Utils.findRequiredViewAsType(source, R.id.button_fingerprint, "field 'fingerprintBtn'", AppCompatImageButton.class);
  }

  @Override
  public void unbind() {
    PatternAuthenticatorFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patternLockView = null;
    target.forgotPasswordBtn = null;
    target.fingerprintBtn = null;
  }
}
