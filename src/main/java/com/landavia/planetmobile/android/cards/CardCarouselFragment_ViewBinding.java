/*
 * Links CardCarouselFragment's annotated view fields to views found by id in the inflated layout,
 * and makes a click on the settings button call openSettings. The lookups are required, so a
 * missing id fails when binding instead of later. unbind clears the fields and the click listener;
 * calling it a second time throws IllegalStateException.
 */
package com.landavia.planetmobile.android.cards;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtomato.android.ui.widget.CarouselView;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.CustomImageButton;
import com.landavia.planetmobile.android.theme.CustomProgressBar;
import com.viewpagerindicator.CirclePageIndicator;

public class CardCarouselFragment_ViewBinding implements Unbinder {
  private CardCarouselFragment target;

  private View buttonView;

  public CardCarouselFragment_ViewBinding(final CardCarouselFragment target, final View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.carousel_pager, "field 'pager'", CirclePageIndicator.class);
    target.carousel = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'carousel'", CarouselView.class);
    target.pbCarousel = Utils.findRequiredViewAsType(source, R.id.pb_carousel, "field 'pbCarousel'", CustomProgressBar.class);
    final View view;
    // The button is looked up once and used for both the field and the click wiring. Keeping the
    // reference lets unbind remove the listener.
    view = Utils.findRequiredView(source, R.id.button_card_settings, "field 'buttonCardSettings' and method 'openSettings'");
    target.buttonCardSettings = Utils.castView(view, R.id.button_card_settings, "field 'buttonCardSettings'", CustomImageButton.class);
    buttonView = view;
    // The debouncing listener drops quick repeat clicks, so one tap does not open settings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        target.openSettings();
      }
    });
    target.llNoCards = Utils.findRequiredViewAsType(source, R.id.ll_no_cards, "field 'llNoCards'", LinearLayout.class);
    target.llCardsAvailable = Utils.findRequiredViewAsType(source, R.id.ll_cards_available, "field 'llCardsAvailable'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    final CardCarouselFragment target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.carousel = null;
    target.pbCarousel = null;
    target.buttonCardSettings = null;
    target.llNoCards = null;
    target.llCardsAvailable = null;

    // Removing the listener drops its reference to the fragment.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
