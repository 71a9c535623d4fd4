/*
 * Fills BlikTimeoutActivity's action menu, status views and transaction text views from a root
 * view. It wires two buttons with debounced listeners: one calls goToCode, the other calls finish.
 * Every lookup is required, so a layout missing any of these ids fails during construction. unbind
 * clears the fields and listeners once and throws if called again.
 */
package com.landavia.planetmobile.android.blik;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

public class BlikTimeoutActivity_ViewBinding implements Unbinder {
	private BlikTimeoutActivity target;

	/**
	 * Held only so unbind can remove the listener; this button has no field in the activity.
	 */
	private View generateNewCodeBtn;

	private View okBtn;

	public BlikTimeoutActivity_ViewBinding(BlikTimeoutActivity target, View source) {
		this.target = target;

		View view;
		target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
		target.tvStatusInfo = Utils.findRequiredViewAsType(source, R.id.trx_status_info, "field 'tvStatusInfo'", TextView.class);
		// The failure icon is found as a plain View because the activity only changes its
		// visibility.
		target.ivStatusFailure = Utils.findRequiredView(source, R.id.iv_status_failure, "field 'ivStatusFailure'");
		target.trxAmount = Utils.findRequiredViewAsType(source, R.id.trx_amount, "field 'trxAmount'", TextView.class);
		target.trxCurrency = Utils.findRequiredViewAsType(source, R.id.trx_currency, "field 'trxCurrency'", TextView.class);
		target.trxType = Utils.findRequiredViewAsType(source, R.id.trx_type, "field 'trxType'", TextView.class);
		target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
		target.merchantAddress = Utils.findRequiredViewAsType(source, R.id.merchant_address, "field 'merchantAddress'", TextView.class);
		target.www = Utils.findRequiredViewAsType(source, R.id.www, "field 'www'", TextView.class);
		view = Utils.findRequiredView(source, R.id.generate_new_code_btn, "method 'goToCode'");
		generateNewCodeBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.goToCode();
			}
		});
		// The OK button is bound to finish, which the activity overrides with @OnClick so it can
		// serve as a click target.
		view = Utils.findRequiredView(source, R.id.ok_btn, "method 'finish'");
		okBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Rapid repeated taps on OK are dropped by the debouncing listener.
				target.finish();
			}
		});
	}

	@Override
	public void unbind() {
		BlikTimeoutActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw instead of running the clean-up twice.
		this.target = null;

		target.actionMenu = null;
		target.tvStatusInfo = null;
		target.ivStatusFailure = null;
		target.trxAmount = null;
		target.trxCurrency = null;
		target.trxType = null;
		target.merchantName = null;
		target.merchantAddress = null;
		target.www = null;

		// Listeners are detached through the kept views; the activity holds no fields for these
		// two buttons.
		generateNewCodeBtn.setOnClickListener(null);
		generateNewCodeBtn = null;
		okBtn.setOnClickListener(null);
		okBtn = null;
	}
}
