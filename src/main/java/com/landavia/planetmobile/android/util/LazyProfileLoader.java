/*
 * Caches the user profile fetched through PlanetApi and hands it to callbacks. getProfile fetches
 * when nothing is cached or only the EMPTY placeholder is, and otherwise answers from the cache. A
 * failed fetch stores the error in source and still answers, with the placeholder. clearComponent
 * drops the cache, so the next call fetches again.
 */
package com.landavia.planetmobile.android.util;

import app.auth.model.UserProfile;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;

public class LazyProfileLoader implements PlanetMobileApplication.ComponentCleanable
{
    /**
     * Placeholder with an empty name and phone; getProfile compares by identity, so a real profile
     * with empty fields is still treated as cached.
     */
    private static final UserProfile EMPTY = new UserProfile();

    static {
        EMPTY.fullName = "";
        EMPTY.phoneNumber = "";
    }

    private final PlanetApi api;

    private UserProfile info;
    protected ApiError source;

    public LazyProfileLoader(PlanetApi api)
    {
        this.api = api;
    }

    private void onProfileLoaded(Callback callback, UserProfile profile)
    {
        info = profile;
        notifyCallback(callback);
    }

    private void onProfileError(Callback callback, ApiError error)
    {
        handleError(error, callback);
    }

    private void loadProfile(Callback callback)
    {
        api.getClientInfo(profile -> onProfileLoaded(callback, profile), error -> onProfileError(callback, error));
    }

    private void notifyCallback(Callback callback)
    {
        // A null callback is allowed; the fetched profile is still cached.
        if (callback != null) {
            callback.onProfile(info);
        }
    }

    // Falls back to an empty profile when none has been loaded yet
    private void handleError(ApiError error, Callback callback)
    {
        // A profile that is already cached is kept on error rather than replaced.
        if (info == null) {
            info = EMPTY;
        }
        this.source = error;
        notifyCallback(callback);
    }

    @Override
    public void clearComponent()
    {
        info = null;
    }

    public void getProfile(Callback callback)
    {
        if (info == null || info == EMPTY) {
            loadProfile(callback);
        } else {
            notifyCallback(callback);
        }
    }

    public interface Callback {
        void onProfile(UserProfile info);
    }
}
