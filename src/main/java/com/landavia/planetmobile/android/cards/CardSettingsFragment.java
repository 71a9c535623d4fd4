/*
 * Shows the settings screen for the card currently selected in the repository. On creation it sets
 * which setting rows are visible from the card status, binds each row to its service state from
 * the card's service map, and wires the click handlers. A row whose service is ON or OFF opens a
 * detail screen in the details container, and any other state shows an info popup. The contactless
 * switch instead launches an authentication activity; the credentials it returns go to the
 * switcher, whose callback sets the switch to its final position.
 */
package com.landavia.planetmobile.android.cards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import app.auth.model.Credentials;
import app.card.CardService;
import app.card.CardStatus;
import app.card.ServiceState;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.auth.OperationAuthenticationActivity;
import com.landavia.planetmobile.android.cards.n2.contactless.ContactlessSwitcher;
import com.landavia.planetmobile.android.cards.settings.limits.LimitsFragment;
import com.landavia.planetmobile.android.cards.settings.lock.HardLockFragment;
import com.landavia.planetmobile.android.cards.settings.lock.SoftLockFragment;
import com.landavia.planetmobile.android.cards.settings.mobilepayment.MobilePaymentFragment;
import com.landavia.planetmobile.android.cards.settings.pin.ChangePinFragment;
import com.landavia.planetmobile.android.theme.ActiveElementLabel;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

import java.util.Map;

import javax.inject.Inject;

public class CardSettingsFragment extends InjectableFragment {

    /**
     * Request code passed to startActivityForResult when contactless authentication is launched.
     */
    private static final int ON_CONTACTLESS_REQUEST = 1;

    // Result codes returned by OperationAuthenticationActivity
    private static final int AUTH_RESULT_SUCCESS = 1;
    private static final int AUTH_RESULT_ERROR = 2;

    /**
     * Each bound field is filled from the inflated card_settings_fragment layout by
     * CardSettingsFragment_ViewBinding, so every id here must exist in that layout with a matching
     * view type.
     */
    @BindView(R.id.tv_fragment_label)
    ActiveElementLabel tvFragmentLabel;

    @BindView(R.id.card_setting_lock_soft)
    CardSetting cardSettingLockSoft;

    @BindView(R.id.card_setting_card_unlock)
    CardSetting cardSettingCardUnlock;

    @BindView(R.id.card_setting_limits)
    CardSetting cardSettingLimits;

    @BindView(R.id.card_setting_pin_change)
    CardSetting cardSettingPinChange;

    @BindView(R.id.card_setting_contactless)
    CardSettingSwitcher cardSettingContactless;

    @BindView(R.id.card_setting_mobile_payment)
    CardSetting cardSettingMobilePayment;

    @BindView(R.id.card_setting_restrict)
    CardSetting cardSettingRestrictCard;

    /**
     * Supplies the selected card, which is read when the screen is built and read again when a
     * contactless change is applied.
     */
    @Inject
    CardsRepository cardProvider;

    @Inject
    SharedPreferences preferences;

    /**
     * Carries out the contactless change and reports success or failure through a callback.
     */
    @Inject
    ContactlessSwitcher contactlessUpdater;

    /**
     * Only ON and OFF count as usable. For those, the given fragment replaces the details
     * container and is added to the back stack, so Back returns to this list. Every other state,
     * such as DISABLED, shows the disabled-setting popup instead of navigating.
     */
    private void openDetailFragment(Fragment settingFragment, ServiceState state) {
        switch (state) {
            case ON:
            case OFF:
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.details_fragment_container, settingFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            default:
                Dialogs.popupBuilder(getContext())
                        .setTitle(R.string.popup_header_info)
                        .setMessage(R.string.card_setting_disabled_message)
                        .setButtonRes(R.string.popup_button_ok)
                        .show();
        }
    }

    /**
     * Reads the selected card again rather than reusing the one from onActivityCreated, then asks
     * the switcher to apply the requested state with the given credentials. The outcome is routed
     * through onContactlessUpdated.
     */
    private void applyContactlessAuth(Credentials credentials, CompoundButton buttonView, boolean isChecked){
        Card selectedCard = cardProvider.getSelectedCard();
        contactlessUpdater.changeContactless(
                selectedCard, isChecked, credentials, getActivity(),
                (success) -> onContactlessUpdated(buttonView, isChecked, success));
    }

    private void onContactlessUpdated(CompoundButton buttonView, boolean isChecked, boolean success){
        // Posting to the button's view runs the switch update on the UI thread, whichever thread
        // the switcher's callback arrives on.
        buttonView.post(() -> updateContactlessSwitch(isChecked, success));
    }

    private void updateContactlessSwitch(boolean isChecked, boolean success){
        // Success keeps the requested position and failure reverts it. Requesting on (true) turns
        // on with success true and turns off with success false. Requesting off (false) turns off
        // with success true and turns back on with success false.
        if (isChecked == success) {
            cardSettingContactless.turnOn();
        }else {
            cardSettingContactless.turnOff();
        }
    }

