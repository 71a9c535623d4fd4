/*
 * Created by ButterKnife when LimitView calls ButterKnife.bind(this). The constructor finds each
 * view by id through ButterKnife's Utils, assigns it to LimitView's package-private fields and
 * attaches listeners that call back into the target; the listened-to views are kept in fields here
 * so unbind can detach them after the target's fields are cleared.
 */
package com.landavia.planetmobile.android.cards.settings.limits;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

/**
 * Binds LimitView's views and wires the edit button's click and the value field's focus change to
 * it. unbind reverses this, and only once.
 */
public class LimitView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LimitView target;

  /**
   * Kept only so unbind can remove the click listener after target.changeLimitBtn is nulled.
   */
  private View editButton;

  /**
   * Despite its name, this holds the value EditText, the view carrying the focus listener.
   */
  private View rootView;

  public LimitView_ViewBinding(LimitView target, View source) {
    this.target = target;

    View view;
    target.etLimitValue = Utils.findRequiredViewAsType(source, R.id.limit_value, "field 'etLimitValue'", EditText.class);
    target.tvLimitValueCurrency = Utils.findRequiredViewAsType(source, R.id.limit_value_currency, "field 'tvLimitValueCurrency'", TextView.class);
    // One lookup serves both the field and the click handler; the description string names both
    // for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.button_edit_limit, "field 'changeLimitBtn' and method 'startEdition'");
    target.changeLimitBtn = Utils.castView(view, R.id.button_edit_limit, "field 'changeLimitBtn'", ImageButton.class);
    editButton = view;
    // DebouncingOnClickListener filters out clicks arriving in quick succession, so a rapid double
    // tap starts editing once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startEdition();
      }
    });
    target.tvLimitAvailableCurrency = Utils.findRequiredViewAsType(source, R.id.limit_available_currency, "field 'tvLimitAvailableCurrency'", TextView.class);
    target.tvLimitAvailable = Utils.findRequiredViewAsType(source, R.id.limit_available, "field 'tvLimitAvailable'", TextView.class);
    target.tvLimitType = Utils.findRequiredViewAsType(source, R.id.limit_type, "field 'tvLimitType'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.limit_sb, "field 'seekBar'", AppCompatSeekBar.class);
    rootView = target.etLimitValue;
    // The focus listener sits on the value EditText, so applyLimitOnBlur runs when
    // that field loses focus.
    rootView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.applyLimitOnBlur(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    LimitView target = this.target;
    // A second unbind call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLimitValue = null;
    target.tvLimitValueCurrency = null;
    target.changeLimitBtn = null;
    target.tvLimitAvailableCurrency = null;
    target.tvLimitAvailable = null;
    target.tvLimitType = null;
    target.seekBar = null;

    // Listeners are removed through the saved view references because the target's fields have
    // already been nulled above.
    editButton.setOnClickListener(null);
    editButton = null;
    rootView.setOnFocusChangeListener(null);
    rootView = null;
  }
}
