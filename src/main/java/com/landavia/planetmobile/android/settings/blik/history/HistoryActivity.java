/*
 * Shows a paged, pull-to-refresh list of BLIK transactions and opens a details screen for a tapped
 * row. Pages are requested from presenter with a size of 20, starting at the number of rows the
 * adapter already holds. A loading footer in the adapter marks a request in flight and blocks a
 * second one. The scroll listener asks for the next page once the last item is visible. A refresh
 * clears both adapter and presenter, then starts again from offset 0. Each result switches the
 * screen between the list, an empty message and an unavailable message.
 */
package com.landavia.planetmobile.android.settings.blik.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.payment.model.TransactionResult;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.api.ApiError;

import java.util.List;

public class HistoryActivity extends InjectableFragmentActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = HistoryActivity.class.getSimpleName();

    @BindView(R.id.action_menu)
    ActionMenu actionMenu;

    @BindView(R.id.blik_history_table)
    RecyclerView recycler;

    @BindView(R.id.tv_no_blik_history)
    TextView tvNoCardHistory;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created in onAuthenticatedCreate; its loading footer doubles as the flag for a request in
     * flight.
     */
    BlikHistoryAdapter adapter;
    /**
     * Never created here; it must be set before onAuthenticatedCreate, which calls clear on it
     * right away.
     */
    public BlikHistoryCache presenter;

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        setContentView(R.layout.settings_blik_history);

        actionMenu.setLabel(R.string.setting_blik_trx_history_label)
                .showLabel()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
                .setLeftButtonClickListener(v -> onBackClicked(v))
                .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(v -> onContactClicked(v))
                .showRightButton();

        HistoryLayoutManager layoutManager = new HistoryLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        recycler.setLayoutAnimation(null);

        adapter = new BlikHistoryAdapter(R.layout.blik_financial_operation_item, (PlanetMobileApplication) getApplicationContext());
        adapter.setListener(p -> onTransactionSelected(p));

        recycler.setAdapter(adapter);

        InfiniteScrollListener scrollListener = new InfiniteScrollListener(layoutManager);
        recycler.addOnScrollListener(scrollListener);

        refreshLayout.setOnRefreshListener(this);

        // The cache is cleared before the first load, so paging starts fresh at offset 0.
        presenter.clear();
        loadNextPage();
    }

    private void onBackClicked(View v) {
       onBackPressed();
    }

    private void onContactClicked(View v) {
        openContactScreen();
    }

    private void onTransactionSelected(TransactionResult transaction) {
        openTransactionDetails(transaction);
    }

    protected void showError(ApiError error) {
        Log.e(TAG, error.getMessage() == null ? "Backend error during loading card history." : error.getMessage());
    }

    /**
     * The recycler is made visible even when the method returns early. While a footer is present
     * no new request starts, so overlapping triggers from scrolling and refreshing still produce
     * at most one load.
     */
    protected void loadNextPage() {
        recycler.setVisibility(View.VISIBLE);

        if(adapter.hasLoadingFooter()) {
            return;
        }

        adapter.addLoadingFooter();
        // loadHistory runs 200 ms later on the main thread through the recycler's message queue,
        // after the footer has been added.
        recycler.postDelayed(() -> loadHistory(), 200);
    }

    private void loadHistory() {
        try {
            // The offset is the number of rows already shown: after two full pages getDataCount is
            // 40, so the third request starts at 40 and asks for 20 more.
            presenter.getTransactions(adapter.getDataCount(), 20, new BlikHistoryCache.CacheCallback() {
                @Override
                public void onError(ApiError error) {
                    // Both callbacks first stop the refresh spinner and remove the footer, which
                    // lets loadNextPage start a new request again.
                    refreshLayout.setRefreshing(false);
                    adapter.removeLoadingFooter();
                    showError(error);
                    showUnavailable();
                }

                @Override
                public void onSuccess(List<TransactionResult> transactions) {
                    refreshLayout.setRefreshing(false);
                    adapter.removeLoadingFooter();

                    // The empty message appears only when this page is empty and nothing was
                    // loaded before. An empty page after 40 rows leaves the list as it is.
                    boolean empty = transactions.isEmpty() && adapter.getDataCount() == 0;
                    if (empty) {
                        showEmpty();
                    } else {
                        showList();
                        adapter.addItems(transactions);
                    }
                }
            });
        } catch (UnsupportedOperationException e) {
            // getTransactions can throw UnsupportedOperationException at once instead of calling
            // back; the screen then shows the unavailable message.
            Log.w(TAG, e.getMessage());
            showUnavailable();
        }
    }

    /**
     * The transaction is passed whole in the intent, and BlikTxnDetailsActivity reads it back
     * under the same key.
     */
    public void openTransactionDetails(TransactionResult selectedTransaction) {
        Intent showCardTxnDetailsIntent = new Intent(getApplicationContext(), BlikTxnDetailsActivity.class);
        showCardTxnDetailsIntent.putExtra("EXTRA_FINANCIAL_OPERATION_OBJECT", selectedTransaction);
        startActivity(showCardTxnDetailsIntent);
    }

    /**
     * Each show method does nothing when recycler is null, for example once the view bindings are
     * cleared. showUnavailable and showEmpty differ only in the message text.
     */
    protected void showUnavailable() {
        if (recycler != null) {
            recycler.setVisibility(View.GONE);
            tvNoCardHistory.setText(R.string.transactions_list_not_available_label);
            tvNoCardHistory.setVisibility(View.VISIBLE);
        }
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

    @Override
    public void onRefresh() {
        // The adapter rows and the cache are both cleared, so the next request uses offset 0 and
        // the list is rebuilt from the first page.
        adapter.clear();
        presenter.clear();
        loadNextPage();
    }

    private class HistoryLayoutManager extends LinearLayoutManager {
        public HistoryLayoutManager(Context context) {
            // A plain vertical layout, not reversed.
            super(context, RecyclerView.VERTICAL, false);
        }
    }

    // Requests the next page once the last item has been scrolled into view
    private class InfiniteScrollListener extends RecyclerView.OnScrollListener {

        private final LinearLayoutManager layoutManager;

        public InfiniteScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        private void requestNextPage() {
            loadNextPage();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            boolean nonEmpty = adapter.getDataCount() > 0;
            boolean lastVisible = layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1;
            // A page is requested only when rows are loaded, no request is pending, the last page
            // has not arrived, and the last visible position is the last item.
            if (nonEmpty && !adapter.hasLoadingFooter() && !adapter.isEndReached() && lastVisible) {
                // The request is posted rather than made directly, so the adapter gets its footer
                // after this scroll callback returns, not while it is running.
                recyclerView.post(() -> requestNextPage());
            }
        }
    }
}
