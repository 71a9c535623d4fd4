/*
 * Holds typed, non-null references to the views of the card screen, so callers reach each view
 * through a field instead of looking it up by id. A subclass resolves the views from the inflated
 * layout and passes them all through the protected constructor, which stores each one once in a
 * final field. No data variable is declared here, so the class only holds views on top of the
 * ViewDataBinding lifecycle.
 */
package com.landavia.planetmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.theme.CustomImageButtonNoBackground;
import com.landavia.planetmobile.android.theme.CustomProgressBar;
import com.landavia.planetmobile.android.theme.ImageViewOnBackground;
import com.landavia.planetmobile.android.theme.TextViewOnImageBackground;
import com.landavia.planetmobile.android.widget.button.GooglePayButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class CardFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is assigned exactly once, in the constructor, and keeps the same view for the
   * life of the binding.
   */
  @NonNull
  public final ActionMenu actionMenu;

  @NonNull
  public final GooglePayButton addToGooglePay;

  @NonNull
  public final CustomImageButtonNoBackground refreshBalanceButton;

  @NonNull
  public final ConstraintLayout cardBalanceGeneralInfo;

  @NonNull
  public final ConstraintLayout cardBalanceInfo;

  @NonNull
  public final FrameLayout detailsFragmentContainer;

  @NonNull
  public final ImageViewOnBackground cardLockedSoftIcon;

  @NonNull
  public final ImageView tokenStatusInfoIcon;

  @NonNull
  public final LinearLayout cardCarouselContainer;

  @NonNull
  public final RelativeLayout detailsFragmentLayout;

  @NonNull
  public final LinearLayout cardActiveLayout;

  @NonNull
  public final LinearLayout cardBalanceLayout;

  @NonNull
  public final LinearLayout cardLockedSoftLayout;

  @NonNull
  public final LinearLayout noCardBalanceDataLayout;

  @NonNull
  public final CustomProgressBar cardBalanceProgress;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CardView tokenStatus;

  @NonNull
  public final TextView tokenStatusInfo;

  @NonNull
  public final TextViewOnImageBackground cardBalanceText;

  @NonNull
  public final TextViewOnImageBackground cardCurrencyText;

  @NonNull
  public final TextViewOnImageBackground cardLabelText;

  @NonNull
  public final TextViewOnImageBackground cardLockedSoftText;

  @NonNull
  public final TextViewOnImageBackground noCardBalanceDataText;

  /**
   * The views arrive in a fixed positional order, and the subclass's call must match it exactly.
   * Several parameters share a type: five LinearLayouts, five TextViewOnImageBackground views and
   * two ConstraintLayouts. A swapped argument therefore still compiles and quietly binds the wrong
   * view to a field.
   */
  protected CardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionMenu actionMenu, GooglePayButton addToGooglePay,
      CustomImageButtonNoBackground refreshBalanceButton, ConstraintLayout cardBalanceGeneralInfo,
      ConstraintLayout cardBalanceInfo, FrameLayout detailsFragmentContainer,
      ImageViewOnBackground cardLockedSoftIcon, ImageView tokenStatusInfoIcon,
      LinearLayout cardCarouselContainer, RelativeLayout detailsFragmentLayout,
      LinearLayout cardActiveLayout, LinearLayout cardBalanceLayout,
      LinearLayout cardLockedSoftLayout, LinearLayout noCardBalanceDataLayout,
      CustomProgressBar cardBalanceProgress, SlidingUpPanelLayout slidingLayout,
      SwipeRefreshLayout swipeRefreshLayout, CardView tokenStatus, TextView tokenStatusInfo,
      TextViewOnImageBackground cardBalanceText, TextViewOnImageBackground cardCurrencyText,
      TextViewOnImageBackground cardLabelText, TextViewOnImageBackground cardLockedSoftText,
      TextViewOnImageBackground noCardBalanceDataText) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass
    // passes 0, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // The arguments are copied as they come, with no null check. The @NonNull promise on the
    // fields therefore depends on the subclass having found every view.
    this.actionMenu = actionMenu;
    this.addToGooglePay = addToGooglePay;
    this.refreshBalanceButton = refreshBalanceButton;
    this.cardBalanceGeneralInfo = cardBalanceGeneralInfo;
    this.cardBalanceInfo = cardBalanceInfo;
    this.detailsFragmentContainer = detailsFragmentContainer;
    this.cardLockedSoftIcon = cardLockedSoftIcon;
    this.tokenStatusInfoIcon = tokenStatusInfoIcon;
    this.cardCarouselContainer = cardCarouselContainer;
    this.detailsFragmentLayout = detailsFragmentLayout;
    this.cardActiveLayout = cardActiveLayout;
    this.cardBalanceLayout = cardBalanceLayout;
    this.cardLockedSoftLayout = cardLockedSoftLayout;
    this.noCardBalanceDataLayout = noCardBalanceDataLayout;
    this.cardBalanceProgress = cardBalanceProgress;
    this.slidingLayout = slidingLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tokenStatus = tokenStatus;
    this.tokenStatusInfo = tokenStatusInfo;
    this.cardBalanceText = cardBalanceText;
    this.cardCurrencyText = cardCurrencyText;
    this.cardLabelText = cardLabelText;
    this.cardLockedSoftText = cardLockedSoftText;
    this.noCardBalanceDataText = noCardBalanceDataText;
  }

}
