/*
 * Runs the detach flow from settings. A click on the detach button asks for confirmation.
 * Confirming shows a delayed progress dialog while detachService.detachInstance runs, with
 * separate success and error callbacks. On success the application is reset and an info popup
 * appears; confirming that popup shows the progress dialog again, logs out through sessionManager
 * and closes the task. On failure an error popup appears and confirming it goes back. The
 * progressDialog field is shared by all these callbacks, so startDetach must run before any of
 * them uses it.
 */
package com.landavia.planetmobile.android.settings.detach;

import android.view.View;

import butterknife.OnClick;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.LogoutManager;
import com.landavia.planetmobile.android.settings.AppSettingsActivity;
import com.landavia.planetmobile.android.theme.ThemedProgressDialog;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;

public class DetachActivity extends AppSettingsActivity {

    /**
     * Assigned from outside by DetachActivityInjector; both service fields are dereferenced
     * without null checks, so injection must happen before a detach starts.
     */
    PlanetApi detachService;
    /**
     * Created only in startDetach and reused by every later callback, including
     * onSuccessDialogConfirmed, which shows the same instance again after it was dismissed.
     */
    ThemedProgressDialog progressDialog;

    LogoutManager sessionManager;

    private void startDetach() {
        progressDialog = new DelayedDialog(this);
        progressDialog.setMessage(getString(R.string.wait));
        progressDialog.show();
        detachService.detachInstance(
                result -> onDetachSucceeded(result),
                error -> onDetachFailed(error)
        );
    }

    private void onDetachConfirmed(View view) {
        startDetach();
    }

    private void onCancelDetach(View view) {
        onBackPressed();
    }

    @OnClick({R.id.button_detach})
    public void confirmDetach(View view) {
        Dialogs.confirmBuilder(this)
                .setTitle(R.string.popup_header_info)
                .setMessage(R.string.setting_detach_confirmation)
                .setPositiveButton(R.string.popup_button_ok, dialogView -> onDetachConfirmed(dialogView))
                .setCancelButton(R.string.popup_button_cancel, dialogView -> onCancelDetach(dialogView))
                .show();
    }

    private void onDetachSucceeded(Void result) {
        ((PlanetMobileApplication) getApplication()).resetApplication();
        progressDialog.dismiss();
        Dialogs.popupBuilder(this)
                .setTitle(R.string.popup_header_info)
                .setMessage(R.string.setting_detach_info)
                .setButtonRes(R.string.popup_button_ok, view -> onSuccessDialogConfirmed(view))
                .show();
    }

    private void onDetachFailed(ApiError error) {
        progressDialog.dismiss();
        Dialogs.popupBuilder(this)
                .setTitle(R.string.popup_header_error)
                .setMessage(R.string.setting_detach_error)
                .setButtonRes(R.string.popup_button_error_ok, view -> onErrorDialogConfirmed(view))
                .show();
    }

    private void exitApp() {
        progressDialog.dismiss();
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity, so logout ends with the app leaving the screen instead of returning to
        // settings.
        finishAffinity();
    }

    private void onSuccessDialogConfirmed(View view) {
        progressDialog.show();
        sessionManager.logout(() -> exitApp());
    }

    private void onErrorDialogConfirmed(View view) {
        onBackPressed();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.settings_detach;
    }
}
