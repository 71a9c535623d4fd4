/*
 * Hosts the password-recovery flow without requiring login. On first creation it sets up a
 * back-arrow action bar and places MethodSelectionFragment in the details container, where later
 * steps replace each other. Both the Back key and the toolbar arrow ask for confirmation, and
 * confirming finishes the whole activity.
 */
package com.landavia.planetmobile.android.recovery;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

public class RecoveryActivity extends InjectableFragmentActivity {

    @BindView(R.id.action_menu)
    ActionMenu actionMenu;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        setContentView(R.layout.recovery);
        actionMenu.setLabel(R.string.recovery_label)
                .setLabelColor(getResources().getColor(R.color.text_on_image_background))
                .showLabel()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
                .setLeftButtonColor(getResources().getColor(R.color.text_on_image_background))
                .setLeftButtonClickListener(this::onBackClick);
        // After a restore the container already holds the restored step.
        if (savedInstanceState == null) {
            MethodSelectionFragment methodSelectionFragment = new MethodSelectionFragment();
            // This first step is itself put on the back stack, so popping every step would leave
            // the container empty.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.details_fragment_container, methodSelectionFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back never pops fragment steps. The only ways
        // out are the dialog's OK, which finishes the activity, and cancel, which stays.
        Dialogs.confirmBuilder(this)
                .setTitle(R.string.popup_header_info)
                .setMessage(R.string.recovery_abort)
                .setCancelButton(R.string.popup_button_cancel)
                .setPositiveButton(R.string.popup_button_ok, this::onCancelClick)
                .show();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onCancelClick(View view) {
        finish();
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }
}
