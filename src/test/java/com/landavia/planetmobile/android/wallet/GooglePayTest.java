package com.landavia.planetmobile.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tapandpay.StandInWalletActivity;
import com.gtomato.android.ui.widget.CarouselView;
import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.cards.CardSettingsActivity;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.settings.SettingsActivity;
import com.landavia.planetmobile.android.settings.appversion.AppInfoActivity;

import org.junit.Test;

/** Google Pay (C5): add a card from the cards screen, its token state, set default, remove, mobile-payment settings. */
public class GooglePayTest extends AppTestBase {

    private static final String PENDING = "Google Pay activation pending";
    private static final String DEFAULT = "Default card in Google Pay";

    /** C5: a card added from the cards screen shows its token as pending, then, once the wallet activates it, as default. */
    @Test
    public void c5_addCardShowsTokenPendingThenActive() {
        CardsActivity cards = (CardsActivity) registerAndLogin();
        addToGooglePay(cards, true);
        waitUntil(() -> dialogTexts().contains("The card was added to Google Pay."));
        waitUntil(() -> texts(cards).contains(PENDING));
        assertFalse(cards.findViewById(R.id.add_to_google_pay).isShown());
        waitUntil(() -> texts(cards).contains(DEFAULT));
    }

    /** C5: the mobile-payment settings follow the token (pending, default), and remove it from the wallet. */
    @Test
    public void c5_mobilePaymentSettingsShowStateAndRemove() {
        CardsActivity cards = (CardsActivity) registerAndLogin();
        addToGooglePay(cards, true);
        CardSettingsActivity settings = openMobilePayment(cards);
        waitUntil(() -> texts(settings).contains("The card is waiting for activation in Google Pay."));
        waitUntil(() -> texts(settings).contains("This is your default card in Google Pay."));
        assertFalse(texts(settings).contains("The card is waiting for activation in Google Pay."));
        settings.findViewById(R.id.button_mobile_payment_disenroll).performClick();
        walletAnswers(settings);
        waitUntil(() -> settings.findViewById(R.id.btn_enrollment).isShown());
        assertFalse(settings.findViewById(R.id.ll_mobile_payment_manage).isShown());
    }

    /** C5: a second card's token is not the default until it is set so in the mobile-payment settings. */
    @Test
    public void c5_setDefault() {
        bank.setCardStatus("5002", "ACTIVE");
        CardsActivity cards = (CardsActivity) registerAndLogin();
        addToGooglePay(cards, true);
        waitUntil(() -> texts(cards).contains(DEFAULT));
        ((CarouselView) cards.findViewById(R.id.carousel)).smoothScrollToPosition(1);
        addToGooglePay(cards, false);
        TextView info = cards.findViewById(R.id.token_status_info);
        waitUntil(() -> cards.findViewById(R.id.token_status).isShown() && !info.isShown());

        CardSettingsActivity settings = openMobilePayment(cards);
        View setDefault = settings.findViewById(R.id.button_mobile_payment_default);
        waitUntil(setDefault::isShown);
        assertFalse(settings.findViewById(R.id.ll_mobile_payment_already_default).isShown());
        setDefault.performClick();
        walletAnswers(settings);
        waitUntil(() -> texts(settings).contains("This is your default card in Google Pay."));
        assertFalse(setDefault.isShown());
    }

    /** The app info screen shows the wallet's id once the wallet exists. */
    @Test
    public void appInfoShowsWalletId() {
        CardsActivity cards = (CardsActivity) registerAndLogin();
        addToGooglePay(cards, true);
        waitUntil(() -> texts(cards).contains(PENDING));
        SettingsActivity settings = openSettings(cards);
        settings.findViewById(R.id.ll_setting_app_info).performClick();
        AppInfoActivity info = next(settings, AppInfoActivity.class);
        TextView walletId = info.findViewById(R.id.tv_app_wallet_id);
        waitUntil(walletId::isShown);
        assertTrue(texts(info).contains("Google Pay wallet ID"));
        assertEquals(36, walletId.getText().length());
    }

    /** Leaving Google Pay without adding the card brings the button back and shows no token. */
    @Test
    public void cancelInWalletBringsButtonBack() {
        CardsActivity cards = (CardsActivity) registerAndLogin();
        View button = cards.findViewById(R.id.btn_enrollment);
        waitUntil(button::isShown);
        button.performClick();
        walletAnswers(cards);
        Intent pushTokenize = waitFor(() -> shadowOf(cards).getNextStartedActivity());
        assertEquals(StandInWalletActivity.class.getName(), pushTokenize.getComponent().getClassName());
        shadowOf(cards).receiveResult(pushTokenize, Activity.RESULT_CANCELED, null);
        waitUntil(button::isShown);
        assertFalse(cards.findViewById(R.id.token_status).isShown());
    }

    /** When the bank refuses the enrollment, the error is shown and the card can be added again. */
    @Test
    public void bankRefusalShowsEnrollmentError() {
        CardsActivity cards = (CardsActivity) registerAndLogin();
        bank.setCardStatus("5001", "LOCK_SOFT");
        View button = cards.findViewById(R.id.btn_enrollment);
        waitUntil(button::isShown);
        button.performClick();
        walletAnswers(cards);
        waitUntil(() -> dialogTexts().contains("The card could not be added to Google Pay."));
        waitUntil(button::isShown);
        assertFalse(cards.findViewById(R.id.token_status).isShown());
    }

    /** Clicks the Google Pay button of the selected card and lets the wallet answer (creating itself first if asked). */
    private void addToGooglePay(CardsActivity cards, boolean createsWallet) {
        View button = cards.findViewById(R.id.btn_enrollment);
        waitUntil(button::isShown);
        button.performClick();
        if (createsWallet) {
            walletAnswers(cards);
        }
        walletAnswers(cards);
    }

    /** Lets the wallet's screen that the host started answer, and hands its answer back. */
    private void walletAnswers(Activity host) {
        returnResult(host, next(host, StandInWalletActivity.class));
    }

    private CardSettingsActivity openMobilePayment(CardsActivity cards) {
        cards.findViewById(R.id.button_card_settings).performClick();
        CardSettingsActivity settings = next(cards, CardSettingsActivity.class);
        settings.findViewById(R.id.card_setting_mobile_payment).performClick();
        idle();
        return settings;
    }

    private static java.util.List<String> dialogTexts() {
        return dialog() == null ? java.util.List.of() : texts(dialog().getWindow().getDecorView());
    }
}
