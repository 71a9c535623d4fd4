/*
 * Holds typed references to the views of one transaction detail entry, plus the CardOperation that
 * entry shows. The subclass resolves the views and passes them in a fixed order. transactionDetail
 * starts null and is set through the subclass's setter, which also schedules a rebind.
 */
package com.landavia.planetmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.card.transaction.CardOperation;

public abstract class TransactionDetailBinding extends ViewDataBinding {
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
   * Protected so that the subclass's setter is the writer. A direct assignment sets no dirty bit,
   * so the views would keep their old text.
   */
  protected CardOperation transactionDetail;

  protected TransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView amountBlockedIcon, ImageView transactionTypeIcon, View leftLine,
      LinearLayout dateHeaderLayout, View rightLine, TextView dateHeaderText,
      TextView transactionAmountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountBlockedIcon = amountBlockedIcon;
    this.transactionTypeIcon = transactionTypeIcon;
    this.leftLine = leftLine;
    this.dateHeaderLayout = dateHeaderLayout;
    this.rightLine = rightLine;
    this.dateHeaderText = dateHeaderText;
    this.transactionAmountText = transactionAmountText;
  }
}
