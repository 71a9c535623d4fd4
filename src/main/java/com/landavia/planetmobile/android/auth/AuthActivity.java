/*
 * Base screen for an authentication flow. Subclasses say which flow runs, whether going back and
 * confirmation are allowed, and how cancel is handled. The shared code colours the auth keyboard
 * and swaps auth fragments into one container. An AuthMethod receives this activity in its start
 * method and calls showFragment, so each method's UI replaces whatever the container held before.
 */
package com.landavia.planetmobile.android.auth;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.theme.Theme;

public abstract class AuthActivity extends InjectableFragmentActivity {

    /**
     * Method in use on this screen, stored by setAuthMethod for subclasses to drive.
     */
    protected AuthMethod authMethod;

    public abstract AuthFlow getAuthFlow();

    public abstract boolean canGoBack();

    public abstract boolean requiresConfirmation();

    public abstract void handleCancel();

    public void setAuthMethod(AuthMethod authMethod) {
        this.authMethod = authMethod;
    }

    /**
     * Colours the shared ButtonStyle that the auth fragments read, as PinChangeActivity does.
     */
    protected void applyAuthStyle(ButtonStyle style, Theme theme) {
        final Resources resources = getResources();
        // The setters chain on the returned style. Keyboard text, utility buttons, the PIN
        // background and the pattern dots come from fixed resources. PIN text and the
        // correct-pattern colour follow the theme's active element colour, and the wrong-pattern
        // colour reuses the theme's button background.
        style.setTextColor(resources.getColor(R.color.pin_change_keyboard_foreground))
                .setUtilityButtonColor(resources.getColor(R.color.keyboard_utility_button))
                .setPinBackground(resources.getDrawable(R.drawable.shape_edit_text_rounded))
                .setPinTextColor(theme.getActiveElementColor())
                .setPatternDotColor(resources.getColor(R.color.pattern_lock_dot))
                .setPatternCorrectColor(theme.getActiveElementColor())
                .setPatternWrongColor(theme.getButtonBackgroundColor());
    }

    public void showFragment(Fragment fragment) {
        // replace rather than add, so the container holds one auth fragment at a time; commit
        // schedules the transaction asynchronously.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.authentication_fragment_container, fragment)
                .commit();
    }

}
