/*
 * Base class for settings screens. Once authentication is done, it inflates the layout the
 * subclass names and sets up a shared action bar: a back button, a contact button and a title
 * taken from the activity's manifest label. Subclasses supply only the layout resource. The
 * actionMenu field is read right after setContentView returns, so it has to be bound by then.
 */
package com.landavia.planetmobile.android.settings;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;

public abstract class AppSettingsActivity extends InjectableFragmentActivity {

    @BindView(R.id.action_menu) protected ActionMenu actionMenu;

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);

        // The layout has to be set first, because the action menu is a view inside it.
        setContentView(getLayoutRes());

        // Each setter returns the menu, so one chain sets the title, both icons and both click
        // handlers. Only the right button is made visible here, so the left button stays as the
        // layout defines it.
        actionMenu.setLabel(getActivityLabelRes()).showLabel()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
                .setLeftButtonClickListener(this::onBackClick)
                .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(this::onContactClick)
                .showRightButton();
    }

    protected abstract int getLayoutRes();

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onContactClick(View view) {
        openContactScreen();
    }

    // The action bar title comes from the activity's label in the manifest.
    private int getActivityLabelRes() {
        try {
            ComponentName componentName = getComponentName();
            // The label is looked up through the package manager using this activity's own
            // component name.
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA);
            return activityInfo.labelRes;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            throw new RuntimeException("Define activity label in AndroidManifest.xml");
        }
    }
}
