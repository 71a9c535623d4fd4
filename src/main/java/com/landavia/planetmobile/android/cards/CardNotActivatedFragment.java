/*
 * Shows the page for a card that is not active yet and runs its activation. A tap on the activate
 * button starts OperationAuthenticationActivity for a result. An authenticated result hands the
 * returned Credentials to activateCard, which shows a progress dialog and asks cardService to
 * activate the card currently selected in sessionHolder. Success dismisses the dialog and has the
 * hosting CardsActivity's carousel reload its cards and reselect the same card. Failure dismisses
 * the dialog and shows an error popup chosen by handleActivationResult.
 */
package com.landavia.planetmobile.android.cards;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import app.auth.model.Credentials;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.AuthFailureReason;
import com.landavia.planetmobile.android.auth.ErrorPopup;
import com.landavia.planetmobile.android.auth.OperationAuthenticationActivity;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;

import java.util.List;

/**
 * Страница карты, соответствующая карте,
 * которая неактивна в данный момент.
 */
public class CardNotActivatedFragment extends InjectableFragment {

    /**
     * Ties the authentication activity's result back to this fragment; onActivityResult ignores
     * any other request code.
     */
    protected static final int REQUEST_CODE_AUTHENTICATION = 1;

    /**
     * Not assigned in this class, yet activateCard dereferences it, so it must be set before the
     * first activation.
     */
    protected PlanetApi cardService;

    /**
     * Source of the selected card for both the activation request and the reselection after
     * reload; it must be set before activation, like cardService.
     */
    protected CardsRepository sessionHolder;

    @BindView(R.id.button_activate_card)
    View activateButton;

    /**
     * Steps in order: show the dialog, then send the request; whichever callback fires later
     * dismisses the same dialog.
     */
    private void activateCard(Credentials credentials) {
        DelayedDialog progressDialog = new DelayedDialog(getContext());
        progressDialog.setMessage(getString(R.string.activating_card_in_progress));
        // Not cancelable, so the dialog stays up until one of the two API callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Both lambdas capture this call's progressDialog, so overlapping activations each dismiss
        // only their own dialog.
        cardService.activateCard(sessionHolder.getSelectedCard(), credentials,
                unused -> onActivationSuccess(progressDialog, unused),
                apiError -> onActivationFailure(progressDialog, apiError));
    }

    /**
     * The binding class attaches this to button_activate_card through a debouncing click listener.
     */
    @OnClick
    protected void activate() {
        // Builds the intent from the application context; the outcome comes back through
        // onActivityResult under REQUEST_CODE_AUTHENTICATION.
        final Intent intent = new Intent(getContext().getApplicationContext(),
                OperationAuthenticationActivity.class);
        startActivityForResult(intent, REQUEST_CODE_AUTHENTICATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_AUTHENTICATION) {
            // 1 — аутентификация пройдена, 2 — ошибка аутентификации
            switch (resultCode) {
                case OperationAuthenticationActivity.RESULT_AUTHENTICATED:
                    // Reads the credentials as a Serializable extra without a null check, so an
                    // authenticated result must carry an intent with that extra.
                    final Credentials credentials = (Credentials) data
                            .getSerializableExtra("android.intent.extra.AUTH_DATA");
                    // Posting through the button runs the activation on a later pass of the main
                    // thread's message loop, not inside onActivityResult.
                    activateButton.post(() -> retryActivation(credentials));
                    break;
                case OperationAuthenticationActivity.RESULT_FAILED:
                    // Any result code other than these two, such as a cancel, falls through and
                    // does nothing.
                    activateButton.post(() -> showActivationError());
                    break;
            }
        }
    }

    private void onActivationSuccess(DelayedDialog progressDialog, Void unused) {
        progressDialog.dismiss();
        // The card list is refreshed only on success; failure leaves the carousel as it was.
        refreshCards();
    }

    private void onActivationFailure(DelayedDialog progressDialog, ApiError apiError) {
        progressDialog.dismiss();
        handleActivationResult(apiError);
    }

    private void retryActivation(Credentials credentials) {
        activateCard(credentials);
    }

    private void showActivationError() {
        Dialogs.popupBuilder(getActivity())
                .setTitle(R.string.popup_header_error)
                .setMessage(R.string.auth_operation_error)
                .show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_not_activated_fragment, container, false);
    }

    /**
     * Picks the error popup. An unauthorized error whose message maps to a reason other than
     * FAILED goes to ErrorPopup. An unauthorized error with reason FAILED shows auth_failure. Any
     * error that is not unauthorized shows card_activation_error.
     */
    private void handleActivationResult(ApiError apiError) {
        if (apiError.isUnauthorized()
                && AuthFailureReason.safeValueOf(apiError.getMessage())
                != AuthFailureReason.FAILED) {
            ErrorPopup.show(getActivity(), apiError);
        } else {
            final int capital = apiError.isUnauthorized() ? R.string.auth_failure
                    : R.string.card_activation_error;
            Dialogs.popupBuilder(getActivity())
                    .setTitle(R.string.popup_header_error)
                    .setMessage(capital)
                    .setButtonRes(R.string.popup_button_ok)
                    .show();
        }
    }

    /**
     * Linear search by exact match on getCardId(). A null id returns null without scanning, and no
     * match also returns null.
     */
    private Card findCardById(List<Card> cards, String cardId) {
        if (cardId == null) {
            return null;
        }
        for (Card c : cards) {
            if (c.getCardId().equals(cardId)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Always hides the carousel's loading indicator on the UI thread; it changes the selection
     * only when a card with the id is found.
     */
    private void selectCard(CardsActivity cardsActivity, String id, List<Card> cards) {
        cardsActivity.runOnUiThread(cardsActivity.carouselFragment::hideLoading);
        Card card = findCardById(cards, id);
        if (card != null) {
            cardsActivity.carouselFragment.setSelectedCard(card);
        }
    }

    /**
     * Needs the host to be a CardsActivity because of the cast. The selected id is read before the
     * reload starts, and the callback uses that captured value. If no card is selected, the id is
     * null and nothing is reselected.
     */
    private void refreshCards() {
        CardsActivity cardsActivity = (CardsActivity) getActivity();
        final String id = sessionHolder.getSelectedCard() == null ? null
                : sessionHolder.getSelectedCard().getCardIdWithoutNa();

        cardsActivity.carouselFragment
                .loadCardsWith(cards -> selectCard(cardsActivity, id, cards));
    }

}
