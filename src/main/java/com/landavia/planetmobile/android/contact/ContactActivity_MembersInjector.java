/*
 * Assigns a given Theme to a ContactActivity's colorTheme field, with no other work.
 */
package com.landavia.planetmobile.android.contact;

import com.landavia.planetmobile.android.theme.Theme;

public final class ContactActivity_MembersInjector {

    public static void injectTheme(ContactActivity instance, Theme theme) {
        instance.colorTheme = theme;
    }
}
