/*
 * Binds BlikSoloActivity's action menu and its two CustomButton fields. It also sets debounced
 * click listeners that call onGenerateCodeBtnClick and onActivateBtnClick. The raw views are kept
 * so unbind can detach those listeners; a second unbind throws.
 */
package com.landavia.planetmobile.android.blik;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.CustomButton;

public class BlikSoloActivity_ViewBinding implements Unbinder {
	private BlikSoloActivity target;

	private View generateCodeBtnView;

	private View activateBtnView;

	public BlikSoloActivity_ViewBinding(final BlikSoloActivity target, View source) {
		this.target = target;

		View view;
		target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
		// One view serves as both a field and a click target, so it is found once and then cast.
		// castView fails if the view is not a CustomButton.
		view = Utils.findRequiredView(source, R.id.generate_code_btn, "field 'generateCodeBtn' and method 'onGenerateCodeBtnClick'");
		target.generateCodeBtn = Utils.castView(view, R.id.generate_code_btn, "field 'generateCodeBtn'", CustomButton.class);
		generateCodeBtnView = view;
		// The debouncing listener drops rapid repeated taps, so a quick double tap does not open
		// BlikActivity twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onGenerateCodeBtnClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.activate_btn, "field 'activateBtn' and method 'onActivateBtnClick'");
		target.activateBtn = Utils.castView(view, R.id.activate_btn, "field 'activateBtn'", CustomButton.class);
		activateBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onActivateBtnClick();
			}
		});
	}

	@Override
	public void unbind() {
		BlikSoloActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw.
		this.target = null;

		target.actionMenu = null;
		target.generateCodeBtn = null;
		target.activateBtn = null;

		// Listeners are removed through the kept views because the activity's button fields were
		// already nulled above.
		generateCodeBtnView.setOnClickListener(null);
		generateCodeBtnView = null;
		activateBtnView.setOnClickListener(null);
		activateBtnView = null;
	}
}
