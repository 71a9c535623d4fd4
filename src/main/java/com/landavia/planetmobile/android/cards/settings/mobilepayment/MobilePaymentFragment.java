/*
 * Shows Google Pay enrolment or token management for the card that CardsRepository reports as
 * selected. onViewCreated reads that card, registers the fragment with WalletManager, gets a
 * GoogleApiClient and builds a CardTokenizer from both, then calls refreshState, which picks the
 * visible views from the card's token status. refreshState runs again from onWalletChanged, from
 * the Google Pay button's success callback and from the error dialog's retry. The two buttons pass
 * their work to the tokenizer. onDetach disconnects the client and unregisters the listener, and
 * the injected fields must be set before onViewCreated.
 */
package com.landavia.planetmobile.android.cards.settings.mobilepayment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.cards.Card;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.wallet.CardTokenizer;
import com.landavia.planetmobile.android.wallet.GoogleApiManager;
import com.landavia.planetmobile.android.wallet.WalletManager;
import com.landavia.planetmobile.android.widget.button.GooglePayButton;

/**
 * Shows the enrolment layout when the selected card has no token status, otherwise the management
 * layout for its token state. It redraws whenever WalletManager reports a change.
 */
public class MobilePaymentFragment extends InjectableFragment implements WalletManager.WalletListener {
    /**
     * Package-private so MobilePaymentFragmentFieldSetter can assign it; it is read once, in
     * onViewCreated, to get the selected card.
     */
    CardsRepository cardManager;
    /**
     * Registered with in onViewCreated and unregistered in onDetach; while registered, its
     * callback is onWalletChanged.
     */
    WalletManager tokenStatusObserver;

    /**
     * The bound views are assigned by MobilePaymentFragment_ViewBinding and nulled by its
     * unbind(); refreshState and its helpers only toggle visibility, text and colour on them.
     */
    @BindView(R.id.ll_mobile_payment_manage) LinearLayout managementLayout;
    @BindView(R.id.ll_mobile_payment_enroll) LinearLayout enrollmentLayout;
    @BindView(R.id.add_to_google_pay) GooglePayButton googlePayButton;
    @BindView(R.id.button_mobile_payment_default) Button setDefault;
    @BindView(R.id.ll_mobile_payment_already_default) LinearLayout alreadyDefault;
    /**
     * Holds the pending or suspended text and colour; state 5 hides it.
     */
    @BindView(R.id.tv_mobile_payment_check_default_error) TextView tokenStateInfo;
    @BindView(R.id.button_mobile_payment_disenroll) Button disenroll;

