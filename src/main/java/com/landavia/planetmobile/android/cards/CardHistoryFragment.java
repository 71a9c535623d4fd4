/*
 * Shows a paged transaction list for the repository's selected card, adding MAX_RECORDS more items
 * each time the user scrolls to the end. onCardSelected clears the adapter and calls
 * scheduleHistoryLoad, which adds a loading footer and, 200 ms later, asks TransactionHistoryCache
 * for the next page, starting at the current item count. Results for a card that is no longer
 * selected are dropped. Other results fill the list, show an empty message or show an unavailable
 * message. The loading footer also marks a request in flight, so only one page request is pending
 * at a time.
 */
package com.landavia.planetmobile.android.cards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;

import app.card.transaction.CardOperation;

import java.util.List;

public class CardHistoryFragment extends InjectableFragment {

    private static final String TAG = CardHistoryFragment.class.getSimpleName();

    @BindView(R.id.card_history_table)
    RecyclerView recycler;
    @BindView(R.id.tv_no_card_history)
    TextView tvNoCardHistory;

    /**
     * Page size. The start offset is the adapter's data count, so after one full page the next
     * request starts at 20.
     */
    private static final int MAX_RECORDS = 20;

    public TransactionHistoryCache historyLoader;

    /**
     * Read by the layout manager. It starts false, so the list cannot scroll until
     * setScrollEnabled(true) is called.
     */
    boolean scrollEnabled;
    boolean loading;

    TransactionAdapter adapter;
    public PlanetApi operationFormatter;
    public CardsRepository cardRepository;

    private class ToggleableLinearLayoutManager extends LinearLayoutManager {
        public ToggleableLinearLayoutManager(final Context context) {
            super(context, VERTICAL, false);
        }

        @Override
        public boolean canScrollVertically() {
            return scrollEnabled && super.canScrollVertically();
        }
    }

    private class PaginationScrollListener extends RecyclerView.OnScrollListener {
        private final LinearLayoutManager layoutManager;

        public PaginationScrollListener(final LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        private void reloadHistory() {
            scheduleHistoryLoad(cardRepository.getSelectedCard());
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Paging needs at least one loaded item, no pending footer, an adapter that has not
            // reached its end, and the last row visible.
            final boolean hasItems = adapter.getDataCount() > 0;

            final boolean endOfLoadedItems = layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1;
            if (hasItems && !adapter.hasLoadingFooter() && !adapter.isEndReached() && endOfLoadedItems) {
                // Posted because RecyclerView does not allow adapter changes inside a scroll
                // callback.
                recyclerView.post(() -> reloadHistory());
            }
        }
    }

    private void loadHistory(Card card) {
        try {
            historyLoader.getTransactions(card, adapter.getDataCount(), MAX_RECORDS, new TransactionHistoryCache.TransactionsCallback() {
                @Override
                public void onTransactions(Card card, List<CardOperation> transactions) {
                    // The selection may have changed while the request ran. A stale result is
                    // dropped before it touches the footer or the list.
                    if (!card.equals(cardRepository.getSelectedCard())) {
                        return;
                    }
                    adapter.removeLoadingFooter();
                    // The empty message shows only when nothing has loaded at all. An empty later
                    // page keeps the existing rows.
                    if (transactions.isEmpty() && adapter.getDataCount() == 0) {
                        showEmpty();
                    } else {
                        showList();
                        adapter.addItems(transactions);
                    }
                }

                @Override
                public void onError(Card card, ApiError apiError) {
                    if (!card.equals(cardRepository.getSelectedCard())) {
                        return;
                    }
                    adapter.removeLoadingFooter();
                    showError(apiError);
                    showUnavailable();
                }
            });
        } catch (UnsupportedOperationException e) {
            Log.w(TAG, e.getMessage());
            showUnavailable();
        }
    }

    private void onOperationClicked(CardOperation operation) {
        openOperationDetails(operation);
    }

    protected void showError(ApiError apiError) {
        Log.e(TAG, apiError.getMessage() == null ? "Backend error during loading card history." : apiError.getMessage());
    }

    protected void scheduleHistoryLoad(Card card) {
        if (card == null) {
            return;
        }

        recycler.setVisibility(View.VISIBLE);
        // An existing footer means a load is already pending, so this call adds no second one.
        if (adapter.hasLoadingFooter()) {
            return;
        }

        adapter.addLoadingFooter();
        // The load runs 200 ms later, and onDestroy removes it if it is still queued.
        recycler.postDelayed(() -> loadHistory(card), 200);
    }

    public void openOperationDetails(final CardOperation cardOperation) {
        Intent intent = new Intent(getContext().getApplicationContext(), FinancialOperationDetailsActivity.class);
        intent.putExtra("EXTRA_FINANCIAL_OPERATION_OBJECT", cardOperation);
        startActivity(intent);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    protected void showUnavailable() {
        if (recycler != null) {
            recycler.setVisibility(View.GONE);
            tvNoCardHistory.setText(R.string.transactions_list_not_available_label);
            tvNoCardHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ToggleableLinearLayoutManager manager = new ToggleableLinearLayoutManager(view.getContext());

        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        recycler.setLayoutAnimation(null);

        adapter = new TransactionAdapter(R.layout.financial_operaion_item);
        adapter.setListener(this::onOperationClicked);

        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new PaginationScrollListener(manager));
    }

    protected void showEmpty() {
        if (recycler != null) {
            recycler.setVisibility(View.GONE);
            tvNoCardHistory.setText(R.string.no_transactions_to_display_label);
            tvNoCardHistory.setVisibility(View.VISIBLE);
        }
    }

    protected void showList() {
        if (recycler != null) {
            recycler.setVisibility(View.VISIBLE);
            tvNoCardHistory.setVisibility(View.GONE);
        }
    }

    public void onCardSelected(final Card card) {
        if (card == null) {
            return;
        }

        loading = false;
        // Clearing first makes the next request start at offset 0.
        adapter.clear();
        scheduleHistoryLoad(card);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_history_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recycler != null) {
            // Removes pending callbacks on the view's handler, including a delayed loadHistory, so
            // none runs after destruction.
            recycler.getHandler().removeCallbacksAndMessages(null);
        }
    }
}
