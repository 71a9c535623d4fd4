/*
 * Connects BlikEnrollmentActivity's annotated fields and click handlers to views under a given
 * root. The constructor looks each view up by id, fails if any is missing, and installs debounced
 * listeners that call onRulesAccepted and onShowRules. unbind reverses this once and throws on a
 * second call.
 */
package com.landavia.planetmobile.android.blik;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

public class BlikEnrollmentActivity_ViewBinding implements Unbinder {
	private BlikEnrollmentActivity target;

	/**
	 * Kept only so unbind can remove this button's listener.
	 */
	private View rulesAcceptBtn;

	private View rulesBtn;

	public BlikEnrollmentActivity_ViewBinding(final BlikEnrollmentActivity target, View source) {
		this.target = target;

		View view;
		// The findRequired lookups throw if the id is absent from source. The quoted text names
		// the field or method in that error.
		target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
		target.enrolmentButtonsContainer = Utils.findRequiredView(source, R.id.blik_enrolment_buttons_container, "field 'enrolmentButtonsContainer'");
		target.progressBarContainer = Utils.findRequiredView(source, R.id.progress_bar_container, "field 'progressBarContainer'");
		target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
		view = Utils.findRequiredView(source, R.id.blik_rules_accept_btn, "method 'onRulesAccepted'");
		rulesAcceptBtn = view;
		// The debouncing listener drops rapid repeated taps, so a quick double tap does not start
		// two enrolment checks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onRulesAccepted();
			}
		});
		view = Utils.findRequiredView(source, R.id.blik_rules_btn, "method 'onShowRules'");
		rulesBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onShowRules();
			}
		});
	}

	@Override
	public void unbind() {
		BlikEnrollmentActivity target = this.target;
		// Clearing target first makes a second unbind throw instead of nulling the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.actionMenu = null;
		target.enrolmentButtonsContainer = null;
		target.progressBarContainer = null;
		target.progressBar = null;

		rulesAcceptBtn.setOnClickListener(null);
		rulesAcceptBtn = null;
		rulesBtn.setOnClickListener(null);
		rulesBtn = null;
	}
}
