/*
 * The Application subclass. onCreate builds the AppComponent and has it inject this instance, and
 * the injected dispatchers are then handed to Android through HasActivityInjector and
 * HasServiceInjector. checkLatestVersion fetches the latest and required versions, then either
 * lets the calling Activity proceed or shows a dialog that can open the store listing and finish
 * that Activity. resetApplication runs the registered cleaners, clears all preferences and deletes
 * the contents of the cache and files directories. setForeground stores a flag and notifies every
 * registered ForegroundListener.
 */
package com.landavia.planetmobile.android;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.auth.model.Version;
import app.auth.model.VersionInfo;

import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.activity.Proceedable;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.di.AppComponent;
import com.landavia.planetmobile.android.di.AppComponentImpl;
import com.landavia.planetmobile.android.di2.DataModule;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class PlanetMobileApplication extends Application implements HasActivityInjector, HasServiceInjector {

    private static final String TAG = PlanetMobileApplication.class.getSimpleName();

    /**
     * A HashSet ignores an entry added twice and has no order, so cleaners and listeners run in
     * any order. No method shown removes entries.
     */
    private final Set<ComponentCleanable> componentCleaners = new HashSet<>();
    private final Set<ForegroundListener> foregroundListeners = new HashSet<>();
    private AppComponent appComponent;
    private boolean foreground;

    /**
     * Package-visible so that ApplicationInjector's static setters can assign them. They are null
     * until assigned.
     */
    DispatchingAndroidInjector<Activity> activityInjector;
    DispatchingAndroidInjector<Service> serviceInjector;

    PlanetApi versionChecker;

    /**
     * A directory's children are deleted before the directory itself, because File.delete removes
     * only empty directories.
     */
    private void deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();

            for (String child : children) {
                deleteRecursively(new File(file, child));
            }
        }

        file.delete();
    }

    private void handleVersionResponse(final Proceedable proceedable, VersionInfo versionInfo) {
        Log.i(TAG, String.format("Latest version: %s, required version: %s", versionInfo.latest, versionInfo
                .required));
        Version latest = Version.parseVersion(versionInfo.latest);
        Version required = Version.parseVersion(versionInfo.required);
        // The current version comes from a fixed string and is compared against both values from
        // the server.
        Version current = Version.parseVersion("0.71");

        // The casts require proceedable to be an Activity. The dialog's No button proceeds, and
        // Yes opens the store listing and finishes the Activity.
        if (current.isNewerOrSameAs(required) && current.isOlderThen(latest)) {
            Dialogs.confirmBuilder((Activity) proceedable)
                    .setTitle(R.string.popup_header_info)
                    .setMessage(R.string.app_version_update_message)
                    .setCancelButton(R.string.popup_button_no, v-> proceedable.proceed())
                    .setPositiveButton(R.string.popup_button_yes, v -> exitAfterUpdate(proceedable, v))
                    .show();
        } else {
            proceedable.proceed();
        }
    }

    private void handleVersionError(final Proceedable proceedable, ApiError error) {
        Log.e(TAG, String.format("An error occurred while checking latest version [errorCode=%s]: %s", error.getReason(),
                error.getMessage()));

        // Only a forbidden error blocks the Activity. Any other ApiError lets it proceed, so an
        // unreachable server does not stop the app.
        if (!error.isForbidden()) {
            proceedable.proceed();
        } else {
             Dialogs.popupBuilder((Activity) proceedable)
                    .setTitle(R.string.popup_header_error)
                    .setMessage(R.string.app_version_too_old_message)
                    .setButtonRes(R.string.popup_button_error_ok, v -> exitAfterError(proceedable, v))
                    .show();
        }
    }

    /**
     * Both exit paths ignore v and finish the Activity right after the store intent has been
     * started.
     */
    private void exitAfterUpdate(final Proceedable proceedable, final View v) {
        openPlayStore();
        ((Activity) proceedable).finish();
    }

    private void exitAfterError(final Proceedable proceedable, final View v) {
        openPlayStore();
        ((Activity)proceedable).finish();
    }

    /**
     * Tries the market URI first. If no activity can handle it, it falls back to the web listing.
     * NEW_TASK is required because startActivity is called on the Application context, not on an
     * Activity.
     */
    private void openPlayStore() {
        String appPackageName = getPackageName();

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Deletes everything inside the cache and files directories but keeps the directories
     * themselves.
     */
    private void clearCacheAndFiles() {
        File cacheDir = getCacheDir();
        String[] cacheChildren = cacheDir.list();

        for (String child : cacheChildren) {
            deleteRecursively(new File(cacheDir, child));
        }

        File filesDir = getFilesDir();
        String[] filesChildren = filesDir.list();

        for (String child : filesChildren) {
            deleteRecursively(new File(filesDir, child));
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    /**
     * The result goes to handleVersionResponse or handleVersionError, and each of them ends either
     * in proceed or in a dialog.
     */
    public void checkLatestVersion(final Proceedable proceedable) {
        versionChecker.getLatestVersion(versionInfo -> handleVersionResponse(proceedable, versionInfo),
                error -> handleVersionError(proceedable, error));
    }

    /**
     * Each cleaner runs inside its own try, so a failure is logged and the remaining cleaners
     * still run. Clearing preferences afterwards also removes the id stored by InstanceIdStore,
     * because that class reads the same preferences through getAppComponent.
     */
    public void resetApplication() {
        for (ComponentCleanable componentCleaner : componentCleaners) {
            try {
                componentCleaner.clearComponent();
            } catch (Exception ex) {
                Log.e(TAG, "Failed to clear application component on detach: " + ex.getMessage());
            }
        }

        appComponent.getPreferences()
                .edit()
                .clear()
                .apply();

        clearCacheAndFiles();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built before anything else calls getAppComponent, which returns null until this point.
        // inject then fills the injector and versionChecker fields that the methods above rely on.
        appComponent = AppComponentImpl.builder()
                .dataModule(new DataModule(this))
                .build();
        appComponent.inject(this);

        // Runs last, after this instance has been injected.
        appComponent.getAppComponents()
                .init();
    }

    /**
     * Starts MainActivity from the application context, which is why NEW_TASK is set, adds a
     * boolean extra that MainActivity can read, and then finishes the calling Activity.
     */
    public void restartMainActivity(Activity activity) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("android.intent.extra.REFRESH_APP_FLAG", true);
        activity.getApplicationContext().startActivity(intent);
        activity.finish();
    }

    public void addComponentCleaner(ComponentCleanable componentCleanable) {
        componentCleaners.add(componentCleanable);
    }

    public void addForegroundListener(ForegroundListener foregroundListener) {
        foregroundListeners.add(foregroundListener);
    }

    /**
     * Listeners are notified on every call, even when the value has not changed.
     */
    public void setForeground(boolean foreground) {
        this.foreground = foreground;

        for (ForegroundListener foregroundListener : foregroundListeners) {
            foregroundListener.onForegroundChanged(foreground);
        }
    }

    public interface VersionCheckCallback {
        void onCheckDone();
        void onCheckFailed(ApiError apiError);
    }

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }

    public interface ComponentCleanable {
        void clearComponent();
    }
}
