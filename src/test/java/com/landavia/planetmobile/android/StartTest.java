package com.landavia.planetmobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavia.planetmobile.android.activity.LauncherActivity;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.activity.StartActivity;
import com.landavia.planetmobile.android.auth.LoginActivity;
import com.landavia.planetmobile.android.blik.BlikActivity;
import com.landavia.planetmobile.android.blik.BlikAuthActivity;
import com.landavia.planetmobile.android.registration.RegistrationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

public class StartTest extends AppTestBase {

    /** S1: a first start shows the bank logo, checks the version, fetches the rules ids and routes to registration. */
    @Test
    public void s1_firstStartRoutesToRegistration() {
        LauncherActivity launcher = launch();
        assertNotNull(((ImageView) launcher.findViewById(R.id.bank_logo)).getDrawable());
        RegistrationActivity registration = next(launcher, RegistrationActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                registration.getIntent().getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(bank.calls().contains("GET /api/version -> 200"));
        for (String type : new String[] {"MOBILE_RULES", "BLIK_RULES", "HUB_BLIK_RULES"}) {
            waitUntil(() -> bank.calls().contains("GET /api/documents/latest/" + type + " -> 200"));
        }
    }

    /** A client older than the latest version is asked to update: no goes on, yes opens the store and ends. */
    @Test
    public void olderVersionPromptsForUpdate() {
        bank.setVersion("0.80", "0.70");
        LauncherActivity declined = launch();
        Dialog prompt = waitFor(ShadowDialog::getLatestDialog);
        assertEquals(string(R.string.app_version_update_message), message(prompt));
        prompt.findViewById(R.id.btn_dialog_negative).performClick();
        next(declined, RegistrationActivity.class);

        LauncherActivity accepted = launch();
        Dialog second = waitFor(() -> ShadowDialog.getLatestDialog() != prompt ? ShadowDialog.getLatestDialog() : null);
        second.findViewById(R.id.btn_dialog_positive).performClick();
        assertStoreOpenedAndFinished(accepted);
    }

    /** A client below the required version gets 403: the "too old" popup, then the store; the app does not go on. */
    @Test
    public void forbiddenVersionShowsTooOldPopup() {
        bank.setVersion("0.80", "0.75");
        LauncherActivity launcher = launch();
        Dialog popup = waitFor(ShadowDialog::getLatestDialog);
        assertTrue(bank.calls().contains("GET /api/version -> 403"));
        assertEquals(string(R.string.app_version_too_old_message), message(popup));
        popup.findViewById(R.id.btn_dialog).performClick();
        assertStoreOpenedAndFinished(launcher);
    }

    /**
     * A registered device (auth type stored) goes to MainActivity, which asks for the login first; the quick-payment
     * flag is fetched for its instance id.
     */
    @Test
    public void registeredDeviceOpensMainBehindLoginGate() {
        registerAndLoginThenLogOut();
        LauncherActivity launcher = launch();
        MainActivity main = next(launcher, MainActivity.class);
        next(main, LoginActivity.class);
        String instanceId = app().getAppComponent().getSession().getInstanceId();
        waitUntil(() -> app().getAppComponent().getPreferences().contains("IS_QUICK_PAYMENT"));
        assertTrue(bank.calls().contains("GET /api/blik/quick/" + instanceId + "/status -> 200"));
    }

    /** The deep link /blik opens BLIK quick payment, and the push extra `context` goes to its processor. */
    @Test
    public void deepLinkAndPushContextRoute() {
        registerAndLoginThenLogOut();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("planetmobile://open/blik"));
        LauncherActivity linked = next(start(StartActivity.class, link), LauncherActivity.class);
        BlikActivity blik = next(linked, BlikActivity.class);
        assertTrue(blik.getIntent().getBooleanExtra("BLIK_QUICK_PAYMENT", false));

        Intent push = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("context", "auth-request")
                .putExtra("auth-request", "{\"txnRef\":\"T-1\",\"quickPayment\":true}");
        LauncherActivity pushed = start(LauncherActivity.class, push);
        Intent auth = waitFor(() -> nextStarted(pushed, BlikAuthActivity.class));
        assertNotNull(auth.getExtras().get("auth-request"));
    }

    private void registerAndLoginThenLogOut() {
        registerAndLogin();
        AtomicBoolean done = new AtomicBoolean();
        app().getAppComponent().getLogoutManager().logout(() -> done.set(true));
        waitUntil(done::get);
        assertFalse(app().isForeground());
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // what the logged-in screens started is not part of the next start
        }
    }

    private void assertStoreOpenedAndFinished(Activity launcher) {
        Intent store = waitFor(() -> shadowOf(app()).getNextStartedActivity());
        assertEquals("market", store.getData().getScheme());
        assertTrue(launcher.isFinishing());
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }
}
