/*
 * Enrols a bank account chosen in a carousel for BLIK. Accepting the rules first asks the API
 * whether the account can be enrolled, then makes sure a rules-document id for the account's rules
 * type is known, records that id as accepted and registers the account. Showing the rules fetches
 * the same id and opens it as a PDF in an external viewer; a successful open stores the id and its
 * rules type, so a later acceptance of that type skips the fetch. enrolmentId and
 * enrolmentRulesType are the state both paths share, and every outcome ends in a dialog.
 */
package com.landavia.planetmobile.android.blik;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.rules2.RulesType;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

import app.payment.model.BankAccount;

import java.util.UUID;

public class BlikEnrollmentActivity extends InjectableFragmentActivity {

	private static final String TAG = BlikEnrollmentActivity.class.getSimpleName();

	/**
	 * Hosts the account carousel, and both button handlers read the chosen account from it. Its
	 * getSelectedAccount returns null until the carousel has an adapter; in that case both
	 * handlers do nothing.
	 */
	private CarouselFragment carouselFragment;

	@BindView(R.id.action_menu)
	ActionMenu actionMenu;

	@BindView(R.id.blik_enrolment_buttons_container)
	View enrolmentButtonsContainer;

	@BindView(R.id.progress_bar_container)
	View progressBarContainer;

	@BindView(R.id.progress_bar)
	View progressBar;

	PlanetApi blikRepository;

	RulesRepository rulesManager;

	BlikManager blikSessionManager;

	/**
	 * Written by onRulesAccepted with the account whose enrolment is being checked.
	 */
	private BankAccount selectedAccount;

	/**
	 * Id of the rules document last fetched for enrolment or opened in the viewer. It is null
	 * until one of those succeeds, and it is reused only while the account's rules type equals
	 * enrolmentRulesType.
	 */
	private UUID enrolmentId;

	/**
	 * Rules type that enrolmentId belongs to.
	 */
	private RulesType enrolmentRulesType;


	private void checkEnrolment(final BankAccount account) {
		// The enrolment check and the later registration are both keyed by the account number. A
		// reply continues to startEnrolment or ends in a dialog.
		blikRepository.isBlikEnrolled(
				account.getAccountNumber(),
				status -> onEnrolmentStatus(account, status),
				error -> onCheckEnrolmentError(error));
	}

	private void registerBlik(final BankAccount account) {
		RulesType rulesType = RulesType.getDocumentByType(account.getDocumentType());
		// The acceptance is stored before the registration call, so it stays recorded even when
		// registration then fails.
		rulesManager.saveAcceptedId(rulesType, enrolmentId);

		blikRepository.registerBlik(
				account.getAccountNumber(),
				result -> onRegistrationSucceeded(result),
				error -> onRegistrationFailed(error));
	}

	private void startEnrolment(final BankAccount account) {
		if (account != null) {
			enrolmentButtonsContainer.setVisibility(View.GONE);
			progressBarContainer.setVisibility(View.VISIBLE);

			// The id is fetched only when the user has not opened the rules PDF of this rules type yet.
			RulesType rulesType = RulesType.getDocumentByType(account.getDocumentType());
			// Example: the user opened the PDF for one rules type, then selected an account of
			// another type. The types differ, so a fresh id is fetched instead of reusing the one
			// that was shown.
			if (enrolmentId == null || rulesType != enrolmentRulesType) {
				rulesManager.getOrFetchId(rulesType, new RulesRepository.RulesCallback() {
					@Override
					public void onSuccess(UUID id) {
						enrolmentId = id;
						enrolmentRulesType = rulesType;
						registerBlik(account);
					}

					@Override
					public void onError() {
						// The buttons return and the progress hides, so the user can act again.
						enrolmentButtonsContainer.setVisibility(View.VISIBLE);
						progressBarContainer.setVisibility(View.GONE);

						Dialogs.confirmBuilder(BlikEnrollmentActivity.this)
							.setTitle(R.string.popup_header_error)
							.setCancelButton(R.string.popup_button_cancel)
							.setPositiveButton(R.string.popup_button_error_try_again_short, view -> retryAccept(view))
							.setMessage(R.string.rules_retrieving_error)
							.show();
					}

					private void retryAccept(View view) {
						// Retry restarts from onRulesAccepted. The account is read from the
						// carousel again and its enrolment is checked again, rather than only
						// repeating the id fetch.
						onRulesAccepted();
					}
				});
			} else {
				registerBlik(account);
			}
		}
	}

	/**
	 * status is unboxed in the comparison below, so the callback must deliver a non-null value.
	 * False means the account cannot be enrolled, and nothing is registered.
	 */
	private void onEnrolmentStatus(BankAccount account, Boolean status) {
		Log.i(TAG, String.format("BLIK enrollment status: %s", String.valueOf(status)));

		if (status == false) {
			Dialogs.popupBuilder(this)
					.setTitle(R.string.popup_header_error)
					.setMessage(R.string.blik_enrolment_not_possible)
					.setButtonRes(R.string.popup_button_error_ok)
					.show();
		} else {
			startEnrolment(account);
		}
	}

