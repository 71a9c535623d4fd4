/*
 * Shows BLIK transaction history in a RecyclerView, plus a progress row from the load-more base
 * class. onCreateViewHolder picks a holder by view type: type 0 gets a data-binding holder over
 * the item layout, and R.id.progress_bar gets a plain holder over a horizontal progress bar.
 * onBindViewHolder fills each transaction row by hand (date header, icon, amount, type label),
 * pushes the item into the binding, and sends taps to the listener given through setListener. The
 * type label comes from the BlikTxnTypeStringMap that the constructor takes from the application
 * component.
 */
package com.landavia.planetmobile.android.settings.blik.history;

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

import app.payment.model.TransactionResult;
import app.payment.model.TransactionType;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.blik.p1.BlikTxnTypeStringMap;
import com.landavia.planetmobile.android.adapter.LoadMoreAdapter;
import com.landavia.planetmobile.android.util.Formatter;

import java.math.BigDecimal;
import java.util.Date;

public class BlikHistoryAdapter extends LoadMoreAdapter<TransactionResult> {
    /**
     * Receives taps. It is null until setListener is called, so it must be set before any row is
     * tapped.
     */
    TransactionClickListener listener;
    /**
     * Maps a TransactionType to the label shown in the type field.
     */
    private final BlikTxnTypeStringMap formatter;

    public BlikHistoryAdapter(int itemsLayout, PlanetMobileApplication application) {
        super(itemsLayout);

        formatter = application.getAppComponent().getBlikTxnTypeStringMap();
    }

    /**
     * Looks up the tapped transaction by position and hands it to the listener. A null or empty
     * item list turns the tap into a no-op.
     */
    private void onItemClick(int position, View view) {
        if (items == null || items.isEmpty()) {
            return;
        }

        TransactionResult transaction = items.get(position);
        listener.onTransactionSelected(transaction);
    }

    /**
     * Shows the date header only on the first of adjacent rows whose dates render the same through
     * Formatter.formatDate. For example, rows at 10:00 and 15:00 on the same day format equally,
     * so the second row's header is GONE. Both branches set visibility because a recycled view
     * keeps the previous row's state.
     */
    private void bindDateHeader(RecyclerView.ViewHolder holder, int position) {
        Date date = items.get(position).getTransDate();
        TextView dateHeader = holder.itemView.findViewById(R.id.tv_date_header);
        dateHeader.setText(Formatter.formatRelativeDate(holder.itemView.getContext(), date));

        boolean isSameDateAsPrevious = false;
        // Row 0 has no predecessor and always shows its header.
        if (position > 0) {
            Date previousDate = items.get(position - 1).getTransDate();
            String formattedDate = Formatter.formatDate(date);
            String formattedPrevious = Formatter.formatDate(previousDate);
            isSameDateAsPrevious = formattedPrevious.equals(formattedDate);
        }

        LinearLayout dateHeaderLayout = holder.itemView.findViewById(R.id.ll_date_header);
        if (isSameDateAsPrevious) {
            dateHeaderLayout.setVisibility(View.GONE);
        } else {
            dateHeaderLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindAmount(RecyclerView.ViewHolder holder, BigDecimal amount) {
        TextView amountView = holder.itemView.findViewById(R.id.tv_transaction_amount);
        amountView.setText(Formatter.formatAmount(amount));
    }

    private void bindIcon(RecyclerView.ViewHolder holder) {
        ImageView iconView = holder.itemView.findViewById(R.id.iv_transaction_type);
        // Every row gets the same BLIK icon whatever its type.
        iconView.setImageResource(R.drawable.ic_bottom_nav_blik);
    }

    private void bindType(RecyclerView.ViewHolder holder, TransactionType type) {
        TextView typeTextView = holder.itemView.findViewById(R.id.tv_transaction_type);
        typeTextView.setText(formatter.getTypeStringId(type));
    }

    public void setListener(TransactionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are read at the position argument. The click lambda reads the holder's adapter
        // position when the row is tapped.
        int viewId = getItemViewType(position);
        switch (viewId) {
            case 0:
                bindDateHeader(holder, position);
                bindIcon(holder);
                bindAmount(holder, items.get(position).getAmount());
                bindType(holder, items.get(position).getTransType());
                ((BindingViewHolder) holder).bind(items.get(position));
                // The click listener is replaced on every bind, so a recycled row never keeps its
                // old handler. NO_POSITION, reported while a row is being removed, is ignored.
                holder.itemView.setOnClickListener(view -> {
                    int clickPosition = holder.getAdapterPosition();
                    if (clickPosition != RecyclerView.NO_POSITION) {
                        onItemClick(clickPosition, view);
                    }
                });
                break;
            // Progress row: the holder's root view is itself the ProgressBar inflated from
            // progress_horizontal.
            case R.id.progress_bar:
                ProgressBar progress = (ProgressBar) holder.itemView;
                progress.setIndeterminate(true);
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                // The base class's item layout is inflated unattached, because RecyclerView
                // attaches the view itself.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                return new BindingViewHolder(binding);
            case R.id.progress_bar:
                View progress = inflater.inflate(R.layout.progress_horizontal, parent, false);
                return new RecyclerView.ViewHolder(progress) {
                };
            // Any other view type yields no holder.
            default:
                return null;
        }
    }

    /**
     * Wraps a data binding so a whole item object can be pushed into the layout's bound variable.
     */
    private class BindingViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Object item) {
            binding.setVariable(1, item);
            // executePendingBindings applies the change at once rather than on the next frame, so
            // the row shows current data when bind returns.
            binding.executePendingBindings();
        }
    }
}
