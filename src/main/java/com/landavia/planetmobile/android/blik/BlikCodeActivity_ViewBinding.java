/*
 * Connects BlikCodeActivity's action menu, balance containers, show-balance button, progress bar
 * and balance text to their layout ids. It also routes taps on the show-balance button to
 * onShowBalance and fills the three bound strings from resources. unbind nulls the view fields and
 * detaches the listener, and it throws when called a second time.
 */
package com.landavia.planetmobile.android.blik;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

public class BlikCodeActivity_ViewBinding implements Unbinder {
  private BlikCodeActivity activity;

  private View showBalanceButtonView;

  public BlikCodeActivity_ViewBinding(BlikCodeActivity activity, View view) {
    this.activity = activity;

    activity.actionMenu = Utils.findRequiredViewAsType(view, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
    activity.showBalanceContainer = Utils.findRequiredView(view, R.id.show_balance_container, "field 'showBalanceContainer'");
    activity.blikBalanceContainer = Utils.findRequiredView(view, R.id.blik_balance_container, "field 'blikBalanceContainer'");
    View view2;
    // One lookup serves both the typed field and the click target: castView checks that the view
    // is an ImageButton, while the untyped view is kept for removing the listener.
    view2 = Utils.findRequiredView(view, R.id.show_balance_btn, "field 'showBalanceButton' and method 'onShowBalance'");
    activity.showBalanceButton = Utils.castView(view2, R.id.show_balance_btn, "field 'showBalanceButton'", ImageButton.class);
    showBalanceButtonView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onShowBalance();
      }
    });
    activity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    activity.blikBalance = Utils.findRequiredViewAsType(view, R.id.blik_balance, "field 'blikBalance'", TextView.class);
    // The strings are read once, from the resources of the root view's context, when the binding
    // is created.
    Context context = view.getContext();
    Resources res = context.getResources();
    activity.errorBlikTicketGeneration = res.getString(R.string.blik_ticket_gen_error);
    activity.errorOkButton = res.getString(R.string.popup_button_error_ok);
    activity.errorHeader = res.getString(R.string.popup_header_error);
  }

  @Override
  public void unbind() {
    BlikCodeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.actionMenu = null;
    activity.showBalanceContainer = null;
    activity.blikBalanceContainer = null;
    activity.showBalanceButton = null;
    activity.progressBar = null;
    activity.blikBalance = null;

    // The stored view is used here because the activity's showBalanceButton field was already
    // nulled above.
    showBalanceButtonView.setOnClickListener(null);
    showBalanceButtonView = null;
  }
}
