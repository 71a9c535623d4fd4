/*
 * Connects TutorialActivity to its inflated layout. The constructor looks up the pager and the
 * dots container, assigns them to the activity's fields, and routes clicks on btn_next and
 * btn_skip to showNextTutorialPage and skipTutorial. unbind undoes all of this and may be called
 * only once.
 */
package com.landavia.planetmobile.android.tutorial;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View nextButtonView;

  private View skipButtonView;

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'dotsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'showNextTutorialPage'");
    nextButtonView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before forwarding
    // one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNextTutorialPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'skipTutorial'");
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipTutorial(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // A null target means the bindings are already cleared, so a second unbind throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotsLayout = null;

    // Listeners are detached so the button views no longer reference the activity through the
    // anonymous listener classes.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
