/*
 * Sends a credential change, built from an old and a new password, through PlanetApi and handles
 * the reply. The constructor fixes the old credentials. onAction, called by the new-PIN fragment,
 * builds the new ones, shows a non-cancelable wait dialog and calls modifyPassword with success
 * and failure callbacks. On success, the new auth type (and, for a PIN, its length) goes to shared
 * preferences, and then an info popup appears whose OK button finishes the hosting activity with
 * RESULT_OK. On failure, a popup's retry button goes back through the hosting FragmentActivity.
 */
package com.landavia.planetmobile.android.settings.pinchange;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.auth.model.AuthType;
import app.auth.model.CredentialChange;
import app.auth.model.Credentials;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth.AuthActionListener;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.theme.ThemedProgressDialog;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;

/**
 * Replaces the old credentials with the ones entered in the auth fragment and stores the new
 * auth type after a successful change.
 */
public class PinChangeController implements AuthActionListener {

	private final Credentials oldCredentials;
	final Context context;
	/**
	 * One change object is reused on every onAction; its new credentials are replaced each time
	 * while the old ones stay fixed.
	 */
	final CredentialChange credentialsPair = new CredentialChange();
	private final PlanetApi service;

	@Override
	public void onAction(View view, String password, AuthType credentialType) {

		// Kept so that finishWithSuccess can reach the activity through the view's context.
		this.view = view;

		newCredentials = new Credentials();
		newCredentials.setPassword(password);
		// Maps the type by its name onto the matching AuthType constant.
		newCredentials.setType(AuthType.valueOf(credentialType.name()));

		credentialsPair.newCredentials = newCredentials;
		credentialsPair.oldCredentials = oldCredentials;

		startPinChange(credentialsPair);
	}

	private Credentials newCredentials;
	private View view;

	public PinChangeController(PlanetApi service, Context context, String oldPassword, AuthType oldType) {

		this.service = service;
		this.context = context;

		oldCredentials = new Credentials();
		oldCredentials.setType(oldType);
		oldCredentials.setPassword(oldPassword);

	}

	private void finishWithSuccess() {

		// Unwraps the context chain until it reaches a context that is not a ContextWrapper; an
		// Activity is itself a ContextWrapper, so after finishing one the loop continues into its
		// base context.
		Context context = view.getContext();

		while (true) {
			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				activity.setResult(Activity.RESULT_OK, new Intent());
				activity.finish();
			}

			if (!(context instanceof ContextWrapper)) {
				return;
			}

			context = ((ContextWrapper) context).getBaseContext();
		}
	}

	ThemedProgressDialog waitDialog;

	private void onChangeSuccess(Void data) {

		// The wait dialog is dismissed before preferences are written and the info popup shows.
		waitDialog.dismiss();
		saveAuthPreferences();

		Dialogs.popupBuilder(context)
				.setTitle(R.string.popup_header_info)
				.setMessage(R.string.app_pin_changed_message)
				.setButtonRes(R.string.popup_button_ok, this::onSuccessOkClicked)
				.show();

	}

	private void onChangeFailure(ApiError exceptionError) {

		waitDialog.dismiss();

		final Dialogs.PopupDialogBuilder builder;
		final View.OnClickListener listener;

		// The reason code CHANGEPWD001 selects the wrong-old-password message.
		if ("CHANGEPWD001".equals(exceptionError.getReason())) {
			builder = Dialogs.popupBuilder(context)
					.setTitle(R.string.popup_header_error)
					.setMessage(R.string.app_pin_change_failed_wrong_old_password);

			// Both retry listeners call onBackPressed, so context must be a FragmentActivity; in
			// PinChangeActivity this pops back to step one.
			listener = this::onWrongOldPasswordRetry;
		} else {
			builder = Dialogs.popupBuilder(context)
					.setTitle(R.string.popup_header_error)
					.setMessage(R.string.app_pin_change_failed);

			listener = this::onRetryClicked;
		}

		builder
				.setButtonRes(R.string.popup_button_error_try_again, listener)
				.show()
		;
	}

	private void onSuccessOkClicked(View view) {
		finishWithSuccess();
	}

	private void onWrongOldPasswordRetry(View view) {
		((FragmentActivity) context).onBackPressed();
	}

	private void onRetryClicked(View view) {
		((FragmentActivity) context).onBackPressed();
	}

	private void startPinChange(CredentialChange credentials) {

		// A new dialog is made for each attempt; it is non-cancelable, so it stays until a
		// modifyPassword callback dismisses it.
		waitDialog = new DelayedDialog(context);
		waitDialog.setMessage(context.getString(R.string.wait));
		waitDialog.setIndeterminate(true);
		waitDialog.setCancelable(false);
		waitDialog.show();

		service.modifyPassword(credentials, this::onChangeSuccess, this::onChangeFailure);
	}

	private void saveAuthPreferences() {

		SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.preferences_group), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Stores the enum name of the new credential type.
		editor.putString(context.getString(R.string.preferences_auth_type), credentialsPair.newCredentials.getType().name());

		if (newCredentials.getType() == AuthType.PIN) {
			// For a new PIN of 4821 the stored length is 4; other types leave any earlier stored
			// length untouched.
			editor.putInt(context.getString(R.string.preferences_pin_length), newCredentials.getPassword().length());
		}

		editor.apply();

	}

}