    /**
     * Each click handler takes its row's service entry from the map captured in onActivityCreated
     * and leaves the ON/OFF check to openDetailFragment.
     */
    private void onLockSoftClick(Map<CardService, ServiceState> resultMap, View v) {
        openDetailFragment(new SoftLockFragment(),
                resultMap.get(CardService.CARD_LOCK_SOFT));
    }

    private void onCardUnlockClick(Map<CardService, ServiceState> resultMap, View v) {
        openDetailFragment(new SoftLockFragment(),
                resultMap.get(CardService.CARD_UNLOCK));
    }

    private void onLimitsClick(Map<CardService, ServiceState> resultMap, View v) {
        openDetailFragment(new LimitsFragment(),
                resultMap.get(CardService.LIMIT_CHG));
    }

    private void onPinChangeClick(Map<CardService, ServiceState> resultMap, View v) {
        openDetailFragment(new ChangePinFragment(),
                resultMap.get(CardService.PIN_CHANGE));
    }

    /**
     * Tapping the contactless row itself does nothing for ON or OFF, because toggling is handled
     * by the switch listener. Only DISABLED shows the popup.
     */
    private void onContactlessClick(Map<CardService, ServiceState> resultMap, View v) {
        ServiceState state = resultMap.get(CardService.CONTACTLESS);
        switch (state){
            case ON:
            case OFF: break;
            case DISABLED:
                Dialogs.popupBuilder(getContext())
                        .setTitle(R.string.popup_header_info)
                        .setMessage(R.string.card_setting_disabled_message)
                        .setButtonRes(R.string.popup_button_ok)
                        .show();
        }
    }

    /**
     * Runs on each checked change of the switch. A usable service hands over to
     * startContactlessAuth; otherwise the disabled popup appears.
     */
    private void onContactlessCheckedChange(Map<CardService, ServiceState> resultMap, CompoundButton buttonView, boolean isChecked){
        ServiceState state = resultMap.get(CardService.CONTACTLESS);
        switch (state){
            case ON:
            case OFF: startContactlessAuth(buttonView, isChecked); break;
            default:
                Dialogs.popupBuilder(getContext())
                        .setTitle(R.string.popup_header_info)
                        .setMessage(R.string.card_setting_disabled_message)
                        .setButtonRes(R.string.popup_button_ok)
                        .show();
                break;
        }
    }

    private void onMobilePaymentClick(Map<CardService, ServiceState> resultMap, View v) {
        openDetailFragment(new MobilePaymentFragment(),
                resultMap.get(CardService.ANDROID_PAY));
    }

    private void onRestrictClick(Map<CardService, ServiceState> resultMap, View v) {
        openDetailFragment(new HardLockFragment(),
                resultMap.get(CardService.CARD_LOCK_HARD));
    }

    /**
     * Only the three listed statuses set a label. Any other status returns early and leaves the
     * label's existing text.
     */
    private void updateStatusLabel(CardStatus status, TextView textView) {
        int text;
        switch (status) {
            case ACTIVE:
                text = R.string.card_active_label;
                break;
            case LOCK_SOFT:
                text = R.string.card_lock_soft_label;
                break;
            case NOT_ACTIVATED:
                text = R.string.card_not_activated;
                break;
            default:
                return;
        }
        textView.setText(text);
    }

    /**
     * Active cards show every row except unlock. Soft-locked cards show unlock, limits and
     * contactless. Not-activated cards hide all of these rows. The restrict row is made visible
     * only for these three statuses, because other statuses return before reaching it.
     */
    private void updateCardSettingsVisibility(CardStatus cardStatus) {
        switch (cardStatus) {
            case ACTIVE:
                cardSettingLockSoft.setVisibility(View.VISIBLE);
                cardSettingCardUnlock.setVisibility(View.GONE);
                cardSettingLimits.setVisibility(View.VISIBLE);
                cardSettingPinChange.setVisibility(View.VISIBLE);
                cardSettingContactless.setVisibility(View.VISIBLE);
                cardSettingMobilePayment.setVisibility(View.VISIBLE);
                break;
            case LOCK_SOFT:
                cardSettingLockSoft.setVisibility(View.GONE);
                cardSettingCardUnlock.setVisibility(View.VISIBLE);
                cardSettingLimits.setVisibility(View.VISIBLE);
                cardSettingPinChange.setVisibility(View.GONE);
                cardSettingContactless.setVisibility(View.VISIBLE);
                cardSettingMobilePayment.setVisibility(View.GONE);
                break;
            case NOT_ACTIVATED:
                cardSettingLockSoft.setVisibility(View.GONE);
                cardSettingCardUnlock.setVisibility(View.GONE);
                cardSettingLimits.setVisibility(View.GONE);
                cardSettingPinChange.setVisibility(View.GONE);
                cardSettingContactless.setVisibility(View.GONE);
                cardSettingMobilePayment.setVisibility(View.GONE);
                break;
            default:
                return;
        }
        cardSettingRestrictCard.setVisibility(View.VISIBLE);
    }

