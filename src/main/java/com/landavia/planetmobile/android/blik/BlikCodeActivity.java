/*
 * Shows a BLIK code, swapping a loading, active or expired fragment into one container depending
 * on the code held by the BLIK manager. Creation reads the quick-payment flag from the intent,
 * drops any stored code that is expired or used, and resets the transaction. Each resume then
 * shows the expired screen, fetches a new code or shows the active one. Quick payment fetches
 * through getAllBlikTicket and hides the balance area and settings button; otherwise a T6 ticket
 * is requested. The balance is loaded on demand, and the expired fragment calls back into loadCode
 * to regenerate.
 */
package com.landavia.planetmobile.android.blik;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import app.payment.model.Money;
import app.payment.model.SchemeCode;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.Formatter;

public class BlikCodeActivity extends InjectableFragmentActivity {
	private static final String TAG = BlikCodeActivity.class.getSimpleName();
	BlikManager blikStore;
	PlanetApi blikService;
	@BindString(R.string.popup_header_error)
	String errorHeader;
	@BindString(R.string.blik_ticket_gen_error)
	String errorBlikTicketGeneration;
	@BindString(R.string.popup_button_error_ok)
	String errorOkButton;
	@BindView(R.id.action_menu)
	ActionMenu actionMenu;
	@BindView(R.id.blik_balance_container)
	View blikBalanceContainer;
	@BindView(R.id.show_balance_container)
	View showBalanceContainer;
	@BindView(R.id.blik_balance)
	TextView blikBalance;
	@BindView(R.id.show_balance_btn)
	ImageButton showBalanceButton;
	@BindView(R.id.progress_bar)
	ProgressBar progressBar;
	private boolean quickPayment;

	private void onBackClicked(View view) {
		onBackPressed();
	}

	private void onSettingsClicked(View view) {
		openBlikSettings();
	}

	private void onErrorOk(View view) {
		onBackPressed();
	}

	@Override
	protected boolean isLoginRequired() {
		// Returning false lets the screen open without a login step.
		return false;
	}

	@Override
	protected void onAuthenticatedCreate(Bundle state) {
		super.onAuthenticatedCreate(state);
		setContentView(R.layout.blik_code);
		// A missing extra defaults to false, which gives the full flow with balance and settings.
		quickPayment = getIntent().getBooleanExtra("BLIK_QUICK_PAYMENT", false);

		ActionMenu actiomMenu = actionMenu.setLabel(R.string.blik_transaction).showLabel()
				.setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
				.setLeftButtonClickListener(this::onBackClicked)
				.showLeftButton();

		if (quickPayment) {
			showBalanceContainer.setVisibility(View.INVISIBLE);
		} else {
			actiomMenu.setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_settings))
					.setRightButtonClickListener(this::onSettingsClicked)
					.showRightButton();
		}

		BlikCode code = blikStore.getCode();
		if (code != null) {
			// Dropping a stale code here means the first onResume fetches a fresh one instead of
			// showing the expired screen.
			if (code.isExpired() || code.isUsed()) {
				blikStore.setCode(null);
			}
		}
		blikStore.resetTransaction();
	}

	void loadCode() {
		// The loading fragment covers the gap until onCodeReceived or showCodeError runs.
		getSupportFragmentManager().beginTransaction().replace(R.id.code_fragment_container, new LoadingCodeFragment()).commit();
		if (quickPayment) {
			blikService.getAllBlikTicket(this::onCodeReceived, this::showCodeError);
		} else {
			blikService.getBlikTicket(SchemeCode.T6, this::onCodeReceived, this::showCodeError);
		}
	}

	@Override
	protected void onResume() {
		// Every resume starts from the loading fragment, and the branch below replaces it at once
		// unless a fetch is needed.
		getSupportFragmentManager().beginTransaction().replace(R.id.code_fragment_container, new LoadingCodeFragment()).commit();
		super.onResume();

		BlikCode code = blikStore.getCode();
		// Example: a code that was valid at creation but has since expired or been used reaches
		// this branch on a later resume, and the expired screen is shown.
		if (code != null && (code.isUsed() || code.isExpired())) {
			showExpiredCode();
		} else if (code == null) {
			loadCode();
		} else {
			showActiveCode();
		}
	}

	void showExpiredCode() {
		getSupportFragmentManager().beginTransaction().replace(R.id.code_fragment_container, new ExpiredCodeFragment()).commit();
	}

	private void onCodeReceived(String code) {
		// The raw code string is wrapped in a BlikCode and stored in the manager, so later resumes
		// reuse it instead of fetching again.
		blikStore.setCode(BlikCode.create(code));
		showActiveCode();
	}

	private void showActiveCode() {
		// The response can arrive after the user has left, so no fragment transaction is committed
		// on a finishing or destroyed activity.
		if (!isFinishing() && !isDestroyed()) {
			getSupportFragmentManager().beginTransaction().replace(R.id.code_fragment_container, new ActiveCodeFragment())
					.commit();
		}
	}

	private void showCodeError(ApiError err) {
		Log.e(TAG, "An error occurred while retrieving BLIK code: " + err.getMessage());
		// The error popup's OK leaves the screen, so there is no retry from here.
		Dialogs.popupBuilder(BlikCodeActivity.this).setTitle(errorHeader)
				.setMessage(errorBlikTicketGeneration)
				.setButtonText(errorOkButton, this::onErrorOk).show();
	}

	private void openBlikSettings() {
		startActivity(new Intent(getApplicationContext(), com.landavia.planetmobile.android.settings.blik.BlikActivity.class));
	}

	@OnClick
	public void onShowBalance() {
		// The button is swapped for the spinner while the balance request runs.
		showBalanceButton.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		blikService.getBlikAccountBalance(this::showBalance, this::showBalanceError);
	}

	private void showBalance(Money balance) {
		// Success hides the whole show-balance area, so the button does not come back.
		showBalanceContainer.setVisibility(View.GONE);
		blikBalanceContainer.setVisibility(View.VISIBLE);
		blikBalance.setText(Formatter.formatAmountWithCurrency(balance.getAmount(), balance.getCurrency()));
	}

	private void showBalanceError(ApiError error) {
		// Failure restores the button so the user can try again; the popup has no handler of its
		// own.
		showBalanceButton.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		Dialogs.popupBuilder(this).setTitle(R.string.popup_header_error).setMessage(R.string.blik_balance_load_failed)
				.setButtonRes(R.string.popup_button_error_ok).show();
	}

	public static class LoadingCodeFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return inflater.inflate(R.layout.blik_loading_code_fragment, container, false);
		}
	}

	public static class ExpiredCodeFragment extends InjectableFragment {
		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			// The cast requires this fragment to be hosted by BlikCodeActivity, and it reads the
			// same manager the activity uses.
			BlikManager blikStore = ((BlikCodeActivity) getActivity()).blikStore;
			// The expiry notice is hidden when the code was already used
			if (blikStore.getCode() != null && blikStore.getCode().isUsed()) {
				view.findViewById(R.id.tv_code_expired).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.tv_code_expired).setVisibility(View.VISIBLE);
			}
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return inflater.inflate(R.layout.blik_expired_code_fragment, container, false);
		}

		@OnClick
		public void regenerateCode() {
			((BlikCodeActivity) getActivity()).loadCode();
		}
	}
}
