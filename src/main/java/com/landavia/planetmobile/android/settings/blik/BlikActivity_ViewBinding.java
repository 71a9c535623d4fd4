/*
 * Binds BlikActivity to its layout. The constructor looks up each required view by id in source,
 * casts it to the field's type and stores it in the activity, then attaches a debounced click
 * listener that calls the matching @OnClick method. The row views are also kept here so that
 * unbind can detach their listeners and clear every bound field. unbind may run only once; a
 * second call throws.
 */
package com.landavia.planetmobile.android.settings.blik;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.settings.SettingsItem;

public class BlikActivity_ViewBinding implements Unbinder {

    private BlikActivity target;
    private View paymentBlockView;
    private View currentAccountView;
    private View limitsView;
    private View historyView;
    private View quickPaymentsView;

    /**
     * findRequiredView and castView throw an exception naming the given description if the id is
     * missing or the view has another type, so the layout must contain all six ids.
     */
    public BlikActivity_ViewBinding(final BlikActivity target, View source) {
        this.target = target;

        View view;

        // The action menu is only assigned; its buttons get their listeners in
        // BlikActivity.onAuthenticatedCreate.
        target.actionMenu = Utils.findRequiredViewAsType(
                source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);

        view = Utils.findRequiredView(
                source, R.id.blik_settings_item_payment_block, "field 'itemPaymentBlock' and method 'setupBlikPayment'");
        target.itemPaymentBlock = Utils.castView(
                view, R.id.blik_settings_item_payment_block, "field 'itemPaymentBlock'", SettingsItem.class);
        paymentBlockView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on this row does
        // not open two deactivation popups.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.setupBlikPayment();
            }
        });

        view = Utils.findRequiredView(
                source, R.id.blik_settings_item_current_account, "field 'itemCurrentAccount' and method 'openChangeBlikAccount'");
        target.itemCurrentAccount = Utils.castView(
                view, R.id.blik_settings_item_current_account, "field 'itemCurrentAccount'", SettingsItem.class);
        currentAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.openChangeBlikAccount();
            }
        });

        view = Utils.findRequiredView(
                source, R.id.blik_settings_item_limits, "field 'itemLimits' and method 'openBlikLimits'");
        target.itemLimits = Utils.castView(
                view, R.id.blik_settings_item_limits, "field 'itemLimits'", SettingsItem.class);
        limitsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.openBlikLimits();
            }
        });

        view = Utils.findRequiredView(
                source, R.id.blik_settings_item_history, "field 'itemHistory' and method 'openBlikHistory'");
        target.itemHistory = Utils.castView(
                view, R.id.blik_settings_item_history, "field 'itemHistory'", SettingsItem.class);
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.openBlikHistory();
            }
        });

        view = Utils.findRequiredView(
                source, R.id.blik_settings_quick_payments, "field 'itemQuickPayments' and method 'setupBlickQuickPayments'");
        target.itemQuickPayments = Utils.castView(
                view, R.id.blik_settings_quick_payments, "field 'itemQuickPayments'", SettingsItem.class);
        quickPaymentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.setupBlickQuickPayments();
            }
        });
    }

    /**
     * Reading target into a local and nulling the field first makes any later call hit the
     * exception instead of clearing fields again.
     */
    @Override
    public void unbind() {
        BlikActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.actionMenu = null;
        target.itemPaymentBlock = null;
        target.itemCurrentAccount = null;
        target.itemLimits = null;
        target.itemHistory = null;
        target.itemQuickPayments = null;

        // Listeners are removed before the stored views are dropped, because each anonymous
        // listener holds a reference to the activity.
        paymentBlockView.setOnClickListener(null);
        paymentBlockView = null;
        currentAccountView.setOnClickListener(null);
        currentAccountView = null;
        limitsView.setOnClickListener(null);
        limitsView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        quickPaymentsView.setOnClickListener(null);
        quickPaymentsView = null;
    }
}
