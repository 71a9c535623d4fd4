/*
 * Support screen that can open while no one is logged in, because isLoginRequired returns false.
 * It builds an action bar with a back button and a call button in the theme's button colour.
 */
package com.landavia.planetmobile.android.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.theme.Theme;

/**
 * Support information: the bank's phone number, which the call button opens in the dialer.
 */
public class ContactActivity extends InjectableFragmentActivity {

    Theme colorTheme;

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        setContentView(R.layout.contact_activity);
        ActionMenu actionMenu = findViewById(R.id.action_menu);
        actionMenu.setLabel(R.string.contact_label)
                .showLabel()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
                .setLeftButtonClickListener(view -> onBackPressed())
                .showLeftButton();
        Button callButton = findViewById(R.id.button_call);
        callButton.setBackgroundColor(colorTheme.getButtonBackgroundColor());
        // ACTION_DIAL only opens the dialer with the number filled in. It needs no call
        // permission, and the user still places the call. The number is the contact_phone_number
        // string with the tel: scheme in front.
        callButton.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + getString(R.string.contact_phone_number)))));
    }
}
