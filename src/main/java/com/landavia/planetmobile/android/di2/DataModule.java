/*
 * Dagger module that builds the app's data and service objects from the single application
 * instance passed in, which serves as their Context. Several providers (BlikManager,
 * LazyProfileLoader, MessageManager, ThemeManager, CardsRepository) also register the new object
 * with the application through addComponentCleaner before returning it. Some providers take
 * arguments that Dagger resolves from other bindings: the DAO comes from the database, the Theme
 * from a ThemeManager, and the ThemeManager from CardsRepository, PlanetApi, InstanceIdStore and
 * SharedPreferences. No method carries a scope annotation, so each request runs the method again
 * and yields a new object.
 */
package com.landavia.planetmobile.android.di2;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.room.Room;

import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.blik.p1.BlikStatusStringMap;
import com.landavia.planetmobile.android.blik.p1.BlikTxnTypeStringMap;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.TransactionHistoryCache;
import com.landavia.planetmobile.android.cards.settings.limits.LimitTypeFormatter;
import com.landavia.planetmobile.android.database.MessageDao;
import com.landavia.planetmobile.android.database.PlanetMobileDatabase;
import com.landavia.planetmobile.android.fcm.FcmTokenRegistrar;
import com.landavia.planetmobile.android.fcm.PushProcessorRouter;
import com.landavia.planetmobile.android.messages.MessageManager;
import com.landavia.planetmobile.android.messages.MessageSyncManager;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.util.LazyProfileLoader;
import com.landavia.planetmobile.android.settings.blik.history.BlikHistoryCache;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.theme.ThemeManager;

import dagger.Module;
import dagger.Provides;

@Module
public class DataModule {
    /**
     * Shared by every provider as the Context argument and as the registry that receives cleanable
     * components; it must be set before any provider runs.
     */
    private final PlanetMobileApplication application;

    public DataModule(PlanetMobileApplication application) {
        this.application = application;
    }

    @Provides
    public InstanceIdStore createInstanceIdStore() {
        return new InstanceIdStore(application);
    }

    @Provides
    public BlikHistoryCache createHistoryManager() {
        return new BlikHistoryCache(application);
    }

    @Provides
    public BlikManager createBlikManager() {
        // The manager is registered with the application before it is returned, so every instance
        // this method creates is also held by the application's cleaner list.
        final BlikManager authenticationManager = new BlikManager(application);
        application.addComponentCleaner(authenticationManager);
        return authenticationManager;
    }

    @Provides
    public BlikStatusStringMap createBlikController() {
        return new BlikStatusStringMap(application);
    }

    @Provides
    public BlikTxnTypeStringMap createBlikPresenter() {
        return new BlikTxnTypeStringMap(application);
    }

    @Provides
    public LimitTypeFormatter createLimitsManager() {
        return new LimitTypeFormatter(application);
    }

    @Provides
    public LazyProfileLoader createDetailsManager(PlanetApi api) {
        // Built around the injected PlanetApi and registered as a cleaner like the other stateful
        // managers.
        final LazyProfileLoader profileLoader = new LazyProfileLoader(api);
        application.addComponentCleaner(profileLoader);
        return profileLoader;
    }

    @Provides
    public Context provideContext() {
        // Exposes the application itself, so any class injecting Context receives the application
        // context rather than an activity.
        return application;
    }

    @Provides
    public FcmTokenRegistrar createFcmClient() {
        return new FcmTokenRegistrar(application);
    }

    @Provides
    public TransactionHistoryCache createCardsManager() {
        return new TransactionHistoryCache(application);
    }

    @Provides
    public FingerprintManagerCompat provideBiometricManager() {
        return FingerprintManagerCompat.from(application);
    }

    @Provides
    public KeyguardManager provideKeyguardManager() {
        // getSystemService returns Object, so the cast is needed; it relies on the keyguard
        // service key mapping to KeyguardManager.
        return (KeyguardManager) application.getSystemService(Context.KEYGUARD_SERVICE);
    }

    @Provides
    MessageDao provideDao(PlanetMobileDatabase database) {
        // Takes the database as an argument, so resolving a MessageDao first causes
        // provideDatabase to run.
        return database.getMessageDao();
    }

    @Provides
    PlanetMobileDatabase provideDatabase() {
        // Each call builds a new Room database named "planet_mobile" over the same on-device file,
        // because the method is unscoped.
        return Room.databaseBuilder(application, PlanetMobileDatabase.class, "planet_mobile").build();
    }

    @Provides
    public MessageManager createMessagesService() {
        final MessageManager manager = new MessageManager(application);
        application.addComponentCleaner(manager);
        return manager;
    }

    @Provides
    public MessageSyncManager createMessageDetailsService() {
        return new MessageSyncManager(application);
    }

    @Provides
    PushProcessorRouter provideFcmHandler() {
        return new PushProcessorRouter();
    }

    @Provides
    public SharedPreferences provideSharedPreferences() {
        // The preferences file name is read from a string resource, and MODE_PRIVATE limits access
        // to this app.
        return application.getSharedPreferences(application.getString(R.string.preferences_group), Context.MODE_PRIVATE);
    }

    @Provides
    public Theme provideThemeComponent(ThemeManager themeRepository) {
        // Returns whatever theme the given ThemeManager currently holds; with unscoped bindings, a
        // Theme request also builds a new ThemeManager.
        return themeRepository.getTheme();
    }

    @Provides
    public ThemeManager provideTheme(
            CardsRepository cardManager, PlanetApi api, InstanceIdStore instanceIdStore, SharedPreferences preferences) {
        // Needs all four dependencies up front; CardsRepository here is itself a newly built,
        // cleaner-registered instance when resolved through provideCardsRepository.
        final ThemeManager repository = new ThemeManager(application, cardManager, api, instanceIdStore, preferences);
        application.addComponentCleaner(repository);
        return repository;
    }

    @Provides
    public CardsRepository provideCardsRepository() {
        final CardsRepository manager = new CardsRepository(application);
        application.addComponentCleaner(manager);
        return manager;
    }
}