	private void onCheckEnrolmentError(ApiError error) {
		Log.e(TAG, String.format("Failed to check BLIK enrollment: %s", error.getMessage()));

		Dialogs.popupBuilder(this)
				.setTitle(R.string.popup_header_error)
				.setMessage(R.string.blik_enrolment_not_possible)
				.setButtonRes(R.string.popup_button_error_ok)
				.show();
	}

	private void onRegistrationSucceeded(Void response) {
		// The session's account list is reloaded so it reflects the new registration.
		blikSessionManager.reloadAccounts();

		// Only the bar itself is hidden. The buttons stay hidden because the dialog's OK button
		// leaves the screen through onBackPressed.
		progressBar.setVisibility(View.INVISIBLE);
		Dialogs.popupBuilder(this)
				.setTitle(R.string.popup_header_info)
				.setMessage(R.string.blik_enrolment_successful)
				.setButtonRes(R.string.popup_button_ok, view -> onSuccessOkClicked(view))
				.show();
	}

	private void onRegistrationFailed(ApiError error) {
		Log.e(TAG, String.format("Failed to register BLIK: %s", error.getMessage()));

		progressBar.setVisibility(View.INVISIBLE);
		Dialogs.popupBuilder(this)
				.setTitle(R.string.popup_header_error)
				.setMessage(R.string.blik_enrolment_failed)
				.setButtonRes(R.string.popup_button_error_ok,
				view -> onErrorOkClicked(view))
				.show();
	}

	private void onSuccessOkClicked(View view) {
		onBackPressed();
	}

	private void onErrorOkClicked(View view) {
		onBackPressed();
	}


	private void onBackButtonClicked(View view) {
		onBackPressed();
	}

	private void onContactClicked(View view) {
		openContactScreen();
	}

	@Override
	protected void onAuthenticatedCreate(Bundle savedInstanceState) {
		super.onAuthenticatedCreate(savedInstanceState);

		// The layout is set before the action menu is configured because the bound views come from
		// this layout.
		setContentView(R.layout.blik_enrollment);

		actionMenu.setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
				.showLeftButton()
				.setLeftButtonClickListener(view -> onBackButtonClicked(view))
				.setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
				.setRightButtonClickListener(view -> onContactClicked(view))
				.showRightButton()
				.bringToFront();

		carouselFragment = new CarouselFragment();

		// A single carousel fragment replaces whatever is in the container. The commit is
		// asynchronous, so the carousel is not ready at once, and getSelectedAccount returns null
		// until its adapter is set.
		getSupportFragmentManager().beginTransaction().replace(R.id.blik_carousel_fragment_container, carouselFragment).commit();
	}

	/**
	 * Bound to the rules-accept button. With no account selected, the click is ignored.
	 */
	@OnClick
	public void onRulesAccepted() {
		selectedAccount = carouselFragment.getSelectedAccount();

		if (selectedAccount != null) {
			checkEnrolment(selectedAccount);
		}
	}

	@OnClick
	public void onShowRules() {
		BankAccount account = carouselFragment.getSelectedAccount();
		if (account == null) {
			return;
		}

		// The buttons are hidden while the id is fetched, so they cannot be tapped again during
		// the fetch.
		enrolmentButtonsContainer.setVisibility(View.GONE);
		progressBarContainer.setVisibility(View.VISIBLE);

		RulesType rulesType = RulesType.getDocumentByType(account.getDocumentType());
		rulesManager.getOrFetchId(rulesType, new RulesRepository.RulesCallback() {
			@Override
			public void onSuccess(UUID id) {
				enrolmentButtonsContainer.setVisibility(View.VISIBLE);
				progressBarContainer.setVisibility(View.GONE);

				Uri path = rulesManager.getUriForId(id);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The rules repository turns the id into a URI, which is handed to any installed
				// app that views PDFs.
				intent.setDataAndType(path, "application/pdf");
				try {
					startActivity(intent);
					// The id and type are stored only after the viewer has launched. If no PDF
					// viewer exists, the exception skips these lines and the next acceptance
					// fetches the id again.
					enrolmentId = id;
					enrolmentRulesType = rulesType;
				} catch (ActivityNotFoundException e) {
					Dialogs.popupBuilder(BlikEnrollmentActivity.this)
							.setTitle(R.string.popup_header_error)
							.setButtonRes(R.string.popup_button_error_ok)
							.setMessage(R.string.rules_no_pdf_viewer_error)
							.show();
				}
			}

			@Override
			public void onError() {
				enrolmentButtonsContainer.setVisibility(View.VISIBLE);
				progressBarContainer.setVisibility(View.GONE);

				Dialogs.confirmBuilder(BlikEnrollmentActivity.this)
						.setTitle(R.string.popup_header_error)
						.setCancelButton(R.string.popup_button_cancel)
						.setPositiveButton(R.string.popup_button_error_try_again_short, view -> retryShowRules(view))
						.setMessage(R.string.rules_retrieving_error)
						.show();
			}

			private void retryShowRules(View view) {
				// Retry reruns onShowRules, so the selected account is read again.
				onShowRules();
			}
		});
	}
}
