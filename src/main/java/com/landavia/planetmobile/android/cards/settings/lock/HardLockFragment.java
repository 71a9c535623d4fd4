/*
 * Lets the user permanently lock the selected card. A click on the apply button opens a
 * confirmation dialog, and only its positive button calls applyHardLock, which shows a
 * non-cancelable progress dialog and asks the lock service to lock the card by its id. The card is
 * read from the repository once, in onActivityCreated, so both injected fields must be set before
 * that callback. On success the progress dialog is dismissed and CardsActivity is brought forward
 * with a reload extra. On error an error popup appears and the user stays on this screen.
 */
package com.landavia.planetmobile.android.cards.settings.lock;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.Card;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.theme.CustomButton;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;

public class HardLockFragment extends InjectableFragment {

    @BindView(R.id.button_card_hard_lock_apply)
    CustomButton apply;

    private Card lockState;

    protected PlanetApi lockService;
    protected CardsRepository lockStateProvider;

    private void openCardsScreen() {
        Intent intent = new Intent(getContext().getApplicationContext(), CardsActivity.class);
        // REORDER_TO_FRONT moves an existing CardsActivity in the task to the front instead of
        // stacking a new one, and the boolean extra is passed on for that activity to read.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("android.intent.extra.FORCE_CARDS_RELOAD", true);
        startActivity(intent);
    }

    private void onLockSuccess(ProgressDialog progress, String cardId) {
        // Both callbacks must dismiss the progress dialog, because it is non-cancelable and the
        // user has no other way to close it.
        progress.dismiss();
        openCardsScreen();
    }

    private void onLockError(ProgressDialog progress, ApiError error) {
        progress.dismiss();
        Dialogs.popupBuilder(getContext())
                .setTitle(R.string.popup_header_error)
                .setMessage(R.string.setting_card_hard_lock_error)
                .setButtonRes(R.string.popup_button_error_ok)
                .show();
    }

    @OnClick
    protected void showConfirm() {
        // The cancel button only closes the dialog, so no lock request is sent unless the user
        // confirms.
        Dialogs.confirmBuilder(getContext())
                .setTitle(R.string.setting_card_hard_lock_warning)
                .setMessage(R.string.setting_card_hard_lock_confirm)
                .setPositiveButton(R.string.popup_button_ok, this::applyHardLock)
                .setCancelButton(R.string.popup_button_cancel)
                .show();
    }

    protected void applyHardLock(View view) {
        ProgressDialog progress = new DelayedDialog(getContext());
        progress.setMessage(getString(R.string.setting_card_lock_in_progress));
        progress.setCancelable(false);
        progress.show();
        // lockState must already have been set in onActivityCreated before this runs.
        lockService.lockCard(lockState.getCardId(), result -> onLockSuccess(progress, result), error -> onLockError(progress, error));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The card is cached once, and every later lock request uses this object's id.
        lockState = lockStateProvider.getSelectedCard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.card_hard_lock_fragment, container, false);
    }
}
