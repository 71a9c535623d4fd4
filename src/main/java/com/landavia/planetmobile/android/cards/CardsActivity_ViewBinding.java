/*
 * Connects CardsActivity's view fields to the views under a root view by id, attaches the refresh
 * balance button to refreshBalance, and undoes all of this in unbind.
 */
package com.landavia.planetmobile.android.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.CustomImageButtonNoBackground;
import com.landavia.planetmobile.android.theme.ImageViewOnBackground;
import com.landavia.planetmobile.android.theme.TextViewOnImageBackground;
import com.landavia.planetmobile.android.widget.button.GooglePayButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class CardsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a null value means the bindings have already been released.
     */
    private CardsActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View refreshBalanceView;

    public CardsActivity_ViewBinding(final CardsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view has another
        // type. So binding fails on a layout that lacks any of these ids.
        target.llCardLockedSoft = Utils.findRequiredViewAsType(source, R.id.ll_card_locked_soft, "field 'llCardLockedSoft'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llCardActive = Utils.findRequiredViewAsType(source, R.id.ll_card_active, "field 'llCardActive'", LinearLayout.class);
        target.clCardBalanceInfo = Utils.findRequiredViewAsType(source, R.id.cl_card_balance_info, "field 'clCardBalanceInfo'", ConstraintLayout.class);
        target.llNoBalanceData = Utils.findRequiredViewAsType(source, R.id.ll_no_card_balance_data, "field 'llNoBalanceData'", LinearLayout.class);
        target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
        target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", TextView.class);
        target.tvCardLabel = Utils.findRequiredViewAsType(source, R.id.tv_card_label, "field 'tvCardLabel'", TextView.class);
        target.tvBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_card_currency, "field 'tvBalanceCurrency'", TextViewOnImageBackground.class);
        target.tvNoCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_no_card_balance_data, "field 'tvNoCardBalance'", TextViewOnImageBackground.class);
        View view;
        // The refresh button is looked up once and serves both the field and the click binding,
        // which is why the description names both.
        view = Utils.findRequiredView(source, R.id.button_refresh_balance, "field 'refreshBalanceButton' and method 'refreshBalance'");
        target.refreshBalanceButton = Utils.castView(view, R.id.button_refresh_balance, "field 'refreshBalanceButton'", CustomImageButtonNoBackground.class);
        refreshBalanceView = view;
        // DebouncingOnClickListener ignores further clicks until the one it has handled is done,
        // so a fast double tap triggers only one refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshBalance();
            }
        });
        target.pbCardBalance = Utils.findRequiredViewAsType(source, R.id.pb_card_balance, "field 'pbCardBalance'", ProgressBar.class);
        target.ivCardLockedSoft = Utils.findRequiredViewAsType(source, R.id.iv_card_locked_soft, "field 'ivCardLockedSoft'", ImageViewOnBackground.class);
        target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
        target.googlePayButton = Utils.findRequiredViewAsType(source, R.id.add_to_google_pay, "field 'googlePayButton'", GooglePayButton.class);
        target.tokenStatus = Utils.findRequiredViewAsType(source, R.id.token_status, "field 'tokenStatus'", CardView.class);
        target.tokenStatusInfo = Utils.findRequiredViewAsType(source, R.id.token_status_info, "field 'tokenStatusInfo'", TextView.class);
        target.ivTokenStatusInfo = Utils.findRequiredViewAsType(source, R.id.iv_token_status_info, "field 'ivTokenStatusInfo'", ImageView.class);
    }

    @Override
    public void unbind() {
        CardsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCardLockedSoft = null;
        target.swipeRefreshLayout = null;
        target.llCardActive = null;
        target.clCardBalanceInfo = null;
        target.llNoBalanceData = null;
        target.slidingLayout = null;
        target.tvCardBalance = null;
        target.tvCardLabel = null;
        target.tvBalanceCurrency = null;
        target.tvNoCardBalance = null;
        target.refreshBalanceButton = null;
        target.pbCardBalance = null;
        target.ivCardLockedSoft = null;
        target.actionMenu = null;
        target.googlePayButton = null;
        target.tokenStatus = null;
        target.tokenStatusInfo = null;
        target.ivTokenStatusInfo = null;

        // The listener is removed as well, because it holds a reference to the activity.
        refreshBalanceView.setOnClickListener(null);
        refreshBalanceView = null;
    }
}
