/*
 * Backs a RecyclerView list that grows page by page, with a null entry at the end of items serving
 * as the loading row. Subclasses build the view holders. Callers show or remove the footer around
 * each fetch and append results with addItems. A null or empty page marks the end of the data.
 */
package com.landavia.planetmobile.android.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.landavia.planetmobile.android.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter {
    protected final List<T> items;
    protected final int layoutId;
    private boolean endReached;

    public LoadMoreAdapter(int layoutId) {
        this(layoutId, new ArrayList<T>());
    }

    public LoadMoreAdapter(int layoutId, List<T> items) {
        this.layoutId = layoutId;
        this.items = items;
    }

    public boolean isEndReached() {
        return endReached;
    }

    public boolean hasLoadingFooter() {
        // The footer counts only when the null is the last entry; a null anywhere else still gets
        // the progress view type in getItemViewType.
        return !items.isEmpty() && items.get(items.size() - 1) == null;
    }

    public synchronized void removeLoadingFooter() {
        if (hasLoadingFooter()) {
            items.remove(getItemCount() - 1);
            // After the removal, getItemCount() equals the old last index. For example, 11 rows
            // become 10, and position 10 is the one reported as removed.
            notifyItemRemoved(getItemCount());
        }
    }

    public void addLoadingFooter() {
        if (!hasLoadingFooter()) {
            items.add(null);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public synchronized void addItems(List<T> additionalItems) {
        if (additionalItems == null || additionalItems.isEmpty()) {
            // endReached stays true until clear() resets it.
            endReached = true;
            return;
        }
        items.addAll(additionalItems);
        notifyItemRangeInserted(items.size() - additionalItems.size(), additionalItems.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? R.id.progress_bar : 0;
    }

    public void clear() {
        int size = items.size();
        items.clear();
        notifyItemRangeRemoved(0, size);
        endReached = false;
    }

    public int getDataCount() {
        int count = items.size();
        if (hasLoadingFooter())
            count--;

        return count;
    }
}
