package com.landavia.planetmobile.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landavia.planetmobile.android.activity.LauncherActivity;
import com.landavia.planetmobile.android.auth.fingerprint.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import bankstub.BankServer;

/** Runs the real Application, DI graph and screens in Robolectric against the bank server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BankServer bank;

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBank() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        bank = BankServer.start(0);
        System.setProperty("planetmobile.api.url", bank.baseUrl());
        AndroidKeyStoreStandIn.install();
    }

    @After
    public void stopBank() {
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
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Waits for the next activity the given one starts, and starts it. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = waitFor(() -> nextStarted(from, type));
        return start(type, intent);
    }

    private Intent pending;

    private Intent nextStarted(Activity from, Class<?> type) {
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

    /** The texts a screen shows, in view order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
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
