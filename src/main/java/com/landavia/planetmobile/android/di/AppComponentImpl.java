package com.landavia.planetmobile.android.di;

import android.app.Activity;
import android.app.Service;
import com.landavia.planetmobile.android.AppComponents;
import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.activity.LauncherActivity;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.analysis.AnalysisActivity;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.LoginActivity;
import com.landavia.planetmobile.android.auth.OperationAuthenticationActivity;
import com.landavia.planetmobile.android.auth3ds.Auth3DSDetailsActivity;
import com.landavia.planetmobile.android.auth3ds.Auth3DSOperationAuthenticationActivity;
import com.landavia.planetmobile.android.auth3ds.Auth3DSSummaryActivity;
import com.landavia.planetmobile.android.blik.BlikActivity;
import com.landavia.planetmobile.android.blik.BlikAuthActivity;
import com.landavia.planetmobile.android.blik.BlikAuthResultActivity;
import com.landavia.planetmobile.android.blik.BlikChangeAccountActivity;
import com.landavia.planetmobile.android.blik.BlikCodeActivity;
import com.landavia.planetmobile.android.blik.BlikEnrollmentActivity;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.blik.BlikOperationAuthenticationActivity;
import com.landavia.planetmobile.android.blik.BlikSoloActivity;
import com.landavia.planetmobile.android.blik.BlikTimeoutActivity;
import com.landavia.planetmobile.android.blik.p1.BlikStatusStringMap;
import com.landavia.planetmobile.android.blik.p1.BlikTxnTypeStringMap;
import com.landavia.planetmobile.android.cards.CardSettingsActivity;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.FinancialOperationDetailsActivity;
import com.landavia.planetmobile.android.cards.TransactionHistoryCache;
import com.landavia.planetmobile.android.cards.n2.contactless.ContactlessSwitcher;
import com.landavia.planetmobile.android.cards.settings.limits.LimitTypeFormatter;
import com.landavia.planetmobile.android.contact.ContactActivity;
import com.landavia.planetmobile.android.database.MessageDao;
import com.landavia.planetmobile.android.database.PlanetMobileDatabase;
import com.landavia.planetmobile.android.di2.ActiveCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.AnalysisActivitySubcomponent;
import com.landavia.planetmobile.android.di2.AppInfoActivitySubcomponent;
import com.landavia.planetmobile.android.di2.ApplicationModule;
import com.landavia.planetmobile.android.di2.Auth3DSDetailsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.Auth3DSOperationAuthenticationActivitySubcomponent;
import com.landavia.planetmobile.android.di2.Auth3DSSummaryActivitySubcomponent;
import com.landavia.planetmobile.android.di2.AuthSettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BiometricAuthenticatorFragmentComponent;
import com.landavia.planetmobile.android.di2.BlikActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikAuthActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikAuthResultActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikChangeAccountActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikCodeActivityComponent;
import com.landavia.planetmobile.android.di2.BlikEnrollmentActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikOperationAuthenticationActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikSettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikSoloActivityComponent;
import com.landavia.planetmobile.android.di2.BlikTimeoutActivityComponent;
import com.landavia.planetmobile.android.di2.BlikTxnDetailsActivityComponent;
import com.landavia.planetmobile.android.di2.BottomNavigationFragmentComponent;
import com.landavia.planetmobile.android.di2.CardCarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.CardHistoryFragmentComponent;
import com.landavia.planetmobile.android.di2.CardNotActivatedFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSelectionFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSettingsActivityComponent;
import com.landavia.planetmobile.android.di2.CardSettingsFragmentComponent;
import com.landavia.planetmobile.android.di2.CardsActivityComponent;
import com.landavia.planetmobile.android.di2.CarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.ChangePinFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.ContactActivityComponent;
import com.landavia.planetmobile.android.di2.ContactFragmentComponent;
import com.landavia.planetmobile.android.di2.DataModule;
import com.landavia.planetmobile.android.di2.DetachActivityComponent;
import com.landavia.planetmobile.android.di2.ExpiredCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.FinancialOperationDetailsActivityComponent;
import com.landavia.planetmobile.android.di2.FragmentSubcomponent;
import com.landavia.planetmobile.android.di2.HardLockFragmentComponent;
import com.landavia.planetmobile.android.di2.HistoryActivitySubcomponent;
import com.landavia.planetmobile.android.di2.LauncherActivityComponent;
import com.landavia.planetmobile.android.di2.LimitsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.LimitsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.LoginActivityComponent;
import com.landavia.planetmobile.android.di2.MainActivitySubcomponent;
import com.landavia.planetmobile.android.di2.MainCardActivitySubcomponent;
import com.landavia.planetmobile.android.di2.MessageDetailsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessagesActivitySubcomponent;
import com.landavia.planetmobile.android.di2.MessagesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MethodSelectionFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MobilePaymentFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.OperationAuthenticationActivitySubcomponent;
import com.landavia.planetmobile.android.di2.PatternAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinChangeActivitySubcomponent;
import com.landavia.planetmobile.android.di2.PinWithBiometricAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PlanetMobileFcmServiceSubcomponent;
import com.landavia.planetmobile.android.di2.PlanetMobileModule;
import com.landavia.planetmobile.android.di2.RecoveryActivitySubcomponent;
import com.landavia.planetmobile.android.di2.RegisterFragmentComponent;
import com.landavia.planetmobile.android.di2.RegisterFragmentComponent2;
import com.landavia.planetmobile.android.di2.RegistrationActivitySubcomponent;
import com.landavia.planetmobile.android.di2.RulesActivitySubcomponent;
import com.landavia.planetmobile.android.di2.RulesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.SettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.SettingsBlikSoloActivityComponent;
import com.landavia.planetmobile.android.di2.SettingsRulesActivitySubcomponent;
import com.landavia.planetmobile.android.di2.SoftLockFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.TerminalsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.TutorialActivitySubcomponent;
import com.landavia.planetmobile.android.di2.VerifyCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.fcm.FcmTokenRegistrar;
import com.landavia.planetmobile.android.fcm.PlanetMobileFcmService;
import com.landavia.planetmobile.android.fcm.PushProcessorRouter;
import com.landavia.planetmobile.android.messages.MessageManager;
import com.landavia.planetmobile.android.messages.MessageSyncManager;
import com.landavia.planetmobile.android.messages.MessagesActivity;
import com.landavia.planetmobile.android.api2.ApiClient;
import com.landavia.planetmobile.android.recovery.RecoveryActivity;
import com.landavia.planetmobile.android.registration.RegistrationActivity;
import com.landavia.planetmobile.android.rules.RulesActivity;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.settings.SettingsActivity;
import com.landavia.planetmobile.android.settings.appversion.AppInfoActivity;
import com.landavia.planetmobile.android.settings.auth.AuthSettingsActivity;
import com.landavia.planetmobile.android.settings.blik.history.BlikHistoryCache;
import com.landavia.planetmobile.android.settings.blik.history.BlikTxnDetailsActivity;
import com.landavia.planetmobile.android.settings.blik.history.HistoryActivity;
import com.landavia.planetmobile.android.settings.blik.limits.LimitsActivity;
import com.landavia.planetmobile.android.settings.detach.DetachActivity;
import com.landavia.planetmobile.android.settings.maincard.MainCardActivity;
import com.landavia.planetmobile.android.settings.pinchange.PinChangeActivity;
import com.landavia.planetmobile.android.terminals.TerminalsActivity;
import com.landavia.planetmobile.android.theme.ThemeManager;
import com.landavia.planetmobile.android.tutorial.TutorialActivity;
import com.landavia.planetmobile.android.util.LazyProfileLoader;
import com.landavia.planetmobile.android.wallet.WalletManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Dagger component holding the application's providers and the activity/service injector maps.
public final class AppComponentImpl implements AppComponent {

