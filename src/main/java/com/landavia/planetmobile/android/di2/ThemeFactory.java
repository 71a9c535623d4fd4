/*
 * Provider of Theme that first obtains a ThemeManager from the supplied provider, then asks
 * DataModule.provideThemeComponent for that manager's current theme.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.theme.ThemeManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ThemeFactory implements Provider<Theme> {
    private final DataModule module;
    private final Provider<ThemeManager> themeManagerProvider;

    public ThemeFactory(DataModule module, Provider<ThemeManager> themeManagerProvider) {
        this.module = module;
        this.themeManagerProvider = themeManagerProvider;
    }

    @Override
    public Theme get() {
        // A ThemeManager is fetched from the provider on every call, so the theme comes from
        // whatever manager that provider returns.
        return provideTheme(module, themeManagerProvider.get());
    }

    /**
     * Lets callers holding a ThemeManager get the theme without a factory instance; a null theme
     * throws NullPointerException.
     */
    public static Theme provideTheme(DataModule module, ThemeManager themeRepository) {
        return Preconditions.checkNotNull(
                module.provideThemeComponent(themeRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
