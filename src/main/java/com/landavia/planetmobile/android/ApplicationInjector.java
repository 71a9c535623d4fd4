/*
 * Static setters that write the two Dagger dispatching injectors and the version checker straight
 * into package-visible fields of a PlanetMobileApplication. Each one only assigns, so it must run
 * before activityInjector(), serviceInjector() or checkLatestVersion read that field.
 */
package com.landavia.planetmobile.android;

import android.app.Activity;
import android.app.Service;

import com.landavia.planetmobile.android.api.PlanetApi;

import dagger.android.DispatchingAndroidInjector;

public final class ApplicationInjector {

    public static void setActivityInjector(PlanetMobileApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void setVersionChecker(PlanetMobileApplication instance, PlanetApi versionChecker) {
        instance.versionChecker = versionChecker;
    }

    public static void setServiceInjector(PlanetMobileApplication instance, DispatchingAndroidInjector<Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }
}
