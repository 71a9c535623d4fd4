package com.landavia.planetmobile.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.landavia.planetmobile.android.activity.LauncherActivity;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.auth.LoginActivity;
import com.landavia.planetmobile.android.auth.fingerprint.AndroidKeyStoreStandIn;
import com.landavia.planetmobile.android.di.AppComponentImpl;
import com.landavia.planetmobile.android.fcm.PlanetMobileFcmService;
import com.landavia.planetmobile.android.registration.RegistrationActivity;
import com.landavia.planetmobile.android.settings.SettingsActivity;
import com.landavia.planetmobile.android.tutorial.TutorialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import bankstub.BankServer;

/** Runs the real Application, DI graph and screens in Robolectric against the bank server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BankServer bank;

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBank() throws Exception {
        if (Boolean.getBoolean("app.log")) {
            // -Dapp.log=true shows the app's log lines
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        bank = BankServer.start(0);
        System.setProperty("planetmobile.api.url", bank.baseUrl());
        AndroidKeyStoreStandIn.install();
    }

    @After
    public void stopBank() {
        // runs what the last step posted: butterknife re-enables clicks so, for the next test in this JVM too
        idle();
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself may refuse a second stop
            }
        }
        bank.stop();
    }

    /** Starts the launcher activity as Android does from the home screen. */
    protected LauncherActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return start(LauncherActivity.class, intent);
    }

    protected <A extends Activity> A start(Class<A> type, Intent intent) {
        destroyFinished();
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Android destroys the screens that finished once another one comes up. */
    private void destroyFinished() {
        for (java.util.Iterator<ActivityController<?>> it = started.iterator(); it.hasNext(); ) {
            ActivityController<?> controller = it.next();
            if (controller.get().isFinishing()) {
                it.remove();
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // a screen that finished before it resumed
                }
            }
        }
    }

    /** Waits for the next activity the given one starts, and starts it. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = waitFor(() -> nextStarted(from, type));
        return start(type, intent);
    }

    /** Waits for the intent `from` sends to the running screen `to` (REORDER_TO_FRONT) and delivers it to onNewIntent. */
    protected void bringToFront(Activity from, Activity to) {
        Intent intent = waitFor(() -> nextStarted(from, to.getClass()));
        for (ActivityController<?> controller : started) {
            if (controller.get() == to) {
                controller.newIntent(intent);
            }
        }
        idle();
    }

    /** The next intent started for the type, skipping others (Robolectric keeps one queue for all screens). */
    protected static Intent nextStarted(Activity from, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the supplier gives a value (network answers arrive on other threads). */
    protected <T> T waitFor(java.util.function.Supplier<T> supplier) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // the looper's clock follows the real one, so posted delays and timers run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            T value = supplier.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
        return null;
    }

    protected void waitUntil(BooleanSupplier condition) {
        waitFor(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }

    /** The PIN registerAndLogin sets. */
    protected static final String PIN = "2468";

    /**
     * Registers the device through the screens from launch() (rules, a code the bank issues, PIN
     * twice), logs in with PIN and skips the tutorial; returns the screen MainActivity routes to.
     */
    protected Activity registerAndLogin() {
        return loginThroughTutorial(next(registerWithPin(PIN), TutorialActivity.class), PIN);
    }

    /**
     * Registration ends on the tutorial behind the login gate: logs in there with a PIN, skips the
     * tutorial and returns the screen MainActivity routes to.
     */
    protected Activity loginThroughTutorial(TutorialActivity tutorial, String pin) {
        unlock(tutorial, login -> type(login, pin));
        tutorial.findViewById(R.id.btn_skip).performClick();
        return routed(next(tutorial, MainActivity.class));
    }

    /** Registration from launch(): rules accepted, the code typed and sent; returns the registration screen. */
    protected RegistrationActivity enterRegistrationCode(String code) {
        RegistrationActivity registration = next(launch(), RegistrationActivity.class);
        waitUntil(registration.findViewById(R.id.button_rules_accept)::isEnabled);
        click(registration, R.id.button_rules_accept);
        type(registration, code);
        click(registration, R.id.button_OK);
        return registration;
    }

    /** Registration up to the PIN/pattern step: rules accepted, a code the bank issued verified. */
    protected RegistrationActivity registerUntilCredentials() {
        RegistrationActivity registration = enterRegistrationCode(bank.issueRegistrationCode());
        waitUntil(() -> registration.findViewById(R.id.layout_keyboard) != null
                && registration.findViewById(R.id.layout_keyboard).isShown());
        return registration;
    }

    protected RegistrationActivity registerWithPin(String pin) {
        RegistrationActivity registration = registerUntilCredentials();
        chooseNewPin(registration, pin);
        return registration;
    }

    /** Enters a new PIN twice on the shown PIN step (registration, recovery, PIN change). */
    protected void chooseNewPin(Activity activity, String pin) {
        waitUntil(() -> shown(activity.getWindow().getDecorView(), R.id.button_pin_next) != null); // constraints loaded
        for (int i = 0; i < 2; i++) {
            type(activity, pin);
            click(activity, R.id.button_pin_next);
        }
    }

    /** Clicks the shown view with the id (butterknife takes one click per looper turn, so it idles). */
    protected void click(Activity activity, int id) {
        View view = shown(activity.getWindow().getDecorView(), id);
        assertNotNull("not shown: " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /**
     * Logs in with a PIN on the LoginActivity the gated screen opens, hands the result back to it and
     * returns the next screen started after that (for MainActivity: the one it routes to).
     */
    protected Activity login(Activity gated, String pin) {
        return login(gated, login -> type(login, pin));
    }

    /** As login(gated, pin), with the secret entered by the given step (a pattern drawn ...). */
    protected Activity login(Activity gated, java.util.function.Consumer<LoginActivity> enterSecret) {
        unlock(gated, enterSecret);
        return routed(gated);
    }

    /** Enters the secret on the LoginActivity the gated screen opens and hands the result back to it. */
    protected void unlock(Activity gated, java.util.function.Consumer<LoginActivity> enterSecret) {
        LoginActivity login = next(gated, LoginActivity.class);
        enterSecret.accept(login);
        returnResult(gated, login);
    }

    /** Starts the next screen `from` starts and lets its delayed loads (card history after 200 ms) come in. */
    private Activity routed(Activity from) {
        Activity routed = waitFor(() -> nextStartedActivity(from));
        settle(500);
        return routed;
    }

    /**
     * Logs out with the back key on the cards screen (confirmed in the popup) and starts the app
     * again; returns the main screen, which opens the login (login(main, pin) goes on).
     */
    protected MainActivity logOutAndStartAgain(Activity cards) {
        cards.onBackPressed();
        answer(cards.getString(R.string.logout_popup_message), R.id.btn_dialog_positive);
        waitUntil(cards::isFinishing);
        return next(launch(), MainActivity.class);
    }

    /** Runs the main looper for a while of real time, so posted work and network answers come in. */
    protected void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    private Activity nextStartedActivity(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result of a finished activity to the one that started it for a result, as Android does. */
    protected void returnResult(Activity caller, Activity finished) {
        waitUntil(finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    private static final int[] DIGITS = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
            R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};

    /** Types digits on the shown on-screen keyboard. */
    protected void type(Activity activity, String digits) {
        View keyboard = shown(activity.getWindow().getDecorView(), R.id.keyboard);
        assertNotNull("no keyboard shown", keyboard);
        for (char digit : digits.toCharArray()) {
            keyboard.findViewById(DIGITS[digit - '0']).performClick();
            idle(); // butterknife drops a second click until the looper has run
        }
    }

    /** Draws a pattern through the dots (0..8, row by row) on the shown pattern view. */
    protected void draw(Activity activity, int... dots) {
        View view = waitFor(() -> {
            View shown = shown(activity.getWindow().getDecorView(), R.id.pattern_lock_view);
            return shown != null && shown.getWidth() > 0 ? shown : null;
        });
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
            float x = (dots[i] % 3 + 0.5f) * view.getWidth() / 3;
            float y = (dots[i] / 3 + 0.5f) * view.getHeight() / 3;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i, action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i, android.view.MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    /** The dialog showing last (popup, confirmation), or null. */
    protected static android.app.Dialog dialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Waits for a dialog showing the text and presses its button (btn_dialog, btn_dialog_positive ...). */
    protected void answer(String text, int buttonId) {
        android.app.Dialog shown;
        try {
            shown = waitFor(() -> showing(text));
        } catch (AssertionError e) {
            throw new AssertionError("no dialog \"" + text + "\"; showing: "
                    + (dialog() == null ? null : texts(dialog().getWindow().getDecorView())));
        }
        shown.findViewById(buttonId).performClick();
        idle();
    }

    /** The showing dialog with the text, the newest first: a progress dialog may have come and gone above it. */
    private static android.app.Dialog showing(String text) {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            android.app.Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** Opens the settings from the app bar of a main screen. */
    protected SettingsActivity openSettings(Activity from) {
        click(from, R.id.button_top_left);
        return next(from, SettingsActivity.class);
    }

    /** Delivers push data to the app's push entry as FCM does. */
    protected void push(Map<String, String> data) {
        Bundle bundle = new Bundle();
        data.forEach(bundle::putString);
        Robolectric.setupService(PlanetMobileFcmService.class).onMessageReceived(new RemoteMessage(bundle));
        idle();
    }

    /** The device's screen lock and enrolled fingerprint. */
    protected static void device(boolean screenLock, boolean fingerprint) {
        shadowOf(app().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(screenLock);
        ((ShadowBiometricManager) Shadow.extract(app().getSystemService(BiometricManager.class))).setCanAuthenticate(fingerprint);
    }

    protected static PlanetMobileApplication app() {
        return (PlanetMobileApplication) RuntimeEnvironment.getApplication();
    }

    protected static String string(int id, Object... args) {
        return app().getString(id, args);
    }

    /** The app's preferences group. */
    protected static SharedPreferences preferences() {
        return app().getSharedPreferences(string(R.string.preferences_group), Context.MODE_PRIVATE);
    }

    /** What the app's DI graph provides through the named provider field of AppComponentImpl. */
    @SuppressWarnings("unchecked")
    protected static <T> T provided(String providerField) {
        try {
            java.lang.reflect.Field field = AppComponentImpl.class.getDeclaredField(providerField);
            field.setAccessible(true);
            return ((Provider<T>) field.get(app().getAppComponent())).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static View shown(View root, int id) {
        if (!root.isShown()) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a screen shows, in view order. */
    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
