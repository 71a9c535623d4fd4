/*
 * Shows a card's operations in a RecyclerView. Item storage, layoutId and the choice of view type
 * come from LoadMoreAdapter. A row of type R.id.progress_bar is an indeterminate progress bar. A
 * row of type 0 is an operation: data binding fills most of it, and this class sets its date
 * header, type icon and amount by hand. Tapping an operation row passes its CardOperation to the
 * FailureListener.
 */
package com.landavia.planetmobile.android.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.card.transaction.CardOperation;
import app.card.transaction.OperationType;
import app.card.transaction.TransactionType;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.adapter.LoadMoreAdapter;
import com.landavia.planetmobile.android.util.Formatter;

import java.math.BigDecimal;
import java.util.Date;

public class TransactionAdapter
    extends LoadMoreAdapter<CardOperation> {
  /**
   * onItemClick calls this without a null check, so setListener must be called before any row can
   * be tapped.
   */
  FailureListener listener;

  public TransactionAdapter(int layoutId) {
    super(layoutId);
  }

  private void onItemClick(int adapterPosition, View view) {
    // Taps are ignored when the list is null or empty.
    if (items != null && !items.isEmpty()) {
      CardOperation operation = items.get(adapterPosition);
      listener.onFailure(operation);
    }
  }

  private void bindAmount(RecyclerView.ViewHolder holder, BigDecimal amount) {
    TextView tvAmount = holder.itemView.findViewById(R.id.tv_transaction_amount);
    tvAmount.setText(Formatter.formatAmount(amount));
  }

  /**
   * Only TRANSACTION operations of type CASH, PURCHASE or FEE, and HOLD operations, get an icon
   * set here. For any other operation, the image view keeps whatever it already showed, which for
   * a reused holder is the previous row's icon.
   */
  private void bindTransactionIcon(CardOperation operation, RecyclerView.ViewHolder holder) {
    OperationType operationType = operation.getOperationType();
    if (operationType == OperationType.TRANSACTION) {
      final TransactionType transType = operation.getTransType();
      switch (transType) {
        case CASH:
          ((ImageView)holder.itemView.findViewById(R.id.iv_transaction_type))
              .setImageResource(R.drawable.ic_history_cash_transaction);
          break;
        case PURCHASE:
          ((ImageView)holder.itemView.findViewById(R.id.iv_transaction_type))
              .setImageResource(R.drawable.ic_history_noncash_transaction);
          break;
        case FEE:
          ((ImageView)holder.itemView.findViewById(R.id.iv_transaction_type))
              .setImageResource(R.drawable.ic_history_fee);
          break;
        default:
          break;
      }
    }
    if (operationType == OperationType.HOLD) {
      ((ImageView)holder.itemView.findViewById(R.id.iv_transaction_type))
          .setImageResource(R.drawable.ic_history_hold);
    }
  }

  /**
   * The header is shown for the first row, and for any row whose formatted date differs from the
   * row above it. Example: rows 1 and 2 on the same day give row 2 a hidden header. Visibility is
   * set in both branches because reused holders keep the last value set.
   */
  private void bindDateHeader(RecyclerView.ViewHolder holder, int position) {
    Date transDate = items.get(position)
        .getTransDate();
    TextView dateForTransactionView = holder.itemView.findViewById(R.id.tv_date_header);
    dateForTransactionView.setText(Formatter.formatRelativeDate(holder.itemView.getContext(), transDate));

    boolean isSameDate;
    if (position > 0) {
      String previousDate =
          Formatter.formatDate(items.get(position - 1).getTransDate());
      String currentDate =
          Formatter.formatDate(transDate);
      isSameDate = previousDate.equals(currentDate);
    } else {
      isSameDate = false;
    }
    LinearLayout layout = holder.itemView.findViewById(R.id.ll_date_header);
    if (isSameDate) {
      layout.setVisibility(View.GONE);
    } else {
      layout.setVisibility(View.VISIBLE);
    }
  }

  public void setListener(FailureListener listener) {
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The type comes from LoadMoreAdapter; types other than the two handled here bind nothing.
    int viewType = getItemViewType(position);
    switch (viewType) {
      case R.id.progress_bar:
        ((ProgressBar)holder.itemView).setIndeterminate(true);
        break;
      case 0: {
        bindDateHeader(holder, position);
        bindTransactionIcon(items.get(position), holder);
        bindAmount(holder, items.get(position)
            .getAmount());

        ((TransactionViewHolder) holder).bind(items.get(position));
        // The click handler reads the holder's adapter position when the row is tapped.
        holder.itemView.setOnClickListener(view -> {
          // The position is read at tap time because the position given at bind time goes stale
          // when items are inserted or removed without a rebind. NO_POSITION means the holder is
          // not currently tied to an item, so the tap is skipped.
          int clickPosition = holder.getAdapterPosition();
          if (clickPosition != RecyclerView.NO_POSITION) {
            onItemClick(clickPosition, view);
          }
        });
        break;
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    switch (viewType) {
      case R.id.progress_bar:
        View progressBar = inflater.inflate(R.layout.progress, viewGroup, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(progressBar) {
        };
      case 0: {
        // Inflates the row layout that was passed to the constructor.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
        return new TransactionViewHolder(binding);
      }
      default:
        // Only the progress-bar and operation view types get a holder.
        return null;
    }
  }

  private class TransactionViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public TransactionViewHolder(ViewDataBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(Object item) {
      binding.setVariable(1, item);
      // Applies the new item straight away rather than on the next frame, so a reused row never
      // shows the old item's data.
      binding.executePendingBindings();
    }
  }
}
