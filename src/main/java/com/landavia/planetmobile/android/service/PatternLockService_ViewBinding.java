/*
 * Connects a PatternLockService instance to the views under source. It looks up each bound view by
 * id and assigns it to the service's fields, routes clicks on Next, delete and the PIN button to
 * next, deletePattern and changeToPin, and reads the popup strings once from the resources of
 * source's context. unbind() later detaches the three click listeners and nulls the view fields,
 * so the service no longer holds the views.
 */
package com.landavia.planetmobile.android.service;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.landavia.planetmobile.android.R;

/**
 * Binds the fields and click handlers of PatternLockService to views under source, and clears them
 * again in unbind().
 */
public class PatternLockService_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() uses it to detect a second call.
   */
  private PatternLockService target;

  /**
   * Views that carry click listeners are kept here, so unbind() can still detach them after the
   * target's fields have been nulled.
   */
  private View viewPatternNext;

  private View viewDeletePattern;

  private View viewPin;

  public PatternLockService_ViewBinding(final PatternLockService target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.layoutPatternLock = Utils.findRequiredViewAsType(source, R.id.layout_pattern_lock, "field 'layoutPatternLock'", LinearLayout.class);
    target.patternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'patternLockView'", PatternLockView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // The same view is both the field and the click target. It is kept in viewPatternNext so that
    // unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.button_pattern_next, "field 'btnPatternNext' and method 'next'");
    target.btnPatternNext = Utils.castView(view, R.id.button_pattern_next, "field 'btnPatternNext'", Button.class);
    viewPatternNext = view;
    // A debouncing listener, so rapid repeated taps do not run next() twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    target.btnPatternTryAgain = Utils.findRequiredViewAsType(source, R.id.button_pattern_try_again, "field 'btnPatternTryAgain'", Button.class);
    view = Utils.findRequiredView(source, R.id.button_delete_pattern, "field 'btnDeletePattern' and method 'deletePattern'");
    target.btnDeletePattern = Utils.castView(view, R.id.button_delete_pattern, "field 'btnDeletePattern'", ImageButton.class);
    viewDeletePattern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.deletePattern();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_pin, "field 'btnKeyboard' and method 'changeToPin'");
    target.btnKeyboard = Utils.castView(view, R.id.button_pin, "field 'btnKeyboard'", Button.class);
    viewPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.changeToPin();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are resolved once here as plain values; later resource changes do not update these
    // fields.
    target.headerError = res.getString(R.string.popup_header_error);
    target.patternToShortMessage = res.getString(R.string.registration_step_3_error_pattern_too_short);
    target.buttonErrorOk = res.getString(R.string.popup_button_error_ok);
    target.patternToLongMessage = res.getString(R.string.registration_step_3_error_pattern_too_long);
    target.popupInfoHeader = res.getString(R.string.popup_header_info);
    target.noPatternMessage = res.getString(R.string.registration_step_3_error_no_pattern);
    target.buttonOk = res.getString(R.string.popup_button_ok);
  }

  @Override
  public void unbind() {
    PatternLockService target = this.target;
    // A second unbind() throws instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPatternLock = null;
    target.patternLockView = null;
    target.tvMessage = null;
    target.btnPatternNext = null;
    target.btnPatternTryAgain = null;
    target.btnDeletePattern = null;
    target.btnKeyboard = null;

    // Listeners are removed through the saved views because target.btnPatternNext and the other
    // fields were just set to null.
    viewPatternNext.setOnClickListener(null);
    viewPatternNext = null;
    viewDeletePattern.setOnClickListener(null);
    viewDeletePattern = null;
    viewPin.setOnClickListener(null);
    viewPin = null;
  }
}
