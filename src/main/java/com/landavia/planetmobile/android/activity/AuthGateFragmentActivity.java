package com.landavia.planetmobile.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.auth.LoginActivity;
import com.landavia.planetmobile.android.auth.LogoutManager;
import com.landavia.planetmobile.android.contact.ContactActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class AuthGateFragmentActivity extends FragmentActivity {

    private static final int LOGIN_REQUEST_CODE = 100;

    private final boolean authRequired = true;

    private Bundle savedState;

    /**
     * Starts login activity, passing on the session-expired flag of the original Intent.
     */
    private void launchLoginScreen() {
        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
        loginIntent.putExtra("android.intent.extra.SESSION_EXPIRED", getIntent().getBooleanExtra("android.intent.extra.SESSION_EXPIRED", false));
        startActivityForResult(loginIntent, LOGIN_REQUEST_CODE);
    }

    protected void onPreCreate() {
    }

    /**
     * Defines if concrete activity needs authenticated user for execution.
     * <p>
     * Override to return false in subclasses of this class that need no user to be logged in, otherwise leave as is.
     *
     * @return {@code true} if login is required before activity is created further in the lifecycle, {@code false} otherwise.
     */
    protected boolean isLoginRequired() {
        return authRequired;
    }

    /**
     * The same as onCreate but called after successful login, when user is authenticated.
     *
     * @param savedInstanceState
     */
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {

    }

    /**
     * Opens contact screen with support information.
     */
    public void openContactScreen() {
        final Intent contactIntent = new Intent(getApplicationContext(), ContactActivity.class);
        startActivity(contactIntent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void logout() {
        LogoutManager logoutManager = ((PlanetMobileApplication) getApplicationContext()).getAppComponent().getLogoutManager();
        logoutManager.onLogoutStart();

        logoutManager.finishLogout(null);

        Intent openMainActivity = new Intent(getApplicationContext(), MainActivity.class);
        openMainActivity.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        openMainActivity.putExtra("android.intent.extra.SESSION_EXPIRED", true);
        getApplicationContext().startActivity(openMainActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            onAuthenticatedCreate(savedState);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        onPreCreate();

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // start LoginActivity if it's needed by concrete subclass
        if (!((PlanetMobileApplication) getApplicationContext()).isForeground() && isLoginRequired()) {
            savedState = savedInstanceState;
            launchLoginScreen();
        } else {
            onAuthenticatedCreate(savedInstanceState);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        ButterKnife.bind(this);
    }

}
