/*
 * A compound view that adds the card given to setCard to Google Pay, showing either the button or
 * a progress bar while the steps run. A click fetches the wallet id: an empty id starts wallet
 * creation with request code 27, and any other id tokenizes the card through WalletEnrollment.
 * Results arrive in onActivityResult because the view registers itself with its BaseActivity. Code
 * 27 continues to tokenizing, and code 26 refreshes card tokens and then shows the success popup.
 * Cancel results, enrollment error popups and the success popup lead to scheduleButtonReset, and
 * the API client is disconnected on detach.
 */
package com.landavia.planetmobile.android.widget.button;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.StyleableAttributes;
import com.landavia.planetmobile.android.activity.ActivityResultCallback;
import com.landavia.planetmobile.android.activity.BaseActivity;
import com.landavia.planetmobile.android.cards.Card;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.wallet.GoogleApiManager;
import com.landavia.planetmobile.android.wallet.WalletEnrollment;
import com.landavia.planetmobile.android.wallet.WalletIdClient;

/**
 * Google Pay button.
 */
public class GooglePayButton extends LinearLayout implements ActivityResultCallback {

	private final static String TAG = GooglePayButton.class.getSimpleName();

	@BindView(R.id.btn_enrollment)
	ImageButton addToGooglePay;

	@BindView(R.id.pb_enrollment)
	ProgressBar googlePayProgress;

	/**
	 * Set in initialize from the application's component; requireWallet uses it to refresh tokens
	 * after a card is tokenized.
	 */
	CardsRepository walletHelper;

	/**
	 * Null until setCard is called; addToGooglePay returns early while it is null, and
	 * tokenizeCard reads its id and masked number.
	 */
	private Card card;

	/**
	 * Optional; it runs on the UI thread when the user dismisses the success popup.
	 */
	private Runnable successListener;

	private BaseActivity activity;

	/**
	 * A fresh client is fetched on each click and reused by the code-27 handler and by
	 * tokenizeCard, so both rely on an earlier click.
	 */
	private GoogleApiClient apiClient;

	/**
	 * Read once from the styled attributes; it selects which of the two layouts is inflated.
	 */
	private final boolean inverse;

	public GooglePayButton(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GooglePayButton(final Context context, final AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// A TypedArray must be recycled after use, so the read sits in try/finally.
		final TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttributes.GOOGLE_PAY_BUTTON);

		try {
			// index 0: inverse style flag
			inverse = ta.getBoolean(R.styleable.GooglePayButton_googlePayInverse, false);
		} finally {
			ta.recycle();
		}

		// initialize needs inverse to be set already, so it runs after the attribute read.
		initialize(context);
	}

	private void initialize(Context context) {
		int layout = inverse ? R.layout.android_pay_button_inverse : R.layout.android_pay_button;
		// Inflating with attachToRoot set to true places the layout's views inside this
		// LinearLayout, so ButterKnife.bind(this) can then find btn_enrollment and pb_enrollment.
		LayoutInflater.from(context).inflate(layout, this, true);
		ButterKnife.bind(this);

		// Result callbacks and dialogs go through the hosting BaseActivity, so any other context,
		// including a wrapper around one, fails at once with IllegalStateException.
		if (!(context instanceof BaseActivity)) {
			throw new IllegalStateException(String.format("Context of %s should be an instance of %s", getClass(),
							BaseActivity.class));
		}

		activity = (BaseActivity) context;
		// This registration is what routes the activity's onActivityResult calls into this view.
		activity.addActivityResultCallback(this);

		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		walletHelper = app.getAppComponent().getCards();
	}

