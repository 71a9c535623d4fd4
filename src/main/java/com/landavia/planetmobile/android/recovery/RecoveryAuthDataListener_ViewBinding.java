package com.landavia.planetmobile.android.recovery;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.landavia.planetmobile.android.R;

/**
 * Binds against a Context because the listener has no view of its own. Only strings are bound, so
 * unbind() has nothing to release.
 */
public class RecoveryAuthDataListener_ViewBinding implements Unbinder {
    public RecoveryAuthDataListener_ViewBinding(RecoveryAuthDataListener target, Context context) {

        Resources res = context.getResources();
        target.authenticatingMessage = res.getString(R.string.auth_authenticating);
    }

    @Deprecated
    public RecoveryAuthDataListener_ViewBinding(RecoveryAuthDataListener target, View source) {
        this(target, source.getContext());
    }

    @Override
    public void unbind() {
    }
}
