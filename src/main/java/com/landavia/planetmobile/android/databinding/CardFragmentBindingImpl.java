/*
 * Binds the card screen's layout to CardFragmentBinding. A static table maps each view id to a
 * slot, and mapBindings fills a 25-slot array from the inflated root. The private constructor then
 * casts each slot to its field's type. With no data variables, the dirty-flag cycle is minimal:
 * construction and invalidateAll set one bit, the rebind calls executeBindings, and that only
 * clears the bit.
 */
package com.landavia.planetmobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landavia.planetmobile.android.R;

public class CardFragmentBindingImpl extends CardFragmentBinding {

    /**
     * The layout includes no other layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 24 are the indexes into the bindings array cast in the private constructor,
        // and slot 0 is the root. For example, R.id.token_status maps to slot 16, which is cast to
        // CardView and passed on as tokenStatus. Renumbering an entry without changing the
        // matching cast puts the wrong view in a field or throws ClassCastException.
        viewsWithIds.put(R.id.action_menu, 1);
        viewsWithIds.put(R.id.sliding_layout, 2);
        viewsWithIds.put(R.id.swipe_refresh_layout, 3);
        viewsWithIds.put(R.id.layout_card_carousel_container, 4);
        viewsWithIds.put(R.id.ll_card_active, 5);
        viewsWithIds.put(R.id.pb_card_balance, 6);
        viewsWithIds.put(R.id.tv_card_label, 7);
        viewsWithIds.put(R.id.cl_card_balance_general_info, 8);
        viewsWithIds.put(R.id.button_refresh_balance, 9);
        viewsWithIds.put(R.id.cl_card_balance_info, 10);
        viewsWithIds.put(R.id.ll_card_balance, 11);
        viewsWithIds.put(R.id.tv_card_balance, 12);
        viewsWithIds.put(R.id.tv_card_currency, 13);
        viewsWithIds.put(R.id.ll_no_card_balance_data, 14);
        viewsWithIds.put(R.id.tv_no_card_balance_data, 15);
        viewsWithIds.put(R.id.token_status, 16);
        viewsWithIds.put(R.id.iv_token_status_info, 17);
        viewsWithIds.put(R.id.token_status_info, 18);
        viewsWithIds.put(R.id.add_to_google_pay, 19);
        viewsWithIds.put(R.id.ll_card_locked_soft, 20);
        viewsWithIds.put(R.id.iv_card_locked_soft, 21);
        viewsWithIds.put(R.id.tv_card_locked_soft, 22);
        viewsWithIds.put(R.id.layout_details_fragment_container, 23);
        viewsWithIds.put(R.id.details_fragment_container, 24);
    }
    // views
    @NonNull
    private final com.landavia.planetmobile.android.theme.RelativeLayoutImageBackground rootLayout;

    public CardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count: the root plus the 24 ids in the table. It must grow whenever the
        // table does.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedViews, viewsWithIds));
    }
    private CardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.landavia.planetmobile.android.ActionMenu) bindings[1]
            , (com.landavia.planetmobile.android.widget.button.GooglePayButton) bindings[19]
            , (com.landavia.planetmobile.android.theme.CustomImageButtonNoBackground) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[24]
            , (com.landavia.planetmobile.android.theme.ImageViewOnBackground) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (com.landavia.planetmobile.android.theme.CustomProgressBar) bindings[6]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (com.landavia.planetmobile.android.theme.TextViewOnImageBackground) bindings[12]
            , (com.landavia.planetmobile.android.theme.TextViewOnImageBackground) bindings[13]
            , (com.landavia.planetmobile.android.theme.TextViewOnImageBackground) bindings[7]
            , (com.landavia.planetmobile.android.theme.TextViewOnImageBackground) bindings[22]
            , (com.landavia.planetmobile.android.theme.TextViewOnImageBackground) bindings[15]
            );
        // Once mapBindings has run, the root's tag has served its purpose and is cleared.
        // setRootTag then stores this binding on the root view so it can be found from that view
        // later.
        this.rootLayout = (com.landavia.planetmobile.android.theme.RelativeLayoutImageBackground) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirtyFlags initializer has already run by this point in the constructor, so this
        // call replaces its all-ones start value with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is shared between the rebind path and any thread that calls
        // hasPendingBindings, so every read and write happens under this object's lock.
        synchronized(this) {
                dirtyFlags = 0x1L;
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

    /**
     * The layout declares no variables, so any id is accepted, nothing is stored, and true is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no views to update. Clearing the flags under the lock is what makes
     * hasPendingBindings report false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    //dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