    /**
     * Collects the one module this component needs before construction. A builder that never
     * received a module cannot produce a component.
     */
    public static final class AppComponentBuilder {

        /**
         * Stays null until module(...) is called. build() uses that null to reject an incomplete
         * builder.
         */
        private PlanetMobileModule module;

        /**
         * Private so that builders are only obtained through AppComponentImpl.builder().
         */
        private AppComponentBuilder() {
        }

        /**
         * Each call creates a separate AppComponentImpl, with its own providers, from the module
         * held at that moment.
         */
        public AppComponent build() {
            // Fails fast with an IllegalStateException naming the missing module class, instead of
            // creating a component whose providers would need a module that is not there.
            if (module == null) {
                throw new IllegalStateException(PlanetMobileModule.class.getCanonicalName() + " must be set");
            }
            // Passes the whole builder, so the constructor reads the module from it rather than
            // taking it as a separate argument.
            return new AppComponentImpl(this);
        }

        /**
         * Returns this so calls can be chained before build(). A second call replaces the module
         * set earlier.
         */
        public AppComponentBuilder module(PlanetMobileModule module) {
            // Rejects null at once with a NullPointerException. Without this, null would only be
            // caught later in build() as "must be set", which hides where it came from.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * The provider and module fields are not final. They are filled in during initialize(builder),
     * and the injector maps below read them when those methods are called.
     */
    private Provider<BlikTxnDetailsActivityComponent.Builder> blikTxnDetailsActivityProvider;
    private Provider<PinWithBiometricAuthenticatorFragmentSubcomponent.Builder> pinWithBiometricAuthenticatorFragmentProvider;
    private Provider<ContactActivityComponent.Builder> contactActivityProvider;
    private Provider<MobilePaymentFragmentSubcomponent.Builder> mobilePaymentFragmentProvider;
    private Provider<BlikActivitySubcomponent.Builder> blikActivityProvider;
    private Provider<PatternAuthenticatorFragmentSubcomponent.Builder> patternAuthenticatorFragmentProvider;
    private Provider<BlikSoloActivityComponent.Builder> blikSoloActivityProvider;
    private Provider<CardSelectionFragmentComponent.Builder> cardSelectionFragmentProvider;
    private Provider<BlikCodeActivityComponent.Builder> blikCodeActivityProvider;
    private Provider<CardNotActivatedFragmentComponent.Builder> cardNotActivatedFragmentProvider;
    private Provider<BlikEnrollmentActivitySubcomponent.Builder> blikEnrollmentActivityProvider;
    private Provider<ExpiredCodeFragmentSubcomponent.Builder> expiredCodeFragmentProvider;
    private Provider<BlikChangeAccountActivitySubcomponent.Builder> blikChangeAccountActivityProvider;
    private Provider<ActiveCodeFragmentSubcomponent.Builder> activeCodeFragmentProvider;
    private Provider<BlikAuthActivitySubcomponent.Builder> blikAuthActivityProvider;
    private Provider<CarouselFragmentComponent.Builder> carouselFragmentProvider;
    private Provider<BlikAuthResultActivitySubcomponent.Builder> blikAuthResultActivityProvider;
    private Provider<PushProcessorRouter> pushProcessorRouterProvider;
    private Provider<BlikTimeoutActivityComponent.Builder> blikTimeoutActivityProvider;
    private Provider<ButtonStyle> buttonStyleProvider;
    private Provider<AppInfoActivitySubcomponent.Builder> appInfoActivityProvider;
    private Provider<TransactionHistoryCache> transactionHistoryCacheProvider;
    private Provider<PinChangeActivitySubcomponent.Builder> pinChangeActivityProvider;
    private Provider<LazyProfileLoader> lazyProfileLoaderProvider;
    private Provider<DetachActivityComponent.Builder> detachActivityProvider;
    private Provider<BlikHistoryCache> blikHistoryCacheProvider;
    private Provider<OperationAuthenticationActivitySubcomponent.Builder> operationAuthenticationActivityProvider;
    private Provider<ContactlessSwitcher> contactlessSwitcherProvider;
    private Provider<BlikOperationAuthenticationActivitySubcomponent.Builder> blikOperationAuthenticationActivityProvider;
    private Provider<AnalysisActivitySubcomponent.Builder> analysisActivityProvider;
    private Provider<TerminalsActivitySubcomponent.Builder> terminalsActivityProvider;
    private Provider<TutorialActivitySubcomponent.Builder> tutorialActivityProvider;
    private Provider<RulesActivitySubcomponent.Builder> rulesActivityProvider;
    private Provider<Auth3DSDetailsActivitySubcomponent.Builder> auth3DSDetailsActivityProvider;
    private Provider<Auth3DSSummaryActivitySubcomponent.Builder> auth3DSSummaryActivityProvider;
    private Provider<Auth3DSOperationAuthenticationActivitySubcomponent.Builder> auth3DSOperationAuthenticationActivityProvider;
    private Provider<PlanetMobileFcmServiceSubcomponent.Builder> planetMobileFcmServiceProvider;
    private Provider<WalletManager> walletManagerProvider;
    private Provider<BlikManager> blikManagerProvider;
    /**
     * Module instances are kept next to the providers, so there is one instance of each module per
     * component.
     */
    private DataModule dataModule;
    private PlanetMobileModule planetMobileModule;
    private Provider<RulesRepository> rulesRepositoryProvider;
    private ApplicationModule applicationModule;
    private Provider<FcmTokenRegistrar> fcmTokenRegistrarProvider;
    private Provider<PlanetApi> planetApiProvider;
    private Provider<AppComponents> appComponentsProvider;
    private Provider<InstanceIdStore> instanceIdStoreProvider;
    private Provider<ThemeManager> themeManagerProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<PlanetMobileDatabase> planetMobileDatabaseProvider;
    private Provider<CardsRepository> cardsRepositoryProvider;
    private Provider<MessageDao> messageDaoProvider;
    private Provider<MessageManager> messageManagerProvider;
    private Provider<BlikStatusStringMap> blikStatusStringMapProvider;
    private Provider<MessageSyncManager> messageSyncManagerProvider;
    private Provider<BlikTxnTypeStringMap> blikTxnTypeStringMapProvider;
    private Provider<LimitTypeFormatter> limitTypeFormatterProvider;
    private Provider<CardCarouselFragmentComponent.Builder> cardCarouselFragmentProvider;
    private Provider<LauncherActivityComponent.Builder> launcherActivityProvider;
    private Provider<CardHistoryFragmentComponent.Builder> cardHistoryFragmentProvider;
    private Provider<MainActivitySubcomponent.Builder> mainActivityProvider;
    private Provider<MethodSelectionFragmentSubcomponent.Builder> methodSelectionFragmentProvider;
    private Provider<RecoveryActivitySubcomponent.Builder> recoveryActivityProvider;
    private Provider<ContactFragmentComponent.Builder> contactFragmentProvider;
    private Provider<LoginActivityComponent.Builder> loginActivityProvider;
    private Provider<RulesFragmentSubcomponent.Builder> rulesFragmentProvider;
    private Provider<CardsActivityComponent.Builder> cardsActivityProvider;
    private Provider<VerifyCodeFragmentSubcomponent.Builder> verifyCodeFragmentProvider;
    private Provider<RegistrationActivitySubcomponent.Builder> registrationActivityProvider;
    private Provider<RegisterFragmentComponent.Builder> registerFragmentProvider;
    private Provider<CardSettingsActivityComponent.Builder> cardSettingsActivityProvider;
    private Provider<RegisterFragmentComponent2.Builder> registerFragment2Provider;
    private Provider<FinancialOperationDetailsActivityComponent.Builder> financialOperationDetailsActivityProvider;
    private Provider<CardSettingsFragmentComponent.Builder> cardSettingsFragmentProvider;
    private Provider<MessagesActivitySubcomponent.Builder> messagesActivityProvider;
    private Provider<LimitsFragmentSubcomponent.Builder> limitsFragmentProvider;
    private Provider<SettingsActivitySubcomponent.Builder> settingsActivityProvider;
    private Provider<SoftLockFragmentSubcomponent.Builder> softLockFragmentProvider;
    private Provider<AuthSettingsActivitySubcomponent.Builder> authSettingsActivityProvider;
    private Provider<ChangePinFragmentSubcomponent.Builder> changePinFragmentProvider;
    private Provider<MainCardActivitySubcomponent.Builder> mainCardActivityProvider;
    private Provider<HardLockFragmentComponent.Builder> hardLockFragmentProvider;
    private Provider<BlikSettingsActivitySubcomponent.Builder> blikSettingsActivityProvider;
    private Provider<MessagesFragmentSubcomponent.Builder> messagesFragmentProvider;
    private Provider<SettingsBlikSoloActivityComponent.Builder> settingsBlikSoloActivityProvider;
    private Provider<MessageDetailsFragmentSubcomponent.Builder> messageDetailsFragmentProvider;
    private Provider<SettingsRulesActivitySubcomponent.Builder> settingsRulesActivityProvider;
    private Provider<BottomNavigationFragmentComponent.Builder> bottomNavigationFragmentProvider;
    private Provider<LimitsActivitySubcomponent.Builder> limitsActivityProvider;
    private Provider<FragmentSubcomponent.Builder> fragmentProvider;
    private Provider<HistoryActivitySubcomponent.Builder> historyActivityProvider;
    private Provider<BiometricAuthenticatorFragmentComponent.Builder> biometricAuthenticatorFragmentProvider;

    /**
     * Only reachable through AppComponentBuilder.build(), which has already checked that the
     * module is set.
     */
    private AppComponentImpl(AppComponentBuilder builder) {
        // Assigns every provider field. activityInjectorMap() and serviceInjectorMap() read these
        // fields, so they must not be called before this returns, or the maps would hold null
        // providers.
        initialize(builder);
    }

    /**
     * The only way to obtain a builder, since both constructors are private.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Builds a new dispatching injector, over a freshly built map, on every call. The provider
     * fields behind the map are shared, so two dispatchers from the same component hand out the
     * same factories.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }

    /**
     * Same pattern as activityInjector(), applied to the service map.
     */
    private DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectorMap());
    }