    /**
     * Assigned only in onViewCreated, so later redraws keep reading this same Card object rather
     * than asking the repository again.
     */
    private Card token;
    /**
     * Stays null until onViewCreated sets it; onDetach disconnects it only when it is set.
     */
    private com.google.android.gms.common.api.GoogleApiClient walletClient;
    /**
     * Built for this one card and client; both button handlers delegate to it.
     */
    private CardTokenizer controller;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.mobile_payment_fragment, container, false);
    }

    /**
     * The token is read first because CardTokenizer.create and refreshState both use it. The
     * listener added here is removed in onDetach.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        token = cardManager.getSelectedCard();
        // Registering before the first render means any change reported by WalletManager from here
        // on triggers refreshState.
        tokenStatusObserver.addListener(this);
        walletClient = GoogleApiManager.getClient(getActivity());
        // The click handlers use controller, so it has to exist before the user can press either
        // button.
        controller = CardTokenizer.create(token, getActivity(), walletClient);
        refreshState();
    }

    /**
     * Nothing is redrawn here; the views change only when refreshState runs again, for example
     * through onWalletChanged.
     */
    @OnClick(R.id.button_mobile_payment_default) public void setDefault() {
        controller.selectToken();
    }

    /**
     * As with setDefault, the layout is left as it is until a later refreshState call.
     */
    @OnClick(R.id.button_mobile_payment_disenroll) public void disenroll() {
        controller.deleteToken();
    }

    /**
     * Undoes onViewCreated. The client is disconnected only if it was created, and the listener is removed so
     * onWalletChanged stops reaching these views.
     */
    @Override public void onDetach() {
        super.onDetach();

        if (walletClient != null) {
            GoogleApiManager.disconnectClient(walletClient);
        }

        tokenStatusObserver.removeListener(this);
    }

    /**
     * For example, state 4 hides the enrolment layout, shows the management layout and sets the
     * suspended text in the suspended colour, while state 5 with isDefault() false hides the info
     * line and the already-default view and shows the set-default button.
     */
    private void refreshState() {
        // Without a token status there is nothing to manage, so only the enrolment button is
        // offered.
        if (!token.hasTokenStatus()) {
            showEnrollLayout();
        }
        else {
            // state code of the card's wallet token
            switch (token.getTokenStatus().getTokenState()) {
                // Codes 2 and 3 share one display.
                case 2:
                case 3:
                    showManagementLayout();
                    showPendingState();
                    break;
                case 4:
                    showManagementLayout();
                    showSuspendedState();
                    break;
                // Only code 5 can show the default controls. isDefault() picks which of the two mutually
                // exclusive views is visible.
                case 5:
                    showManagementLayout();
                    tokenStateInfo.setVisibility(View.GONE);
                    if (token.getTokenStatus().isDefault()) {
                        showAlreadyDefault();
                    } else {
                        showSetDefaultButton();
                    }
                    break;
                // Any other code, such as 0 or 7, opens the error dialog and leaves both layouts
                // as the last call left them.
                default:
                    showStatusError();
                    break;
            }
        }
    }

    private void showManagementLayout() {
        enrollmentLayout.setVisibility(View.GONE);
        managementLayout.setVisibility(View.VISIBLE);
    }

    private void showEnrollLayout() {
        enrollmentLayout.setVisibility(View.VISIBLE);
        managementLayout.setVisibility(View.GONE);

        // The button is given the card to enrol, and a success re-runs refreshState; the listener
        // is set again on each call that shows this layout.
        googlePayButton.setCard(token);
        googlePayButton.setOnSuccessListener(this::refreshState);
    }

    /**
     * Sets visibility, text and colour together, so it overrides whatever showSuspendedState last
     * wrote.
     */
    private void showPendingState() {
        tokenStateInfo.setVisibility(View.VISIBLE);
        tokenStateInfo.setText(getString(R.string.google_pay_enrollment_state_pending));
        tokenStateInfo.setTextColor(getResources().getColor(R.color.token_pending));
    }

    private void showSuspendedState() {
        tokenStateInfo.setVisibility(View.VISIBLE);
        tokenStateInfo.setText(getString(R.string.google_pay_enrollment_state_suspended));
        tokenStateInfo.setTextColor(getResources().getColor(R.color.token_suspended));
    }

    private void showSetDefaultButton() {
        alreadyDefault.setVisibility(View.GONE);
        setDefault.setVisibility(View.VISIBLE);
    }

    private void showAlreadyDefault() {
        alreadyDefault.setVisibility(View.VISIBLE);
        setDefault.setVisibility(View.GONE);
    }

    /**
     * Retry calls refreshState, which for the same unknown code opens this dialog again; cancel
     * only shows the info line.
     */
    private void showStatusError() {
        Dialogs.confirmBuilder(getContext())
                .setTitle(R.string.popup_header_error)
                .setMessage(R.string.setting_mobile_payment_check_default_error)
                .setPositiveButton(R.string.popup_button_error_try_again_short, this::onRetryClicked)
                .setCancelButton(R.string.popup_button_cancel, this::showSuspendedInfo)
                .show();
    }

    private void onRetryClicked(View view) {
        refreshState();
    }

    /**
     * Only visibility and colour change, so the line keeps the text it last had: the pending or
     * suspended message, or the layout's own text if neither has run.
     */
    private void showSuspendedInfo(View view) {
        tokenStateInfo.setVisibility(View.VISIBLE);
        tokenStateInfo.setTextColor(getResources().getColor(R.color.token_suspended));
    }

    @Override
    public void onWalletChanged() {
        refreshState();
    }
}