    protected void startContactlessAuth(CompoundButton buttonView, boolean isChecked) {
        // Ignores checked changes made while the switch is not pressed, for example when code sets
        // its position, so only a user tap starts authentication.
        if (!buttonView.isPressed())
            return;

        Intent intent = new Intent(getContext().getApplicationContext(),
                OperationAuthenticationActivity.class);

        // The switch has already moved to its new position at this point, and onActivityResult
        // reads that position as the requested state.
        startActivityForResult(intent, ON_CONTACTLESS_REQUEST);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The card and its service map are read once here. The click lambdas capture this map, so
        // later clicks use these states until the view is created again.
        Card card = cardProvider.getSelectedCard();
        Map<CardService, ServiceState> resultMap = card.getServicesMap();
        updateCardSettingsVisibility(card.getCardStatus());
        // Bind conditions differ per row: lock and unlock use CARD_STATUS, mobile payment uses
        // ENROLLMENT, and the other rows use SERVICE_STATUS.
        cardSettingLockSoft.bind(getContext(), card, resultMap.get(CardService.CARD_LOCK_SOFT),
                CardSetting.SettingCondition.CARD_STATUS);
        cardSettingLockSoft.setOnClickListener((v) -> onLockSoftClick(resultMap, v));

        cardSettingCardUnlock.bind(getContext(), card, resultMap.get(CardService.CARD_UNLOCK),
                CardSetting.SettingCondition.CARD_STATUS);
        cardSettingCardUnlock.setOnClickListener((v) -> onCardUnlockClick(resultMap, v));

        cardSettingLimits.bind(getContext(), card, resultMap.get(CardService.LIMIT_CHG),
                CardSetting.SettingCondition.SERVICE_STATUS);
        cardSettingLimits.setOnClickListener((v) -> onLimitsClick(resultMap, v));

        cardSettingPinChange.bind(getContext(), card, resultMap.get(CardService.PIN_CHANGE),
                CardSetting.SettingCondition.SERVICE_STATUS);
        cardSettingPinChange.setOnClickListener((v) -> onPinChangeClick(resultMap, v));

        cardSettingContactless.bind(getContext(), card, resultMap.get(CardService.CONTACTLESS),
                CardSetting.SettingCondition.SERVICE_STATUS);
        cardSettingContactless.setOnClickListener((v) -> onContactlessClick(resultMap, v));
        // The switch gets its own checked-change listener alongside the row's click listener, so
        // toggling the switch and tapping the row are handled separately.
        cardSettingContactless.getSwitcher()
                .setOnCheckedChangeListener((buttonView, isChecked) -> onContactlessCheckedChange(resultMap, buttonView, isChecked));
        cardSettingMobilePayment.bind(getContext(), card, resultMap.get(CardService.ANDROID_PAY),
                CardSetting.SettingCondition.ENROLLMENT);
        cardSettingMobilePayment.setOnClickListener((v) -> onMobilePaymentClick(resultMap, v));

        cardSettingRestrictCard.bind(getContext(), card, resultMap.get(CardService.CARD_LOCK_HARD),
                CardSetting.SettingCondition.SERVICE_STATUS);
        cardSettingRestrictCard.setOnClickListener((v) -> onRestrictClick(resultMap, v));

        updateStatusLabel(card.getCardStatus(), tvFragmentLabel);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case AUTH_RESULT_SUCCESS:
                // On success, the credentials come from the AUTH_DATA serializable extra and are
                // applied with the switch's current position as the requested state.
                Credentials credentials = (Credentials) data.getSerializableExtra("android.intent.extra.AUTH_DATA");
                applyContactlessAuth(credentials, cardSettingContactless.getSwitcher(),
                        cardSettingContactless.getSwitcher().isChecked());
                break;
            case AUTH_RESULT_ERROR:
                Dialogs.popupBuilder(getContext())
                        .setTitle(R.string.popup_header_error)
                        .setMessage(R.string.auth_operation_error)
                        .show();
                // Passing false as the outcome reverts the switch to the opposite of its current
                // position, undoing the user's toggle.
                updateContactlessSwitch(cardSettingContactless.getSwitcher().isChecked(), false);
                break;
            default:
                // Any other result restores the switch to its previous position
                if (cardSettingContactless.getSwitcher().isChecked())
                    cardSettingContactless.turnOff();
                else
                    cardSettingContactless.turnOn();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // view.
        return inflater.inflate(R.layout.card_settings_fragment, container, false);
    }
}
