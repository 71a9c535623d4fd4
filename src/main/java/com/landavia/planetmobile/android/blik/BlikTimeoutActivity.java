/*
 * Result screen for a BLIK transaction that timed out. It reads a TransactionResult from the
 * intent extras and fills in the amount, currency, type and merchant, plus the web line for web
 * purchases. Closing or OK just finishes. Generating a new code clears the session's code, starts
 * BlikActivity when this activity is the task root, and then finishes.
 */
package com.landavia.planetmobile.android.blik;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.payment.model.TransactionResult;
import app.payment.model.TransactionType;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.blik.p1.BlikTxnTypeStringMap;
import com.landavia.planetmobile.android.util.Formatter;

public class BlikTimeoutActivity extends InjectableFragmentActivity {
	BlikManager blikSessionManager;
	
	@BindView(R.id.action_menu) ActionMenu actionMenu;

	@BindView(R.id.trx_status_info) TextView tvStatusInfo;
	@BindView(R.id.iv_status_failure) View ivStatusFailure;
	
	@BindView(R.id.trx_amount) TextView trxAmount;
	@BindView(R.id.trx_currency) TextView trxCurrency;
	@BindView(R.id.trx_type) TextView trxType;
	@BindView(R.id.merchant_name) TextView merchantName;
	@BindView(R.id.merchant_address) TextView merchantAddress;
	@BindView(R.id.www) TextView www;

	/**
	 * Maps a transaction type to the string resource id shown as the type label.
	 */
	BlikTxnTypeStringMap transactionTypeMapper;
	

	
	private void onCloseClicked(View view){
		finish();
	}

	@Override
	protected boolean isLoginRequired() {
		// Login is demanded only while BLIK is not enabled.
		return !blikSessionManager.isEnabled();
	}

	@Override
	protected void onAuthenticatedCreate(Bundle savedInstanceState) {
		super.onAuthenticatedCreate(savedInstanceState);
		setContentView(R.layout.blik_timeout);
		
		Bundle bundle = getIntent().getExtras();
		// The intent must carry extras with this key. A missing bundle or value fails at its first
		// use below.
		TransactionResult transactionDetails = (TransactionResult) bundle.getSerializable("EXTRA_BLIK_TRANSACTION_DETAILS");	
		
        actionMenu.setLabel(R.string.blik_auth_result_activity)
        .showLabel()
        .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_close))
        .setLeftButtonClickListener(view -> onCloseClicked(view))
        .showLeftButton();
		
		tvStatusInfo.setText(getString(R.string.blik_txn_timeout));
		ivStatusFailure.setVisibility(View.VISIBLE);
		
		trxAmount.setText(Formatter.formatAmount( transactionDetails.getAmount() ) );
		trxCurrency.setText(transactionDetails.getCurrency());
		// getTypeStringId must return a valid string resource for every type that can arrive here;
		// otherwise getString throws.
		trxType.setText( getResources().getString(transactionTypeMapper.getTypeStringId( transactionDetails.getTransType() )) );
		
		// Without merchant details, the merchant fields keep their layout defaults.
		if( transactionDetails.getMerchantDetails() != null ){
			merchantName.setText( transactionDetails.getMerchantDetails().getName() );
			// Street and city are joined in that order, separated by a comma and a space.
			merchantAddress.setText(
				TextUtils.join( ", ", new String[]{
					transactionDetails.getMerchantDetails().getStreet(), 
					transactionDetails.getMerchantDetails().getCity() 
				})
			);
		}
		
		if( TransactionType.WEB_PURCHASE == transactionDetails.getTransType() ){
		
			// The web line appears only for web purchases with a non-empty line4; otherwise www
			// keeps its layout visibility.
			if( transactionDetails.getLine4() != null && !transactionDetails.getLine4().isEmpty() ){
				www.setText( transactionDetails.getLine4() );
				www.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	@OnClick
	public void finish() {
		super.finish();
	}

	@OnClick
	public void goToCode() {
		// When this activity is the root of its task, none of the app's screens lie below it, so
		// BlikActivity is started before finishing.
		if( isTaskRoot()){
			Intent homeIntent = new Intent( this, BlikActivity.class );
			startActivity( homeIntent );
		}

		// The session's current code is cleared before this screen closes.
		blikSessionManager.setCode(null);
		finish();
	}
}
