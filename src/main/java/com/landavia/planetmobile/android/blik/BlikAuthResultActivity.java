/*
 * Shows the outcome of a BLIK authorization, which the launching intent carries as a TxnResult. An
 * accepted status gets the success icon and the OK button. Any other status gets the failure icon,
 * a mapped reason where one exists, and the failure button group. The intent's quick-payment flag
 * decides whether login is required and whether the manager is enabled. When the transaction
 * callback fires for the same issuer reference as the live BlikAuthActivity, that screen is closed
 * too, and goToCode returns the user toward code generation.
 */
package com.landavia.planetmobile.android.blik;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;

import app.payment.model.TransactionResult;
import payment.transaction.TxnResult;
import payment.transaction.TxnStatus;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.blik.p1.BlikStatusStringMap;
import com.landavia.planetmobile.android.fcm.PushContext;

public class BlikAuthResultActivity extends AbstractBlikAuthActivity {
	BlikManager sessionManager;
	BlikStatusStringMap errorMapper;
	@BindView(R.id.trx_status_info)
	TextView tvStatusInfo;
	@BindView(R.id.iv_status_success)
	View ivStatusSuccess;
	@BindView(R.id.iv_status_failure)
	View ivStatusFailure;
	@BindView(R.id.fauilure_btns)
	View failureButtons;
	@BindView(R.id.ok_btn)
	View okBtn;
	private TxnStatus txnStatus;
	private Boolean quickPayment;

	private void onCloseClicked(View view) {
		finish();
	}

	@Override
	protected boolean isLoginRequired() {
		// Unboxing the flag means the TxnResult must carry a non-null quick-payment value; quick
		// payments skip login.
		Boolean isQuickPayment = ((TxnResult) getIntent().getSerializableExtra(PushContext.BLIK_AUTH_RESP.getContext()))
				.getQuickPayment();
		sessionManager.setEnabled(isQuickPayment);
		return !(isQuickPayment);
	}

	@Override
	protected void onAuthenticatedCreate(Bundle state) {
		super.onAuthenticatedCreate(state);
		setContentView(R.layout.blik_auth_result);
		actionMenu.setLabel(R.string.blik_auth_result_activity).showLabel()
				.setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_close))
				.setLeftButtonClickListener(this::onCloseClicked).showLeftButton();
		loadTransaction();
	}

	@Override
	protected void loadTransaction() {
		super.loadTransaction();
		View buttons;
		// txnStatus is assigned only in getTxnRef2 in this class, so that method must have run
		// before this switch, because a null status would throw here.
		switch (txnStatus) {
			case ACCEPTED:
				tvStatusInfo.setText(R.string.blik_status_success);
				ivStatusSuccess.setVisibility(View.VISIBLE);
				buttons = okBtn;
				break;
			default:
				int errStringId = errorMapper.getStatusStringId(txnStatus);
				// Zero means the mapper has no reason string; otherwise the text reads like
				// "failure.\nreason." and is built from both resources.
				if (errStringId == 0) {
					tvStatusInfo.setText(getString(R.string.blik_status_failure));
				} else {
					tvStatusInfo.setText(TextUtils.concat(getString(R.string.blik_status_failure), ".\n",
							getString(errStringId), "."));
				}
				ivStatusFailure.setVisibility(View.VISIBLE);
				buttons = failureButtons;
				break;
		}
		buttons.setVisibility(View.VISIBLE);
	}

	@Override
	protected Response.Listener<TransactionResult> createTransactionCallback() {
		return new Response.Listener<TransactionResult>() {
			@Override
			public void onResponse(TransactionResult result) {
				// The parent's handling runs first, and matching on the issuer reference keeps an
				// unrelated authorization screen open.
				BlikAuthResultActivity.super.createTransactionCallback().onResponse(result);
				if (BlikAuthActivity.getInstance() != null) {
					if (result.getIssTxnRef().equals(BlikAuthActivity.getInstance().getIssTxnRef())) {
						BlikAuthActivity.getInstance().finish();
					}
				}
			}
		};
	}

	@Override
	protected boolean isQuickPayment() {
		quickPayment = ((TxnResult) getIntent().getSerializableExtra(PushContext.BLIK_AUTH_RESP.getContext()))
				.getQuickPayment();
		sessionManager.setEnabled(quickPayment);
		return quickPayment;
	}

	@Override
	protected String getTxnRef2() {
		TxnResult txnResult = ((TxnResult) getIntent().getSerializableExtra(PushContext.BLIK_AUTH_RESP.getContext()));
		// Caches the status for loadTransaction as a side effect of supplying the reference.
		txnStatus = txnResult.getTxnStatus();
		return txnResult.getTxnRef();
	}

	@Override
	@OnClick
	public void finish() {
		super.finish();
	}

	@OnClick
	public void goToCode() {
		// When this screen is the task root, BlikActivity is started first so the user lands
		// somewhere after finish.
		if (isTaskRoot()) {
			startActivity(new Intent(this, BlikActivity.class));
		}
		// A null stored code is what BlikCodeActivity.onResume treats as the cue to request a new
		// one.
		sessionManager.setCode(null);
		finish();
	}
}
