/*
 * Routes taps on the expired-code screen's regenerate button to
 * ExpiredCodeFragment.regenerateCode, which asks the hosting BlikCodeActivity for a new code. No
 * fields of the fragment are bound, so unbind only detaches the listener, and it refuses a second
 * call.
 */
package com.landavia.planetmobile.android.blik;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class BlikCodeActivity$ExpiredCodeFragment_ViewBinding implements Unbinder {
  private BlikCodeActivity.ExpiredCodeFragment fragment;

  private View regenerateButton;

  public BlikCodeActivity$ExpiredCodeFragment_ViewBinding(BlikCodeActivity.ExpiredCodeFragment fragment,
      View view) {
    this.fragment = fragment;

    View view2;
    view2 = Utils.findRequiredView(view, R.id.regenerate_expired_code_btn, "method 'regenerateCode'");
    regenerateButton = view2;
    // Debouncing keeps one double tap from issuing two code requests to the hosting activity.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.regenerateCode();
      }
    });
  }

  @Override
  public void unbind() {
    BlikCodeActivity.ExpiredCodeFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    regenerateButton.setOnClickListener(null);
    regenerateButton = null;
  }
}
