/*
 * Shows a blocking wait dialog while the auth method constraints load from the API, stores the
 * returned map as user data and then opens PIN entry. If loading fails, it shows a connection
 * error popup instead. PIN and pattern entry are handled by two services that the fragment toggles
 * between, and user actions are forwarded to the listener set by the host. The button style,
 * presenter and layout id are filled in from outside before the view and activity are created.
 */
package com.landavia.planetmobile.android.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.auth.model.AuthType;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.service.PatternLockService;
import com.landavia.planetmobile.android.service.PinService;
import com.landavia.planetmobile.android.theme.ThemedProgressDialog;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;

import java.util.Map;

/**
 * Loads the auth method constraints behind a blocking progress dialog, then shows PIN entry. The
 * presenter must be set through AuthFragmentFieldSetter before onActivityCreated runs, because loadData calls it.
 */
public class AuthFragment extends InjectableFragment {

    /**
     * Keyboard and PIN styling, written by AuthFragmentFieldSetter and handed out through
     * getButtonStyle.
     */
    ButtonStyle contentListener;

    /**
     * API used by loadData; package-private so AuthFragmentFieldSetter can assign it.
     */
    PlanetApi presenter;

    private AuthActionListener actionListener;

    private PatternLockService patternService;

    PinService pinService;

    /**
     * Must be set through setLayoutResId before onCreateView inflates it.
     */
    private int layoutResId;
    protected ThemedProgressDialog progressDialog;
    /**
     * Null until the constraints request succeeds; afterwards it holds the returned map.
     */
    Map<String, String> userData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // patternService and pinService exist only after this runs, and switchToPin needs
        // both.
        super.onActivityCreated(savedInstanceState);
        loadData();
        patternService = new PatternLockService(this);
        pinService = new PinService(this);
    }

    public Map<String, String> getUserData() {
        return userData;
    }

    private void loadData() {
        // The dialog is not cancelable, so back or an outside tap cannot leave the wait state; the
        // load callbacks dismiss it.
        progressDialog = new DelayedDialog(getActivity());
        progressDialog.setMessage(getString(R.string.wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Method references route the async result to onDataLoaded and any ApiError to
        // onLoadError.
        presenter.getSettingsAuthMethodsConstraints(this::onDataLoaded, this::onLoadError);
    }

    private void onDataLoaded(Map<String, String> map) {
        userData = map;
        progressDialog.dismiss();
        // Entry opens only on success; after an error the screen shows just the popup.
        pinService.showPinEntry();
    }

    private void onLoadError(ApiError apiError) {
        progressDialog.dismiss();
        // The popup has a single OK button and no retry, so the request is not repeated here.
        Dialogs.popupBuilder(getContext())
                .setTitle(R.string.popup_header_error)
                .setMessage(R.string.error_connection)
                .setButtonRes(R.string.popup_button_error_ok)
                .show();
    }

    public void switchToPin() {
        // Hide first, then show, so only one entry surface is visible.
        patternService.hideLayout();
        pinService.showPinEntry();
    }

    /**
     * Offered by the keyboard's pattern button while the first PIN is entered.
     */
    public void switchToPattern() {
        pinService.hideLayout();
        patternService.showLayout();
    }

    public ButtonStyle getButtonStyle() {
        return contentListener;
    }

    public void dispatchAction(View view, String action, AuthType authType) {
        // Throws NullPointerException if setActionListener has not been called.
        actionListener.onAction(view, action, authType);
    }

    public void setActionListener(AuthActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

}
