/*
 * Runs a two-step PIN change screen inside an authenticated activity. onAuthenticatedCreate reads
 * the mode from the intent, sets the title and app bar buttons, picks the current AuthMethod and
 * styles the keyboard. The method reports back through PinChangeCallback. onSecret pushes a
 * new-PIN AuthFragment, driven by a PinChangeController, onto the back stack. onException shows a
 * popup that either retries or switches to the stored method. Pressing back pops step two and
 * restores the step-one labels. keyboardTheme, storage and colorTheme are filled from outside by
 * PinChangeInjector and must be set before they are used here.
 */
package com.landavia.planetmobile.android.settings.pinchange;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import app.auth.model.AuthType;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth.AuthActivity;
import com.landavia.planetmobile.android.auth.AuthButtonLabels;
import com.landavia.planetmobile.android.auth.AuthException;
import com.landavia.planetmobile.android.auth.AuthFlow;
import com.landavia.planetmobile.android.auth.AuthFragment;
import com.landavia.planetmobile.android.auth.AuthMethod;
import com.landavia.planetmobile.android.auth.AuthMethodFactory;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.theme.ThemedProgressDialog;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

/**
 * Sets a new PIN or changes the existing one once the user is authenticated. Step one collects the
 * current credential through the selected AuthMethod. Its onSecret callback passes the entered
 * value on to step two, where the new PIN is entered.
 */
public class PinChangeActivity extends AuthActivity {

	/**
	 * Button and color settings for the auth keyboard; it must be injected before
	 * onAuthenticatedCreate, which restyles it.
	 */
	ButtonStyle keyboardTheme;

	/**
	 * API handed to each PinChangeController, which sends the credential change; it must be set
	 * before showNewPinStep runs.
	 */
	PlanetApi storage;

	Theme colorTheme;

	@BindView(R.id.action_menu)
	ActionMenu actionMenu;

	@BindView(R.id.tvStepLabel)
	TextView tvFirstStepLabel;

	@BindView(R.id.tvMessage)
	TextView tvMessage;

	private static final String TAG = AuthActivity.class.getSimpleName();
	/**
	 * One listener instance is reused for every AuthMethod attached through setAuthMethod.
	 */
	private final PinChangeCallback authCallback = new PinChangeCallback();
	/**
	 * The AuthMethod now in use; setAuthMethod replaces it, and the callback reads it for its type
	 * and to cancel it.
	 */
	AuthMethod authenticator;

	public enum PinMode {
		NEW_PIN,
		CHANGE_PIN
	}

	/**
	 * Read from the intent in onAuthenticatedCreate; a null value leaves the menu label unset.
	 */
	private PinMode pinMode;

	protected ThemedProgressDialog progressDialog;

	/**
	 * Connects the current authenticator to the shared authCallback and then starts it against
	 * this activity.
	 */
	private void attachAuthenticator() {
		authenticator.setListener(authCallback);
		authenticator.start(this);
	}

	private void onBackClicked(View v) {
		onBackPressed();
	}

	private void onHelpClicked(View v) {
        openContactScreen();
    }

	private void applyKeyboardTheme() {

		final Resources resources = getResources();

		// Each setter returns the style, so the calls chain; three of these defaults are
		// overridden by applyColorTheme.
		keyboardTheme

				.setTextColor(resources.getColor(R.color.pin_change_keyboard_foreground))

				.setUtilityButtonColor(resources.getColor(R.color.keyboard_utility_button))

				.setPinBackground(resources.getDrawable(R.drawable.shape_edit_text_rounded))
				.setPinTextColor(resources.getColor(R.color.pin_input_green))
				.setPatternDotColor(resources.getColor(R.color.pattern_lock_dot))

				.setPatternCorrectColor(resources.getColor(R.color.pattern_lock_correct))

				.setPatternWrongColor(resources.getColor(R.color.pattern_lock_wrong));
	}

	/**
	 * This runs after applyKeyboardTheme, so the PIN text color and the pattern's correct and
	 * wrong colors end up with the theme values.
	 */
	private void applyColorTheme() {
		keyboardTheme.setPinTextColor(colorTheme.getActiveElementColor());
		keyboardTheme.setPatternCorrectColor(colorTheme.getActiveElementColor());
		keyboardTheme.setPatternWrongColor(colorTheme.getButtonBackgroundColor());
	}

