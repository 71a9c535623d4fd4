/*
 * A ButterKnife binder for Keyboard. The constructor finds each required view in source, casts it
 * into the Keyboard's fields, and gives the delete, fingerprint, pattern lock, forgot password and
 * ten digit buttons a DebouncingOnClickListener that forwards to Keyboard.onClick. It keeps its
 * own references to the clicked views so that unbind can detach those listeners later. unbind
 * clears the target's fields and may run only once.
 */
package com.landavia.planetmobile.android;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Keyboard_ViewBinding implements Unbinder {
  /**
   * The bound Keyboard. unbind sets it to null, and a null value also marks the bindings as
   * cleared.
   */
  private Keyboard keyboard;

  /**
   * This and the view fields below are kept only so that unbind can remove their listeners.
   */
  private View deleteView;

  private View fingerprintView;

  private View patternLockView;

  private View forgotPasswordView;

  private View button1View;

  private View button2View;

  private View button3View;

  private View button4View;

  private View button5View;

  private View button6View;

  private View button7View;

  private View button8View;

  private View button9View;

  private View button0View;

  /**
   * A missing id makes findRequiredView throw, with the description naming the affected field or
   * method. A view of the wrong type makes castView throw.
   */
  public Keyboard_ViewBinding(Keyboard target, View source) {
    this.keyboard = target;

    View delete;
    View fingerprint;
    View patternLock;
    View forgotPassword;
    delete = Utils.findRequiredView(source, R.id.button_delete, "field 'buttonDelete' and method 'onClick'");
    target.buttonDelete = Utils.castView(delete, R.id.button_delete, "field 'buttonDelete'", ImageButton.class);
    deleteView = delete;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled, so a fast double tap can reach onClick only once.
    delete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    fingerprint = Utils.findRequiredView(source, R.id.button_fingerprint, "field 'utilityButtonFingerprint' and method 'onClick'");
    target.utilityButtonFingerprint = Utils.castView(fingerprint, R.id.button_fingerprint, "field 'utilityButtonFingerprint'", ImageButton.class);
    fingerprintView = fingerprint;
    fingerprint.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    patternLock = Utils.findRequiredView(source, R.id.button_pattern_lock, "field 'utilityButtonPatternLock' and method 'onClick'");
    target.utilityButtonPatternLock = Utils.castView(patternLock, R.id.button_pattern_lock, "field 'utilityButtonPatternLock'", ImageButton.class);
    patternLockView = patternLock;
    patternLock.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    forgotPassword = Utils.findRequiredView(source, R.id.button_forgot_password, "field 'utilityButtonForgotPassword' and method 'onClick'");
    target.utilityButtonForgotPassword = Utils.castView(forgotPassword, R.id.button_forgot_password, "field 'utilityButtonForgotPassword'", Button.class);
    forgotPasswordView = forgotPassword;
    forgotPassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The custom button is bound as a field only, with no listener. Its clicks reach only a
    // listener that Keyboard installs itself.
    target.utilityButtonCustom = Utils.findRequiredViewAsType(source, R.id.button_custom, "field 'utilityButtonCustom'", Button.class);
    View view;
    // Digit buttons get click listeners here but no fields. The same views are looked up again
    // below to build numericButtons.
    view = Utils.findRequiredView(source, R.id.button_1, "method 'onClick'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_2, "method 'onClick'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_3, "method 'onClick'");
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_4, "method 'onClick'");
    button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_5, "method 'onClick'");
    button5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_6, "method 'onClick'");
    button6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_7, "method 'onClick'");
    button7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_8, "method 'onClick'");
    button8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_9, "method 'onClick'");
    button9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_0, "method 'onClick'");
    button0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These lookups fix the order of the numericButtons list as 1 through 9, then 0.
    // listFilteringNull builds the list from them, leaving out any null entry.
    View field0 = Utils.findRequiredView(source, R.id.button_1, "field 'numericButtons'");
    View field1 = Utils.findRequiredView(source, R.id.button_2, "field 'numericButtons'");
    View field2 = Utils.findRequiredView(source, R.id.button_3, "field 'numericButtons'");
    View field3 = Utils.findRequiredView(source, R.id.button_4, "field 'numericButtons'");
    View field4 = Utils.findRequiredView(source, R.id.button_5, "field 'numericButtons'");
    View field5 = Utils.findRequiredView(source, R.id.button_6, "field 'numericButtons'");
    View field6 = Utils.findRequiredView(source, R.id.button_7, "field 'numericButtons'");
    View field7 = Utils.findRequiredView(source, R.id.button_8, "field 'numericButtons'");
    View field8 = Utils.findRequiredView(source, R.id.button_9, "field 'numericButtons'");
    View field9 = Utils.findRequiredView(source, R.id.button_0, "field 'numericButtons'");
    target.numericButtons = Utils.listFilteringNull(field0, field1, field2, field3, field4, field5, field6, field7, field8, field9
    );
  }

  @Override
  public void unbind() {
    // The field references are cleared before the listeners are removed. After this,
    // setCustomButtonEnabled is the only Keyboard method shown that checks its view for null. A
    // second call throws IllegalStateException.
    Keyboard target = keyboard;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    keyboard = null;

    target.buttonDelete = null;
    target.utilityButtonFingerprint = null;
    target.utilityButtonPatternLock = null;
    target.utilityButtonForgotPassword = null;
    target.utilityButtonCustom = null;
    target.numericButtons = null;

    // Each anonymous listener captured target, so removing the listeners stops these views from
    // keeping the Keyboard reachable.
    deleteView.setOnClickListener(null);
    deleteView = null;
    fingerprintView.setOnClickListener(null);
    fingerprintView = null;
    patternLockView.setOnClickListener(null);
    patternLockView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
    button4View.setOnClickListener(null);
    button4View = null;
    button5View.setOnClickListener(null);
    button5View = null;
    button6View.setOnClickListener(null);
    button6View = null;
    button7View.setOnClickListener(null);
    button7View = null;
    button8View.setOnClickListener(null);
    button8View = null;
    button9View.setOnClickListener(null);
    button9View = null;
    button0View.setOnClickListener(null);
    button0View = null;
  }
}
