/*
 * Binds the AppInfoActivity view fields to views found by id under a root view, and clears them
 * again on unbind. The constructor fills every field at once, and unbind may run once, after which
 * the activity holds no view references.
 */
package com.landavia.planetmobile.android.settings.appversion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

public class AppInfoActivity_ViewBinding implements Unbinder {
    private AppInfoActivity target;

    public AppInfoActivity_ViewBinding(AppInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // description string names the field in that error message.
        target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
        target.tvAppVersionLabel = Utils.findRequiredViewAsType(source, R.id.tv_app_version_label, "field 'tvAppVersionLabel'", TextView.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
        target.tvAppIdentifierLabel = Utils.findRequiredViewAsType(source, R.id.tv_app_identifier_label, "field 'tvAppIdentifierLabel'", TextView.class);
        target.tvAppIdentifier = Utils.findRequiredViewAsType(source, R.id.tv_app_identifier, "field 'tvAppIdentifier'", TextView.class);
        target.tvWalletIdLabel = Utils.findRequiredViewAsType(source, R.id.tv_app_wallet_id_label, "field 'tvWalletIdLabel'", TextView.class);
        target.tvWalletId = Utils.findRequiredViewAsType(source, R.id.tv_app_wallet_id, "field 'tvWalletId'", TextView.class);
        target.tvDeviceNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_device_name_label, "field 'tvDeviceNameLabel'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_app_device_name, "field 'tvDeviceName'", TextView.class);
    }

    @Override
    public void unbind() {
        AppInfoActivity target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the activity drop its views, and any later use of these fields
        // gets a NullPointerException.
        target.actionMenu = null;
        target.tvAppVersionLabel = null;
        target.tvAppVersion = null;
        target.tvAppIdentifierLabel = null;
        target.tvAppIdentifier = null;
        target.tvWalletIdLabel = null;
        target.tvWalletId = null;
        target.tvDeviceNameLabel = null;
        target.tvDeviceName = null;
    }
}
