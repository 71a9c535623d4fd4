/*
 * Connects LimitsFragment's annotated view fields to views in an inflated layout, wires the apply
 * button to saveLimits, and clears all of this again on unbind. The constructor looks up each view
 * by id and requires it to exist with the expected type, so binding fails for a layout that lacks
 * one of these ids. The button's view is kept in its own field so unbind can detach its click
 * listener.
 */
package com.landavia.planetmobile.android.cards.settings.limits;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.Keyboard;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.CustomButton;
import com.landavia.planetmobile.android.theme.CustomProgressBarDark;

public class LimitsFragment_ViewBinding implements Unbinder {
  private LimitsFragment target;


  private View applyLimitButtonView;

  public LimitsFragment_ViewBinding(final LimitsFragment target, View source) {
    this.target = target;


    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", FrameLayout.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", Keyboard.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_limits_apply, "field 'applyLimitButton' and method 'saveLimits'");
    target.applyLimitButton = Utils.castView(view, R.id.button_limits_apply, "field 'applyLimitButton'", CustomButton.class);
    applyLimitButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the authentication screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveLimits();
      }
    });

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.limitsContainer = Utils.findRequiredViewAsType(source, R.id.limits_container, "field 'limitsContainer'", LinearLayout.class);
    target.limitsProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'limitsProgressBar'", CustomProgressBarDark.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.limits_scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LimitsFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.top = null;
    target.keyboard = null;
    target.applyLimitButton = null;
    target.container = null;
    target.limitsContainer = null;
    target.limitsProgressBar = null;
    target.scrollView = null;

    // Removing the listener drops the button's reference to the fragment through the click
    // callback.
    applyLimitButtonView.setOnClickListener(null);
    applyLimitButtonView = null;
  }
}
