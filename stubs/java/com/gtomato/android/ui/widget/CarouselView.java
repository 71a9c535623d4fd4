// Stand-in for the gtomato CarouselView library (not served): a horizontal RecyclerView that centres one item at a time.
package com.gtomato.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gtomato.android.ui.transformer.LinearViewTransformer;

/**
 * Shows its adapter's items in a row with the current item centred and extraVisibleChilds neighbours on each side.
 * When a scroll settles, the centred item becomes the current one (listeners hear deselected/selected) and the
 * scroll listener hears onScrollEnd. With infinite set, positions wrap around the item count.
 */
public class CarouselView extends RecyclerView {

    public interface OnItemSelectedListener {
        void onItemSelected(CarouselView carouselView, int position, int adapterPosition, RecyclerView.Adapter adapter);

        void onItemDeselected(CarouselView carouselView, int position, int adapterPosition, RecyclerView.Adapter adapter);
    }

    /** Extends RecyclerView's listener so that setOnScrollListener(null) resolves to this class's overload. */
    public abstract static class OnScrollListener extends RecyclerView.OnScrollListener {
        public void onScrollEnd(CarouselView carouselView) {
        }
    }

    private final LinearLayoutManager layoutManager;
    private LinearViewTransformer transformer;
    private OnItemSelectedListener itemSelectedListener;
    private OnScrollListener scrollListener;
    private boolean enableFling = true;
    private boolean infinite;
    private int extraVisibleChilds;
    private int currentPosition;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setTransformer(LinearViewTransformer transformer) {
        this.transformer = transformer;
        requestLayout();
    }

    public LinearViewTransformer getTransformer() {
        return transformer;
    }

    public void setEnableFling(boolean enableFling) {
        this.enableFling = enableFling;
    }

    public void setExtraVisibleChilds(int extraVisibleChilds) {
        this.extraVisibleChilds = extraVisibleChilds;
        updateSidePadding(getWidth());
    }

    /**
     * Only smoothScrollToPosition reads this flag, to wrap its target, and the row itself never
     * loops. In the library, infinite mode repeats the items endlessly as the user scrolls.
     */
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        currentPosition = 0;
        super.setAdapter(adapter);
    }

    public int getCurrentAdapterPosition() {
        return currentPosition;
    }

    /** Moves the given position to the centre (wrapped when infinite, ignored when out of range) and settles there. */
    @Override
    public void smoothScrollToPosition(int position) {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (infinite && count > 0) {
            position = (position % count + count) % count;
        } else if (position < 0 || position >= count) {
            return;
        }
        // Jumps straight to the item with no animation, unlike the library's smooth scroll. settle
        // then runs on a later turn of the main thread.
        layoutManager.scrollToPositionWithOffset(position, 0);
        final int target = position;
        post(() -> settle(target));
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return enableFling && super.fling(velocityX, velocityY);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View centred = findCentredChild();
            if (centred != null) {
                settle(getChildAdapterPosition(centred));
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformChildren();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformChildren();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateSidePadding(w);
    }

    private void updateSidePadding(int width) {
        int side = width * extraVisibleChilds / (2 * extraVisibleChilds + 1);
        setPadding(side, getPaddingTop(), side, getPaddingBottom());
    }

    private void settle(int position) {
        if (position == NO_POSITION) {
            return;
        }
        if (position != currentPosition) {
            int previous = currentPosition;
            currentPosition = position;
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemDeselected(this, previous, previous, getAdapter());
                itemSelectedListener.onItemSelected(this, position, position, getAdapter());
            }
        }
        if (scrollListener != null) {
            scrollListener.onScrollEnd(this);
        }
    }

    private View findCentredChild() {
        float centre = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        View nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - centre);
            if (distance < nearestDistance) {
                nearest = child;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    private void transformChildren() {
        if (transformer == null) {
            return;
        }
        float centre = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0) {
                transformer.transform(child, ((child.getLeft() + child.getRight()) / 2f - centre) / child.getWidth());
            }
        }
    }
}
