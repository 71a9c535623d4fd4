/*
 * Holds typed references to the views of one transaction list row, plus the TransactionResult that
 * row shows. The views come in through the protected constructor in a fixed order and are stored
 * once. The data object is written by the subclass's setter, which also marks it for rebinding.
 */
package com.landavia.planetmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.payment.model.TransactionResult;

public abstract class TransactionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView amountBlockedIcon;

  @NonNull
  public final ImageView transactionTypeIcon;

  @NonNull
  public final View leftLine;

  @NonNull
  public final LinearLayout dateHeaderLayout;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView dateHeaderText;

  @NonNull
  public final TextView transactionAmountText;

  /**
   * Besides the views in TransactionDetailBinding, this row also exposes a text view for the
   * transaction type.
   */
  @NonNull
  public final TextView transactionTypeText;

  /**
   * Starts null. Write it only through the subclass's setter, because a direct assignment marks
   * nothing dirty and the currency text stays stale.
   */
  protected TransactionResult transactionData;

  protected TransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView amountBlockedIcon, ImageView transactionTypeIcon, View leftLine,
      LinearLayout dateHeaderLayout, View rightLine, TextView dateHeaderText,
      TextView transactionAmountText, TextView transactionTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountBlockedIcon = amountBlockedIcon;
    this.transactionTypeIcon = transactionTypeIcon;
    this.leftLine = leftLine;
    this.dateHeaderLayout = dateHeaderLayout;
    this.rightLine = rightLine;
    this.dateHeaderText = dateHeaderText;
    this.transactionAmountText = transactionAmountText;
    this.transactionTypeText = transactionTypeText;
  }
}
