/*
 * Binds BlikAuthResultActivity's status text, success and failure icons, failure button group and
 * OK button to their layout ids, and connects three buttons. OK and finish both call finish, and
 * generate-new-code calls goToCode. unbind clears the activity fields, removes all three listeners
 * and then defers to the parent, throwing if it is called twice.
 */
package com.landavia.planetmobile.android.blik;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class BlikAuthResultActivity_ViewBinding extends AbstractBlikAuthActivity_ViewBinding {
  private BlikAuthResultActivity activity;

  private View okButton;

  private View generateCodeButton;

  private View finishButton;

  public BlikAuthResultActivity_ViewBinding(BlikAuthResultActivity activity, View view) {
    super(activity, view);
    this.activity = activity;

    activity.tvStatusInfo = Utils.findRequiredViewAsType(view, R.id.trx_status_info, "field 'tvStatusInfo'", TextView.class);
    activity.ivStatusSuccess = Utils.findRequiredView(view, R.id.iv_status_success, "field 'ivStatusSuccess'");
    activity.ivStatusFailure = Utils.findRequiredView(view, R.id.iv_status_failure, "field 'ivStatusFailure'");
    activity.failureButtons = Utils.findRequiredView(view, R.id.fauilure_btns, "field 'failureButtons'");
    View view2;
    // The OK button is both a field the activity toggles and a click target, so one lookup serves
    // both, and the raw view is kept for unbinding.
    view2 = Utils.findRequiredView(view, R.id.ok_btn, "field 'okBtn' and method 'finish'");
    activity.okBtn = view2;
    okButton = view2;
    // Debounced listeners ignore a repeat tap right after a handled one, so one double tap does
    // not run finish or goToCode twice.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.finish();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.generate_new_code_btn, "method 'goToCode'");
    generateCodeButton = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.goToCode();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.finish_btn, "method 'finish'");
    finishButton = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.finish();
      }
    });
  }

  @Override
  public void unbind() {
    BlikAuthResultActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvStatusInfo = null;
    activity.ivStatusSuccess = null;
    activity.ivStatusFailure = null;
    activity.failureButtons = null;
    activity.okBtn = null;

    // The kept view references are used because only okBtn has an activity field, and it was
    // already nulled above.
    okButton.setOnClickListener(null);
    okButton = null;
    generateCodeButton.setOnClickListener(null);
    generateCodeButton = null;
    finishButton.setOnClickListener(null);
    finishButton = null;

    super.unbind();
  }
}
