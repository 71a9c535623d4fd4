/*
 * Splash screen that shows the themed bank logo, optionally stores the quick-payment status, and
 * then decides where the app goes next. After setup it passes itself as a Proceedable to the
 * application; proceed() runs launchApp through CallerAwareExecutor, which refreshes data, waits
 * out a minimum splash time and calls routeFromIntent. Routing picks, in order, an authenticated
 * deeplink, a push-notification context extra, or a fresh task with MainActivity or
 * RegistrationActivity. Its dependency fields are package-private and set by
 * LauncherActivityInjector.
 */
package com.landavia.planetmobile.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.executor.CallerAwareExecutor;
import com.landavia.planetmobile.android.blik.BlikActivity;
import com.landavia.planetmobile.android.fcm.PushContext;
import com.landavia.planetmobile.android.fcm.PushProcessorRouter;
import com.landavia.planetmobile.android.messages.MessagesActivity;
import com.landavia.planetmobile.android.registration.RegistrationActivity;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.theme.ThemeManager;

public class LauncherActivity extends InjectableActivity implements Proceedable {

    protected static final String TAG = LauncherActivity.class.getSimpleName();

    @BindView(R.id.bank_logo)
    ImageView bankLogo;

    SharedPreferences preferences;

    InstanceIdStore sessionManager;

    ThemeManager themeManager;

    RulesRepository startupTasks;

    PlanetApi quickPaymentService;

    PushProcessorRouter notificationRouter;

    private void registerForInjection() {
        PlanetMobileApplication application = (PlanetMobileApplication) getApplicationContext();
        // The activity is passed as a Proceedable; its proceed() is what starts the launch
        // sequence.
        application.checkLatestVersion(this);
    }

    private void checkQuickPayment() {
        quickPaymentService.getQuickPaymentsStatus(this::storeQuickPaymentFlag,
                this::onQuickPaymentError);
    }

    private Class<? extends Activity> resolveLaunchTarget() {
        return isAuthenticated()
                ? MainActivity.class
                : RegistrationActivity.class;
    }

    /**
     * Returns true only if the preference under the auth-type key is non-empty and the session
     * store holds an instance id. A missing preference reads as "", and then the application is
     * reset before returning false, so every call can have that side effect.
     */
    private boolean isAuthenticated() {
        PlanetMobileApplication app = (PlanetMobileApplication) getApplicationContext();
        String numberOfPinTries = app.getAppComponent().getPreferences().getString(getString(R.string.preferences_auth_type), "");
        if (numberOfPinTries.isEmpty()) {
            app.resetApplication();
            return false;
        }

        return sessionManager.hasInstanceId();
    }

    private void launchApp() {
        long startTime = System.currentTimeMillis();

        startupTasks.fetchAllLatest();

        themeManager.applySavedCard();

        // Minimum splash time in milliseconds. If startup took 300 ms, sleepTime is 1000 - 300 =
        // 700; if it took 1200 ms, sleepTime is -200, Thread.sleep throws IllegalArgumentException
        // and no wait happens.
        long delay = 1000;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // When the system itself is the referrer and the user is authenticated, the messages
            // screen opens at once, skipping both the wait and routeFromIntent.
            Uri referrer = getReferrer();
            // launched by the system itself: open the messages screen directly
            if (referrer != null && "android".equals(referrer.getHost()) && isAuthenticated()) {
                startActivity(new Intent(getApplicationContext(), MessagesActivity.class));
                return;
            }
        }

        try {
            long sleepTime = delay - System.currentTimeMillis() + startTime;
            Thread.sleep(sleepTime);
        } catch (InterruptedException | IllegalArgumentException e) {
            // a negative remaining time or an interruption only skips the wait
        }

        routeFromIntent();
    }

    private void runLaunchTask() {
        CallerAwareExecutor.execute(this::launchApp);
    }

    private void onQuickPaymentError(ApiError error) {
        Log.e(TAG, String.format("An error occurred while checking Quick Payment availability [errorCode=%s]: %s", error.getReason(), error.getMessage()));
    }

    private void storeQuickPaymentFlag(boolean isQuickPayment) {
        preferences.edit().putBoolean("IS_QUICK_PAYMENT", isQuickPayment).apply();
    }

    @Override
    public void proceed() {
        runLaunchTask();
    }

    @Override
    protected void handleDeeplink() {
        super.handleDeeplink();

        if (deeplinkUri != null) {
            Log.i(TAG, "Deeplink to handle: " + deeplinkUri.toString());
            // Only the "/blik" path opens a screen; any other deeplink is just logged.
            if (deeplinkUri.getPath().equals("/blik")) {
                openBlik();
            }
        }
    }

    @Override
    protected boolean isLoginRequired() {
        // Returning false makes AuthGateActivity call onAuthenticatedCreate directly, so the
        // launcher never shows the login screen.
        return false;
    }

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);

        // The theme is reloaded before the layout is set so that the logo below comes from the
        // current theme.
        themeManager.reloadTheme();

        setContentView(R.layout.launcher);

        Theme theme = themeManager.getTheme();
        bankLogo.setImageDrawable(theme.getBankLogoDrawable());

        // Quick-payment status is queried only when an instance id exists; success stores it under
        // IS_QUICK_PAYMENT, while an error is only logged and leaves the stored value as it was.
        if (sessionManager.getInstanceId() != null) {
            checkQuickPayment();
        }

        registerForInjection();
    }

    public void openBlik() {
        final Intent blikIntent = new Intent(getApplicationContext(), BlikActivity.class);
        blikIntent.putExtra("BLIK_QUICK_PAYMENT", true);
        startActivity(blikIntent);
    }

    /**
     * A deeplink is handled here only if the user is authenticated; otherwise a "context" extra
     * sends all intent extras to the matching push processor, and the fallback starts MainActivity
     * or RegistrationActivity.
     */
    protected void routeFromIntent() {
        if (deeplinkUri != null && isAuthenticated()) {
            handleDeeplink();
        } else if (getIntent().hasExtra("context")) {
            String context = getIntent().getStringExtra("context");
            PushContext pushContext = PushContext.of(context);

            notificationRouter.processorFor(pushContext).process(getApplicationContext(), getIntent().getExtras());
        } else {
            Intent launchIntent = new Intent(getApplicationContext(), resolveLaunchTarget());
            // The target starts in a new task with the old one cleared, and any deeplink is
            // forwarded as its data, which may be null.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent.setData(deeplinkUri);

            startActivity(launchIntent);
        }
    }
}
