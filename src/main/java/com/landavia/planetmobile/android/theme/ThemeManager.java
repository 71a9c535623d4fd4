/*
 * Keeps the app's current theme, restored at startup from a private file. When a card is selected,
 * the API returns the card's theme info. fetchTheme then reports the loaded theme, falls back to
 * the default, or downloads the full theme into a Theme and writes it to the file. Fetching never
 * assigns currentTheme; that changes only when restoreTheme rereads the file through reloadTheme,
 * or when clearComponent resets it.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.auth.model.BankTheme;
import app.auth.model.BaseEntity;

import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.cards.Card;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.settings.maincard.MainCardSelectListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Date;

public class ThemeManager implements PlanetMobileApplication.ComponentCleanable, MainCardSelectListener {

    private static final String TAG = ThemeManager.class.getSimpleName();

    private static final String THEME_FILE = "theme.data";

    private final Context context;
    private final PlanetApi themeService;
    private final InstanceIdStore session;
    private final SharedPreferences preferences;

    private Theme currentTheme;
    private Theme defaultTheme;

    private static final ThemeCallback EMPTY_CALLBACK = result -> {
    };

    /**
     * Pairs a theme with a success flag; a failure carries a null theme, so callers check success
     * before reading it.
     */
    public static class ThemeResult {

        public final Theme theme;
        public final boolean success;

        static ThemeResult failure() {
            return new ThemeResult(null, false);
        }

        static ThemeResult success(Theme theme) {
            return new ThemeResult(theme, true);
        }

        ThemeResult(Theme theme, boolean success) {
            this.theme = theme;
            this.success = success;
        }
    }

    public ThemeManager(Context context, CardsRepository cardsRepository, PlanetApi themeService, InstanceIdStore session, SharedPreferences preferences) {

        this.context = context;
        this.themeService = themeService;
        this.session = session;
        this.preferences = preferences;

        // when default theme have to be loaded - load it here and restore on clear
        initDefaultTheme();

        // Must follow initDefaultTheme, because every fallback in restoreTheme assigns
        // defaultTheme.
        restoreTheme();

        cardsRepository.addMainCardListener(this);
    }

    private void fetchTheme(BaseEntity themeInfo, ThemeCallback callback) {
        // A card without a theme id clears the stored theme, so the next restore yields the
        // default, and reports the default as success.
        if (themeInfo.id == null) {
            storeTheme(null);
            callback.onResult(ThemeResult.success(defaultTheme));
            return;
        }

        Date lastModified = this.currentTheme == null ? null : this.currentTheme.getLastModified();
        if (lastModified != null) {

            // Skips the download when the stored theme has the same id and the server's time is
            // not later: stored 10:00 and server 10:00 reuse it, while server 11:00 fetches again.
            // Without a stored time, the theme is always fetched.
            if (this.currentTheme.getId() == themeInfo.id && !themeInfo.lastModified.after(lastModified)) {

                // Already loaded
                callback.onResult(ThemeResult.success(this.currentTheme));

                return;
            }
        }

        // Both outcomes arrive as callbacks; a network error is reported as a failure and leaves
        // the stored file untouched.
        this.themeService.getTheme(themeInfo.id,
                (BankTheme theme) -> onThemeFetched(themeInfo, callback, theme),
                error -> {
                    callback.onResult(ThemeResult.failure());
                });
    }

    private void initDefaultTheme() {

        if (defaultTheme != null)
            return;

        defaultTheme = createDefaultTheme();
    }

    private void onThemeFetched(BaseEntity themeInfo, ThemeCallback callback, BankTheme theme) {

        Theme themeDescriptor = new Theme(context);

        themeDescriptor.setId(theme.id);
        themeDescriptor.setButtonBackgroundColor(theme.buttonEnabled);
        themeDescriptor.setButtonPressedColor(theme.buttonPressed);
        themeDescriptor.setTextOnImageBackgroundColor(theme.textOnBackgroundImage);
        themeDescriptor.setActiveElementColor(theme.elementActive);
        themeDescriptor.setInactiveElementColor(theme.elementInactive);
        themeDescriptor.setBackgroundImage(theme.backgroundImage);
        themeDescriptor.setBankLogoImage(theme.bankLogo);
        // The timestamp comes from the theme info, not the downloaded theme, and fetchTheme later
        // compares against it.
        themeDescriptor.setLastModified(themeInfo.lastModified);

        storeTheme(themeDescriptor);

        callback.onResult(ThemeResult.success(themeDescriptor));
    }

    private void loadThemeInfo(ThemeCallback callback, BaseEntity themeInfo) {
        fetchTheme(themeInfo, callback);
    }

    private void applyCardTheme(String cardId, ThemeCallback callback) {

        String defaultSessionId = session.getInstanceId();
        // Without a card id or an instance id, no request is made and the current theme is
        // reported as success.
        if (cardId == null || cardId.isEmpty() || defaultSessionId == null) {

            callback.onResult(ThemeResult.success(currentTheme));
            return;
        }

        themeService.getThemeInfo(cardId, defaultSessionId,
                (BaseEntity themeInfo) -> loadThemeInfo(callback, themeInfo),
                error -> callback.onResult(ThemeResult.failure()));
    }

    private void restoreTheme() {
        // No file means nothing was stored, or the file was deleted for a theme-less card; the
        // default is used.
        if (!Arrays.asList(context.fileList()).contains(THEME_FILE)) {
            currentTheme = defaultTheme;
            return;
        }
        try (final InputStream inputStream = context.openFileInput(THEME_FILE);
             final ObjectInputStream objectInput = new ObjectInputStream(inputStream)) {

            final Theme theme = (Theme) objectInput.readObject();

            if (theme == null) {
                currentTheme = defaultTheme;
            } else {
                // The Context is transient and comes back null after deserialization, so it is
                // reattached before any getter needs resources.
                theme.setContext(context);
                currentTheme = theme;
            }

        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            // Catching RuntimeException also covers a file whose object is not a Theme and so
            // fails the cast.
            Log.e(TAG, "Could not restore theme, using default", e);
            currentTheme = defaultTheme;
        }
    }

    private void storeTheme(Theme theme) {
        if (theme == null) {
            // Deleting instead of writing null lets restoreTheme take the default path at its
            // missing-file check.
            context.deleteFile(THEME_FILE);
            return;
        }

        try (final OutputStream outputStream = context.openFileOutput(THEME_FILE, Context.MODE_PRIVATE);
             final ObjectOutputStream objectOutput = new ObjectOutputStream(outputStream)) {

            objectOutput.writeObject(theme);

        } catch (IOException e) {
            Log.e(TAG, "Could not store theme", e);
        }
    }

    @Override
    public void clearComponent() {
        // Rebuilds the default from resources and makes it current; the theme file stays on disk,
        // so reloadTheme would bring the stored theme back.
        defaultTheme = createDefaultTheme();
        currentTheme = defaultTheme;
    }

    public final Theme createDefaultTheme() {

        // Sets every color and both cached drawables explicitly but no image bytes, so its
        // drawable getters still return the resource drawables.
        Theme theme = new Theme(context);

        theme.setId(-1);
        theme.setButtonBackgroundColor(context.getResources().getColor(R.color.button_background));
        theme.setButtonPressedColor(context.getResources().getColor(R.color.button_pressed_background));
        theme.setTextOnImageBackgroundColor(context.getResources().getColor(R.color.text_on_image_background));
        theme.setActiveElementColor(context.getResources().getColor(R.color.active_element));
        theme.setInactiveElementColor(context.getResources().getColor(R.color.inactive_element));
        theme.setCachedBackgroundDrawable(context.getResources().getDrawable(R.drawable.screen_background));
        theme.setCachedBankLogoDrawable(context.getResources().getDrawable(R.drawable.default_bank_logo));

        return theme;
    }

    public Theme getTheme() {
        return currentTheme;
    }

    public void reloadTheme() {
        // Rereads the file; this is how a theme stored by a card fetch becomes current.
        restoreTheme();
    }

    public interface ThemeCallback {
        void onResult(ThemeResult result);
    }

    @Override
    public void onCardSelected(Card card) {

        applyCardTheme(card.getCardId(), EMPTY_CALLBACK);
    }

    public void applySavedCard() {

        // Reads the main card id saved under this preference key; if none is saved, nothing is
        // requested.
        String cardId = preferences.getString("preferences_main_card", null);

        if (cardId != null) {

            applyCardTheme(cardId, EMPTY_CALLBACK);
        }
    }
}
