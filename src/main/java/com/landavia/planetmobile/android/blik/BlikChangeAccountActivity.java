/*
 * Lets the user pick a bank account from a carousel and register it for BLIK. Accepting resolves a
 * rules id for the account's document type, which is fetched once and cached in enrolmentId. It
 * then checks enrolment with the API and, only on a positive check, saves the accepted id and
 * calls registration. Each outcome ends in a popup whose OK button goes back, except a failed
 * rules fetch, which restores the accept buttons and offers a retry. Success also reloads the BLIK
 * accounts in the manager.
 */
package com.landavia.planetmobile.android.blik;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.payment.model.BankAccount;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.rules2.RulesType;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

import java.util.UUID;

public class BlikChangeAccountActivity extends InjectableFragmentActivity {
	private static final String TAG = BlikChangeAccountActivity.class.getSimpleName();
	@BindView(R.id.action_menu)
	ActionMenu actionMenu;
	@BindView(R.id.blik_enrolment_buttons_container)
	View enrolmentButtonsContainer;
	@BindView(R.id.progress_bar_container)
	View progressBarContainer;
	@BindView(R.id.progress_bar)
	View progressBar;
	PlanetApi blikService;
	BlikManager blikStore;
	RulesRepository enrolmentManager;
	private CarouselFragment carouselFragment;
	/**
	 * Null until the first successful rules fetch; once set, later accepts in the same activity
	 * reuse it without fetching again.
	 */
	private UUID enrolmentId;

	private void checkEnrolment(BankAccount account) {
		blikService.isBlikEnrolled(account.getAccountNumber(), e -> onEnrolmentChecked(account, e),
				err -> onEnrolmentCheckFailed(err));
	}

	private void registerBlik(BankAccount account) {
		RulesType type = RulesType.getDocumentByType(account.getDocumentType());
		// The accepted id is saved before registration starts, so it is stored even when the
		// register call later fails.
		enrolmentManager.saveAcceptedId(type, enrolmentId);
		blikService.registerBlik(account.getAccountNumber(), s -> onRegisterSuccess(s), err -> onRegisterFailed(err));
	}

	private void onEnrolmentChecked(BankAccount account, Boolean isEnrolled) {
		Log.i(TAG, String.format("BLIK enrollment status: %s", String.valueOf(isEnrolled)));
		// A false answer stops the flow with the same "not possible" message as a failed check,
		// and nothing is registered.
		if (!isEnrolled) {
			progressBar.setVisibility(View.INVISIBLE);
			Dialogs.popupBuilder(this).setTitle(R.string.popup_header_error).setMessage(R.string.blik_enrolment_not_possible)
					.setButtonRes(R.string.popup_button_error_ok, this::onEnrolmentErrorOk).show();
		} else {
			registerBlik(account);
		}
	}

	private void onEnrolmentCheckFailed(ApiError error) {
		Log.e(TAG, String.format("Failed to check BLIK enrollment: %s", error.getMessage()));
		// Only the spinner is hidden; the progress container stays visible behind the popup, and
		// the popup's OK leaves the screen.
		progressBar.setVisibility(View.INVISIBLE);
		Dialogs.popupBuilder(this).setTitle(R.string.popup_header_error).setMessage(R.string.blik_enrolment_not_possible)
				.setButtonRes(R.string.popup_button_error_ok, this::onCheckErrorOk).show();
	}

	private void onRegisterSuccess(Void r) {
		blikStore.reloadAccounts();
		progressBar.setVisibility(View.INVISIBLE);
		Dialogs.popupBuilder(this).setTitle(R.string.popup_header_info).setMessage(R.string.blik_change_account_successful)
				.setButtonRes(R.string.popup_button_ok, this::onSuccessOk).show();
	}

	private void onRegisterFailed(ApiError error) {
		Log.e(TAG, String.format("Failed to register BLIK: %s", error.getMessage()));
		progressBar.setVisibility(View.INVISIBLE);
		Dialogs.popupBuilder(this).setTitle(R.string.popup_header_error).setMessage(R.string.blik_change_account_failed)
				.setButtonRes(R.string.popup_button_error_ok, this::onRegisterErrorOk).show();
	}

	private void onEnrolmentErrorOk(View view) {
		onBackPressed();
	}

	private void onCheckErrorOk(View view) {
		onBackPressed();
	}

	private void onSuccessOk(View view) {
		onBackPressed();
	}

	private void onRegisterErrorOk(View view) {
		onBackPressed();
	}

	private void onBackClicked(View view) {
		onBackPressed();
	}

	private void onContactClicked(View view) {
		openContactScreen();
	}

	@Override
	protected void onAuthenticatedCreate(Bundle savedInstanceState) {
		super.onAuthenticatedCreate(savedInstanceState);
		setContentView(R.layout.blik_change_account);
		actionMenu.setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back)).showLeftButton()
				.setLeftButtonClickListener(this::onBackClicked)
				.setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
				.setRightButtonClickListener(this::onContactClicked)
				.showRightButton().bringToFront();

		// onAcceptClicked reads the selected account back from this fragment through
		// getSelectedAccount.
		carouselFragment = new CarouselFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.blik_carousel_fragment_container, carouselFragment).commit();
	}

	@OnClick
	public void onAcceptClicked() {
		BankAccount account = carouselFragment.getSelectedAccount();
		// With nothing selected, the tap is ignored and the buttons stay visible.
		if (account != null) {
			enrolmentButtonsContainer.setVisibility(View.GONE);
			progressBarContainer.setVisibility(View.VISIBLE);

			if (enrolmentId == null) {
				RulesType type = RulesType.getDocumentByType(account.getDocumentType());
				enrolmentManager.getOrFetchId(type, new RulesRepository.RulesCallback() {
					@Override
					public void onSuccess(UUID id) {
						enrolmentId = id;
						checkEnrolment(account);
					}

					@Override
					public void onError() {
						// The error path undoes the visibility switch made above so the user can
						// tap accept again.
						enrolmentButtonsContainer.setVisibility(View.VISIBLE);
						progressBarContainer.setVisibility(View.GONE);

						Dialogs.confirmBuilder(BlikChangeAccountActivity.this).setTitle(R.string.popup_header_error)
								.setCancelButton(
										R.string.popup_button_cancel)
								.setPositiveButton(R.string.popup_button_error_try_again_short, this::retryAccept)
								.setMessage(R.string.rules_retrieving_error)
								.show();
					}

					// A retry re-enters onAcceptClicked, which reads the carousel selection
					// afresh, so a changed selection is honoured.
					private void retryAccept(View view) {
						onAcceptClicked();
					}
				});
			} else {
				checkEnrolment(account);
			}
		}
	}
}
