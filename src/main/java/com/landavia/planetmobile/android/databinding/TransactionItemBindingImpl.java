/*
 * Connects a TransactionResult to a transaction list row, filling one text view with the result's
 * currency string. setTransactionData stores the object and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the lock and, if either is set,
 * writes the currency text. The other views are only located and exposed, never written here.
 */
package com.landavia.planetmobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.model.TransactionResult;

import com.landavia.planetmobile.android.R;

public class TransactionItemBindingImpl extends TransactionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // These entries cover slots 2 to 9. Slot 1, the currency text, is absent because it is
        // found by its binding tag.
        viewsWithIds.put(R.id.ll_date_header, 2);
        viewsWithIds.put(R.id.tv_date_header, 3);
        viewsWithIds.put(R.id.leftLine, 4);
        viewsWithIds.put(R.id.rightLine, 5);
        viewsWithIds.put(R.id.iv_transaction_type, 6);
        viewsWithIds.put(R.id.tv_transaction_type, 7);
        viewsWithIds.put(R.id.iv_amount_blocked, 8);
        viewsWithIds.put(R.id.tv_transaction_amount, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView currencyText;

    public TransactionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: the root at 0, the currency text at 1, and the eight id entries at 2
        // to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedViews, viewsWithIds));
    }
    private TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.currencyText = (android.widget.TextView) bindings[1];
        // The currency view's binding tag is cleared once mapBindings has found the view by it.
        this.currencyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the id that setTransactionData notifies. Any other id returns false and leaves
        // the data unchanged.
        if (1 == variableId) {
            setTransactionData((TransactionResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * OR-ing in 0x1 keeps a pending 0x2 invalidation. The rebind is only scheduled here, not run.
     */
    public void setTransactionData(@Nullable TransactionResult TransactionData) {
        this.transactionData = TransactionData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so updates that arrive while the view
        // is being written set new bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String transactionDataCurrency = null;
        TransactionResult transactionData = this.transactionData;

        // With flags 0x1 or 0x2, masking with 0x3 gives a non-zero value and the text is
        // refreshed. Null data leaves the currency null, which empties the view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (transactionData != null) {
                    // read transactionData.currency
                    transactionDataCurrency = transactionData.getCurrency();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyText, transactionDataCurrency);
        }
    }
    //dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transactionData
        flag 1 (0x2L): null
    flag mapping end*/
}
