/*
 * Connects the detach button in the inflated layout to DetachActivity.confirmDetach, on top of the
 * parent settings binding, which it builds first and releases last.
 */
package com.landavia.planetmobile.android.settings.detach;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.settings.AppSettingsActivity_ViewBinding;

public class DetachActivity_ViewBinding extends AppSettingsActivity_ViewBinding {
  private DetachActivity target5;

  private View detachButton;

  public DetachActivity_ViewBinding(final DetachActivity target, View source) {
    super(target, source);

    this.target5 = target;

    // Fails if the layout has no button_detach; the string names the bound method for that error.
    detachButton = Utils.findRequiredView(source, R.id.button_detach, "method 'confirmDetach'");
    // The debouncing listener ignores taps that come too quickly after one is handled, so a fast
    // double tap opens one confirmation dialog.
    detachButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmDetach(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target5 is cleared on the first. The click listener is
    // removed before super.unbind, so the parent's views are released last.
    if (target5 == null) throw new IllegalStateException("Bindings already cleared.");
    target5 = null;

    detachButton.setOnClickListener(null);
    detachButton = null;

    super.unbind();
  }
}
