package com.landavia.planetmobile.android.auth;

import androidx.fragment.app.Fragment;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;

/**
 * Base for screens that host an AuthMethod's fragment.
 */
public abstract class AuthActivity extends InjectableFragmentActivity {

    protected AuthMethod authMethod;

    /**
     * Its name, lowercased, forms part of the button label resource keys in AuthButtonLabels.
     */
    public abstract AuthFlow getAuthFlow();

    public abstract boolean canGoBack();

    public abstract boolean requiresConfirmation();

    public abstract void handleCancel();

    public void setAuthMethod(AuthMethod authMethod) {
        this.authMethod = authMethod;
    }

    /**
     * Puts the fragment into authentication_fragment_container.
     */
    public void showFragment(Fragment fragment) {
        w()
                .i()
                .p(R.id.authentication_fragment_container, fragment)
                .i();
    }

}