	@Override
	protected void onAuthenticatedCreate(Bundle savedInstanceState) {
		super.onAuthenticatedCreate(savedInstanceState);

		setContentView(R.layout.pin_change_activity);

		// getExtras() is dereferenced directly, so the starting intent must carry extras with
		// EXTRA_PIN_CHANGE_MODE holding a PinMode.
		pinMode = (PinMode) (getIntent().getExtras()).getSerializable("EXTRA_PIN_CHANGE_MODE");

		if (pinMode == PinMode.NEW_PIN)
			actionMenu.setLabel(R.string.setting_pin_new);

		else if (pinMode == PinMode.CHANGE_PIN)
			actionMenu.setLabel(R.string.setting_pin_change);

		actionMenu.showLabel()
				.setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
				.setLeftButtonClickListener(this::onBackClicked)
				.setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
				.setRightButtonClickListener(this::onHelpClicked)
				.showRightButton();

		// Attaches and starts the method for the current auth type, so step one is waiting for
		// input once create finishes.
		setAuthMethod(AuthMethodFactory.createCurrent(this));
		applyKeyboardTheme();
		applyColorTheme();
	}

	/**
	 * Shows the step where the user enters the new PIN. The given password and type are the
	 * old credentials that the new ones replace.
	 */
	public void showNewPinStep(String message, AuthType password) {
		// The fragment forwards its action to a PinChangeController built with message as the old
		// password and password as the old AuthType.
		final AuthFragment newPinFragment = new AuthFragment();

		newPinFragment.setLayoutResId(R.layout.pin_change_auth_fragment);
		newPinFragment.setActionListener(new PinChangeController(storage, this, message, password));

		// Differs from showFragment only by the addToBackStack(null) call made before committing.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.authentication_fragment_container, newPinFragment);
		// Keeping this transaction on the back stack is what lets onBackPressed return from step
		// two to step one.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	@Override
	public void showFragment(Fragment fragment) {
		// No back stack entry is added, so back does not return to the fragment being replaced.
		getSupportFragmentManager().beginTransaction().replace(R.id.authentication_fragment_container, fragment).commit();
	}

	@Override
	public AuthFlow getAuthFlow() {
		return AuthFlow.OPERATION;
	}

	@Override
	public void handleCancel() {
	}

	@Override
	public boolean canGoBack() {
		// Back navigation is allowed only when FingerprintAuthManager.isEnabled returns true for
		// this activity.
		return FingerprintAuthManager.isEnabled(this);
	}

	@Override
	public boolean requiresConfirmation() {
		return false;
	}

	@Override
	public void setAuthMethod(AuthMethod authenticator) {

		Log.d(TAG, "Selected authenticator: " + authenticator.getClass().getSimpleName());

		// Stored before attaching, since the callback reads this field for getAuthType and cancel.
		this.authenticator = authenticator;
		attachAuthenticator();
	}

	protected void showStepTwoLabel() {
		// Only the text changes; visibility stays as step one set it.
		tvFirstStepLabel.setText(getString(R.string.app_pin_change_step_2_label));
	}

	protected void showStepOneLabel() {
		// Made visible again because step one is also shown after returning with back.
		tvFirstStepLabel.setVisibility(View.VISIBLE);
		tvFirstStepLabel.setText(getString(R.string.app_pin_change_step_1_label));
		tvMessage.setText(getString(R.string.app_pin_change_step_1_message));
	}

	@Override
	public void onBackPressed() {
		// When the new-PIN step is on the back stack, super pops it; the step-one labels are then
		// restored either way.
		super.onBackPressed();
		showStepOneLabel();
	}

	private class PinChangeCallback implements AuthMethod.AuthMethodListener {

		private void onAuthenticatorSelected(AuthMethod authenticator, View view) {
			// Going through setAuthMethod gives the chosen method the same listener and starts it.
			setAuthMethod(authenticator);
		}

		private void onRetryAuth(View view) {
			// Retry calls cancel on the current method.
			authenticator.cancel();
		}

		@Override
		public void onSecret(String password) {
			// The label changes first, then step two opens with the entered secret and the current
			// method's type as the old credentials, and only then is the step-one method
			// cancelled.
			showStepTwoLabel();
			showNewPinStep(password, authenticator.getAuthType());
			authenticator.cancel();
		}

		@Override
		public void onException(AuthException ex) {

			// The progress dialog is only dismissed when one exists.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			final String errorHeader = getString(R.string.popup_header_error);
			final Dialogs.PopupDialogBuilder builder;

			// A cancelled attempt offers a way back to the stored method, with the button labeled
			// for that method's type; any other error offers a retry.
			if (ex.isCancelled()) {
				//return to the stored authentication method
				final AuthMethod previousAuth = AuthMethodFactory.createStored(PinChangeActivity.this);
				builder = Dialogs.popupBuilder(PinChangeActivity.this)
						.setTitle(errorHeader)
						.setMessage(ex.getMessage())
						.setButtonText(AuthButtonLabels.getButtonLabel(PinChangeActivity.this, previousAuth.getAuthType()),
								v -> onAuthenticatorSelected(previousAuth, v));
			} else {
				//we offer a retry
				builder = Dialogs.popupBuilder(PinChangeActivity.this)
						.setTitle(errorHeader)
						.setMessage(ex.getMessage())
						.setButtonRes(R.string.popup_button_error_try_again, this::onRetryAuth);
			}

			builder.build().show();

		}
	}

}
