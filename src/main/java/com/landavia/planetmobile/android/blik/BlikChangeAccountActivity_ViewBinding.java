/*
 * Connects BlikChangeAccountActivity's action menu, enrolment button container, progress container
 * and progress bar to their layout ids, and routes the accept button to onAcceptClicked through a
 * debounced listener. unbind nulls those fields and detaches the listener; a second call throws
 * because the activity reference is already cleared.
 */
package com.landavia.planetmobile.android.blik;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

public class BlikChangeAccountActivity_ViewBinding implements Unbinder {
  private BlikChangeAccountActivity activity;

  private View acceptButton;

  public BlikChangeAccountActivity_ViewBinding(BlikChangeAccountActivity activity, View view) {
    this.activity = activity;

    activity.actionMenu = Utils.findRequiredViewAsType(view, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
    activity.enrolmentButtonsContainer = Utils.findRequiredView(view, R.id.blik_enrolment_buttons_container, "field 'enrolmentButtonsContainer'");
    activity.progressBarContainer = Utils.findRequiredView(view, R.id.progress_bar_container, "field 'progressBarContainer'");
    activity.progressBar = Utils.findRequiredView(view, R.id.progress_bar, "field 'progressBar'");
    View view2;
    // The debouncing listener collapses a double tap on accept, so the rules fetch and the
    // enrolment check start once per burst of taps.
    view2 = Utils.findRequiredView(view, R.id.blik_accept_btn, "method 'onAcceptClicked'");
    acceptButton = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onAcceptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BlikChangeAccountActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first is what makes a repeated unbind fail fast.
    this.activity = null;

    activity.actionMenu = null;
    activity.enrolmentButtonsContainer = null;
    activity.progressBarContainer = null;
    activity.progressBar = null;

    acceptButton.setOnClickListener(null);
    acceptButton = null;
  }
}