    /**
     * Maps each activity class to the provider of its injector factory. The dispatcher looks up an
     * instance by its own class, so an activity, or a subclass of one listed here, needs its own
     * entry to be injected through this map.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
        // The 39 passed to newMapBuilder matches the number of put calls below. Keep the two in
        // step when adding or removing an activity so the map is sized for its real contents.
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(39)
                .put(LauncherActivity.class, (Provider) launcherActivityProvider)
                .put(MainActivity.class, (Provider) mainActivityProvider)
                .put(RecoveryActivity.class, (Provider) recoveryActivityProvider)
                .put(LoginActivity.class, (Provider) loginActivityProvider)
                .put(CardsActivity.class, (Provider) cardsActivityProvider)
                .put(RegistrationActivity.class, (Provider) registrationActivityProvider)
                .put(CardSettingsActivity.class, (Provider) cardSettingsActivityProvider)
                .put(FinancialOperationDetailsActivity.class, (Provider) financialOperationDetailsActivityProvider)
                .put(MessagesActivity.class, (Provider) messagesActivityProvider)
                .put(SettingsActivity.class, (Provider) settingsActivityProvider)
                .put(AuthSettingsActivity.class, (Provider) authSettingsActivityProvider)
                .put(MainCardActivity.class, (Provider) mainCardActivityProvider)
                .put(com.landavia.planetmobile.android.settings.blik.BlikActivity.class, (Provider) blikSettingsActivityProvider)
                .put(com.landavia.planetmobile.android.settings.blik.BlikSoloActivity.class, (Provider) settingsBlikSoloActivityProvider)
                .put(com.landavia.planetmobile.android.settings.rules.RulesActivity.class, (Provider) settingsRulesActivityProvider)
                .put(LimitsActivity.class, (Provider) limitsActivityProvider)
                .put(HistoryActivity.class, (Provider) historyActivityProvider)
                .put(BlikTxnDetailsActivity.class, (Provider) blikTxnDetailsActivityProvider)
                .put(ContactActivity.class, (Provider) contactActivityProvider)
                .put(BlikActivity.class, (Provider) blikActivityProvider)
                .put(BlikSoloActivity.class, (Provider) blikSoloActivityProvider)
                .put(BlikCodeActivity.class, (Provider) blikCodeActivityProvider)
                .put(BlikEnrollmentActivity.class, (Provider) blikEnrollmentActivityProvider)
                .put(BlikChangeAccountActivity.class, (Provider) blikChangeAccountActivityProvider)
                .put(BlikAuthActivity.class, (Provider) blikAuthActivityProvider)
                .put(BlikAuthResultActivity.class, (Provider) blikAuthResultActivityProvider)
                .put(BlikTimeoutActivity.class, (Provider) blikTimeoutActivityProvider)
                .put(AppInfoActivity.class, (Provider) appInfoActivityProvider)
                .put(PinChangeActivity.class, (Provider) pinChangeActivityProvider)
                .put(DetachActivity.class, (Provider) detachActivityProvider)
                .put(OperationAuthenticationActivity.class, (Provider) operationAuthenticationActivityProvider)
                .put(BlikOperationAuthenticationActivity.class, (Provider) blikOperationAuthenticationActivityProvider)
                .put(AnalysisActivity.class, (Provider) analysisActivityProvider)
                .put(TerminalsActivity.class, (Provider) terminalsActivityProvider)
                .put(TutorialActivity.class, (Provider) tutorialActivityProvider)
                .put(RulesActivity.class, (Provider) rulesActivityProvider)
                .put(Auth3DSDetailsActivity.class, (Provider) auth3DSDetailsActivityProvider)
                .put(Auth3DSSummaryActivity.class, (Provider) auth3DSSummaryActivityProvider)
                .put(Auth3DSOperationAuthenticationActivity.class, (Provider) auth3DSOperationAuthenticationActivityProvider).build();
    }

    /**
     * Exactly one service can be injected: PlanetMobileFcmService. Any other service class has no
     * entry, so the dispatcher cannot inject it.
     */
    private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> serviceInjectorMap() {
        // Collections.singletonMap gives an immutable one-entry map. Adding a second service means
        // switching to a MapBuilder as in activityInjectorMap(), not adding to this map. The raw
        // cast carries the same unchecked builder-to-factory assumption as the activity map.
        return Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>singletonMap(PlanetMobileFcmService.class, (Provider) planetMobileFcmServiceProvider);
    }
}
