/*
 * Base for one way of authenticating. start binds the method to an AuthActivity, shows the
 * fragment it creates and then runs the subclass's own start logic. The entered secret, or a
 * failure, travels back through an AuthMethodListener.
 */
package com.landavia.planetmobile.android.auth;

import androidx.fragment.app.Fragment;

import app.auth.model.AuthType;

public abstract class AuthMethod {

    protected AuthActivity activity;

    protected AuthMethodListener listener;

    public void start(AuthActivity activity) {
        // Stored first so that createFragment and onStart can reach the activity.
        this.activity = activity;
        Fragment fragment = createFragment();
        activity.showFragment(fragment);
        onStart();
    }

    protected abstract void onStart();

    protected abstract Fragment createFragment();

    public abstract AuthType getAuthType();

    public AuthActivity getActivity() {
        return activity;
    }

    public AuthMethodListener getListener() {
        return listener;
    }

    public void notifySecret(String secret) {
        // setListener must have been called first; the secret is passed to that listener
        // unchanged.
        listener.onSecret(secret);
    }

    public abstract void cancel();

    public void setListener(AuthMethodListener listener) {
        this.listener = listener;
    }

    public interface AuthMethodListener {

        void onSecret(String secret);

        void onException(AuthException e);

    }

}