	/**
	 * Call this before the first click, because clicks without a card are ignored. A card with a
	 * token status hides the button.
	 */
	public synchronized void setCard(Card card) {
		this.card = card;
		addToGooglePay.setVisibility(card.hasTokenStatus() ? GONE : VISIBLE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		Dialogs.PopupDialogBuilder popupDialogBuilder;
		View.OnClickListener onClickListener;

		switch (requestCode) {
			// create wallet request
			case 27:
				switch (resultCode) {
					case Activity.RESULT_OK:
						WalletIdClient client = WalletIdClient.create(apiClient);
						// Once the wallet exists, its id is fetched again and tokenizing continues
						// on the UI thread. A failed fetch shows the enrollment error and resets the button.
						client.fetchWalletId(walletId -> onWalletCreated(walletId), status -> {
							Log.e(TAG, String.format("Could not retrieve wallet id after create [status=%s]: %s",
											status.getStatusCode(), status.getStatusMessage()));
							post(() -> showEnrollmentError());
						});
						break;
					case Activity.RESULT_CANCELED:
					// Result code 1 is handled like a cancel: only the button is restored.
					case 1:
						scheduleButtonReset();
						break;
					default:
						Log.e(TAG, String.format("Create wallet error [resultCode=%s]", resultCode));
						// Unexpected result codes show an error popup, and the progress bar stays
						// visible until the user taps OK.
						popupDialogBuilder = Dialogs.popupBuilder(activity)
										.setTitle(R.string.google_pay_header)
										.setMessage(R.string.google_pay_enrollment_error);

						onClickListener = view -> onCreateErrorOk(view);
						popupDialogBuilder.setButtonRes(R.string.popup_button_error_ok, onClickListener).show();
						break;
				}
				break;
			// push tokenize request
			case 26:
				switch (resultCode) {
					case Activity.RESULT_OK:
						// The token id is used only in the log line below.
						final String tokenRefId = data.getStringExtra("extra_issuer_token_id");
						// The popup is prepared now but shown only after requireWallet's token
						// refresh succeeds. showPopupOnUi posts it to this view, so it runs on the
						// UI thread whatever thread the callback uses.
						Dialogs.PopupDialogBuilder successPopup = Dialogs.popupBuilder(activity)
										.setTitle(R.string.popup_header_info)
										.setMessage(R.string.google_pay_enrollment_success)
										.setButtonRes(R.string.popup_button_ok, view -> onEnrollSuccessOk(view));
						Log.d(TAG, String.format("Card succesfuly tokenized [tokenRefId: %s]", tokenRefId));
						requireWallet(activity, () -> showPopupOnUi(successPopup));
						break;
					case Activity.RESULT_CANCELED:
					case 1:
						scheduleButtonReset();
						break;
					default:
						Log.e(TAG, String.format("Push tokenize error [resultCode=%s]", resultCode));
						popupDialogBuilder = Dialogs.popupBuilder(activity)
										.setTitle(R.string.google_pay_header)
										.setMessage(R.string.google_pay_enrollment_error);
						onClickListener = view -> onErrorOk(view);
						popupDialogBuilder.setButtonRes(R.string.popup_button_error_ok, onClickListener).show();
						break;
				}
				break;
		}
	}

	/**
	 * Refreshes the repository's tokens and runs runnable only on success; on failure it shows a
	 * wallet error popup instead.
	 */
	private void requireWallet(final Activity activity, Runnable runnable) {
		walletHelper.refreshTokens(new CardsRepository.TokenRefreshListener() {
			@Override
			public void onSuccess() {
				runnable.run();
			}

			@Override
			public void onFailure() {
				Dialogs.popupBuilder(activity)
								.setTitle(R.string.popup_header_info)
								.setMessage(R.string.google_pay_wallet_error)
								.setButtonRes(R.string.popup_button_error_ok)
								.show();
			}
		});
	}

	private void onErrorOk(View view) {
		scheduleButtonReset();
	}

	private void showEnrollmentError() {
		scheduleButtonReset();
		Dialogs.PopupDialogBuilder dialogBuilder = Dialogs.popupBuilder(activity)
						.setTitle(R.string.google_pay_header)
						.setMessage(R.string.google_pay_enrollment_error)
						.setButtonRes(R.string.popup_button_error_ok);
		dialogBuilder.show();
	}

	private void onCreateErrorOk(View view) {
		scheduleButtonReset();
	}

	/**
	 * Restores the button after 1000 ms, posted through the progress bar so it runs on the UI
	 * thread; repeated calls each queue a restore that sets the same visibility.
	 */
	private void scheduleButtonReset() {
		googlePayProgress.postDelayed(() -> showButton(), 1000);
	}

	/**
	 * Restores the button, then runs the success listener on the UI thread if one was set.
	 */
	private void onEnrollSuccessOk(View view) {
		scheduleButtonReset();
		if (successListener != null) {
			activity.runOnUiThread(successListener);
		}
	}

	@OnClick
	protected synchronized void addToGooglePay(View view) {
		if (card == null) {
			return;
		}
		// A client is fetched on every click, retries included, and kept for the later steps.
		apiClient = GoogleApiManager.getClient(activity);

		showProgress();
		WalletIdClient client = WalletIdClient.create(apiClient);
		client.fetchWalletId(
						walletId -> onWalletIdResult(client, view, walletId),
						status -> onWalletIdError(view, status));
	}

	private void onWalletIdResult(WalletIdClient client, View view, String walletId) {
		if (walletId.isEmpty()) {
			// no wallet yet: let the user create one (create wallet request)
			client.resolveError(activity, 27);
		} else {
			// Tokenizing is posted on the clicked view, so it runs on the UI thread.
			view.post(() -> retryTokenize(walletId));
		}
	}

	private void showProgress() {
		addToGooglePay.setVisibility(GONE);
		googlePayProgress.setVisibility(VISIBLE);
	}

	/**
	 * The button is reset first; "try again" reruns the whole click flow with the same view, which
	 * shows the progress bar again.
	 */
	private void onWalletIdError(View view, Status status) {
		scheduleButtonReset();
		Log.e(TAG, String.format("Could not retrieve wallet id [status=%s]: %s", status.getStatusCode(),
						status.getStatusMessage()));
		Dialogs.confirmBuilder(activity)
						.setTitle(R.string.popup_header_info)
						.setMessage(R.string.google_pay_wallet_error)
						.setCancelButton(R.string.popup_button_cancel)
						.setPositiveButton(R.string.popup_button_error_try_again_short, dialogView -> retryAddToGooglePay(view, dialogView))
						.show();
	}

	/**
	 * Called from the wallet-id callback after wallet creation; posting to this view moves
	 * tokenizing onto the UI thread.
	 */
	private void onWalletCreated(String walletId) {
		this.post(() -> tokenizeFromUi(walletId));
	}

	private void retryTokenize(String walletId) {
		tokenizeCard(walletId);
	}

	private void retryAddToGooglePay(View view, View dialogView) {
		addToGooglePay(view);
	}

	private void tokenizeFromUi(String walletId) {
		tokenizeCard(walletId);
	}

	/**
	 * Starts enrollment for the current card with the given wallet id, registering
	 * showEnrollmentError as the completion callback. It needs card and apiClient to be set by an
	 * earlier click.
	 */
	private void tokenizeCard(String walletId) {

		WalletEnrollment.start(card.getCardId(), walletId, activity, apiClient)
						.setOnComplete(() -> showEnrollmentError())
						.enroll(card.getMaskedNumber());
	}

	private void showPopupOnUi(Dialogs.PopupDialogBuilder builder) {
		post(builder::show);
	}

	private void showButton() {
		addToGooglePay.setVisibility(VISIBLE);
		googlePayProgress.setVisibility(GONE);
	}

	/**
	 * Disconnects the client from the last click, if there was one; a later click fetches a new
	 * client anyway.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		if (apiClient != null) {
			GoogleApiManager.disconnectClient(apiClient);
		}
	}

	/**
	 * Replaces any earlier listener; null turns it off, because onEnrollSuccessOk checks for null.
	 */
	public void setOnSuccessListener(Runnable runnable) {
		this.successListener = runnable;
	}
}
