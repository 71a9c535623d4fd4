/*
 * Callback through which auth fragments report a user action on a view, together with the action
 * name and auth type.
 */
package com.landavia.planetmobile.android.auth;

import android.view.View;

import app.auth.model.AuthType;

public interface AuthActionListener {
    void onAction(View sourceView, String action, AuthType authType);
}
