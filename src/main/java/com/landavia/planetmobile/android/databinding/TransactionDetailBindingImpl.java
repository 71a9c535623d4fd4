/*
 * Connects a CardOperation to a transaction detail entry. setTransactionDetail stores the object
 * and marks it dirty, and on the next rebind executeBindings copies its description and its
 * currency's alpha code into two text views. Views reached by id come from the static table, while
 * the two data-driven text views are found by their binding tags at slots 1 and 2. One long of
 * dirty bits, guarded by the object's lock, records a data change (0x1) or a full invalidation
 * (0x2).
 */
package com.landavia.planetmobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.card.transaction.CardOperation;
import app.currency.Currency;

import com.landavia.planetmobile.android.R;

public class TransactionDetailBindingImpl extends TransactionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // These entries cover slots 3 to 9. Slots 1 and 2 are absent because those text views are
        // located through their binding tags, not their ids.
        viewsWithIds.put(R.id.ll_date_header, 3);
        viewsWithIds.put(R.id.tv_date_header, 4);
        viewsWithIds.put(R.id.leftLine, 5);
        viewsWithIds.put(R.id.rightLine, 6);
        viewsWithIds.put(R.id.iv_transaction_type, 7);
        viewsWithIds.put(R.id.iv_amount_blocked, 8);
        viewsWithIds.put(R.id.tv_transaction_amount, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.TextView currencyCodeText;

    public TransactionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: the root at 0, the two bound text views at 1 and 2, and the seven id
        // entries at 3 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedViews, viewsWithIds));
    }
    private TransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has used it to find that view.
        this.rootLayout.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.currencyCodeText = (android.widget.TextView) bindings[2];
        this.currencyCodeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. executeBindings tests the mask 0x3, so this
                // bit rebinds the texts just as a data change does.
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
        // Id 1 is the same id that setTransactionDetail notifies, and any other id returns false.
        // A non-null object of another type sent with id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setTransactionDetail((CardOperation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed and empties both text views on the next rebind. The bit is OR-ed in rather
     * than assigned, so a pending 0x2 invalidation is not lost.
     */
    public void setTransactionDetail(@Nullable CardOperation TransactionDetail) {
        this.transactionDetail = TransactionDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are notified first. requestRebind then schedules executeBindings rather than
        // running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, and the views are written outside it. A
        // setter call that lands meanwhile sets a fresh bit and causes another pass, instead of
        // being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String transactionDetailDescription = null;
        java.lang.String transactionDetailCurrencyAlphaCode = null;
        CardOperation transactionDetail = this.transactionDetail;
        Currency transactionDetailCurrency = null;

        // Either bit in 0x3 means the texts must be recomputed. For example, after only
        // setTransactionDetail the flags are 0x1, and 0x1 & 0x3 = 0x1, so both texts are set. A
        // later pass with the flags already cleared gives 0 and skips this block.
        if ((dirtyFlags & 0x3L) != 0) {
                if (transactionDetail != null) {
                    // read transactionDetail.description
                    transactionDetailDescription = transactionDetail.getDescription();
                    // read transactionDetail.currency
                    transactionDetailCurrency = transactionDetail.getCurrency();
                }


                // A detail without a currency, or no detail at all, leaves the alpha code null, so
                // the currency text becomes empty instead of throwing.
                if (transactionDetailCurrency != null) {
                    // read transactionDetail.currency.alphaCode
                    transactionDetailCurrencyAlphaCode = transactionDetailCurrency.getAlphaCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, transactionDetailDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyCodeText, transactionDetailCurrencyAlphaCode);
        }
    }
    //dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transactionDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
