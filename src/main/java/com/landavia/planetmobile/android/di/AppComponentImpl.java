/*
 * Builds the app's object graph from a single DataModule and serves it through getters and through
 * Dagger Android injectors for activities, fragments and one service. AppComponentBuilder.build()
 * constructs the component, whose constructor runs initProviders to create every provider.
 * App-wide bindings are wrapped in DoubleCheck, so each is made once on first request; each screen
 * type gets a provider that hands out a fresh subcomponent builder.
 * inject(PlanetMobileApplication) stores the activity and service dispatchers on the application.
 * When a screen is injected, its builder is seeded and built, and inject reads the shared provider
 * fields at that moment.
 */
package com.landavia.planetmobile.android.di;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;

import com.landavia.planetmobile.android.AppComponents;
import com.landavia.planetmobile.android.AppComponentsFactory;
import com.landavia.planetmobile.android.ApplicationInjector;
import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.ButtonStyleFactory;
import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.activity.FragmentActivityInjectionHelper;
import com.landavia.planetmobile.android.activity.InjectionHelper;
import com.landavia.planetmobile.android.activity.LauncherActivity;
import com.landavia.planetmobile.android.activity.LauncherActivityInjector;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.activity.MainActivityInjector;
import com.landavia.planetmobile.android.analysis.AnalysisActivity;
import com.landavia.planetmobile.android.analysis.AnalysisActivityInjector;
import com.landavia.planetmobile.android.analysis.CardSelectionFragment;
import com.landavia.planetmobile.android.analysis.CardSelectionFragmentInjector;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.api.PlanetApiFactory;
import com.landavia.planetmobile.android.api2.ApiClient;
import com.landavia.planetmobile.android.api2.ApiClientFactory;
import com.landavia.planetmobile.android.auth.AuthFragment;
import com.landavia.planetmobile.android.auth.AuthFragmentFieldSetter;
import com.landavia.planetmobile.android.auth.LoginActivity;
import com.landavia.planetmobile.android.auth.LoginActivityFieldSetter;
import com.landavia.planetmobile.android.auth.LogoutManager;
import com.landavia.planetmobile.android.auth.OperationActivityFieldSetter;
import com.landavia.planetmobile.android.auth.OperationAuthenticationActivity;
import com.landavia.planetmobile.android.auth.VerifyCodeFieldSetter;
import com.landavia.planetmobile.android.auth.VerifyCodeFragment;
import com.landavia.planetmobile.android.auth.biometric.PinWithBiometricAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.fingerprint.BiometricAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.fingerprint.BiometricFragmentInjector;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintManagerFactory;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintManagerInjector;
import com.landavia.planetmobile.android.auth.pattern.PatternAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.pattern.PatternFragmentInjector;
import com.landavia.planetmobile.android.auth.pin.PinAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.pin.PinFragmentInjector;
import com.landavia.planetmobile.android.auth3ds.Auth3DSDetailsActivity;
import com.landavia.planetmobile.android.auth3ds.Auth3DSDetailsActivityInjector;
import com.landavia.planetmobile.android.auth3ds.Auth3DSOperationAuthenticationActivity;
import com.landavia.planetmobile.android.auth3ds.Auth3DSSummaryActivity;
import com.landavia.planetmobile.android.auth3ds.Auth3DSSummaryActivityInjector;
import com.landavia.planetmobile.android.blik.AbstractBlikAuthActivityFieldSetter;
import com.landavia.planetmobile.android.blik.ActiveCodeFragment;
import com.landavia.planetmobile.android.blik.ActiveCodeFragmentFieldSetter;
import com.landavia.planetmobile.android.blik.BlikActivity;
import com.landavia.planetmobile.android.blik.BlikAuthActivity;
import com.landavia.planetmobile.android.blik.BlikAuthActivityFieldSetter;
import com.landavia.planetmobile.android.blik.BlikAuthResultActivity;
import com.landavia.planetmobile.android.blik.BlikAuthResultActivityFieldSetter;
import com.landavia.planetmobile.android.blik.BlikChangeAccountActivity;
import com.landavia.planetmobile.android.blik.BlikChangeAccountActivityFieldSetter;
import com.landavia.planetmobile.android.blik.BlikCodeActivity;
import com.landavia.planetmobile.android.blik.BlikCodeActivityFieldSetter;
import com.landavia.planetmobile.android.blik.BlikEnrollmentActivity;
import com.landavia.planetmobile.android.blik.BlikEnrollmentActivityFieldSetter;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.blik.BlikOperationAuthenticationActivity;
import com.landavia.planetmobile.android.blik.BlikOperationAuthenticationActivityFieldSetter;
import com.landavia.planetmobile.android.blik.BlikSoloActivity;
import com.landavia.planetmobile.android.blik.BlikSoloActivityFieldSetter;
import com.landavia.planetmobile.android.blik.BlikTimeoutActivity;
import com.landavia.planetmobile.android.blik.BlikTimeoutActivityFieldSetter;
import com.landavia.planetmobile.android.blik.CarouselFragment;
import com.landavia.planetmobile.android.blik.CarouselFragmentFieldSetter;
import com.landavia.planetmobile.android.blik.p1.BlikStatusStringMap;
import com.landavia.planetmobile.android.blik.p1.BlikTxnTypeStringMap;
import com.landavia.planetmobile.android.cards.CardCarouselFragment;
import com.landavia.planetmobile.android.cards.CardCarouselFragmentInjector;
import com.landavia.planetmobile.android.cards.CardHistoryFragment;
import com.landavia.planetmobile.android.cards.CardHistoryFragmentInjector;
import com.landavia.planetmobile.android.cards.CardNotActivatedFragment;
import com.landavia.planetmobile.android.cards.CardNotActivatedFragmentInjector;
import com.landavia.planetmobile.android.cards.CardSettingsActivity;
import com.landavia.planetmobile.android.cards.CardSettingsActivityInjector;
import com.landavia.planetmobile.android.cards.CardSettingsFragment;
import com.landavia.planetmobile.android.cards.CardSettingsFragmentInjector;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.cards.CardsActivitySetters;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.FinancialOperationDetailsActivity;
import com.landavia.planetmobile.android.cards.FinancialOperationDetailsActivitySetters;
import com.landavia.planetmobile.android.cards.TransactionHistoryCache;
import com.landavia.planetmobile.android.cards.n2.contactless.ContactlessSwitcher;
import com.landavia.planetmobile.android.cards.n2.contactless.ContactlessSwitcherFactory;
import com.landavia.planetmobile.android.cards.settings.limits.LimitTypeFormatter;
import com.landavia.planetmobile.android.cards.settings.limits.LimitsFragment;
import com.landavia.planetmobile.android.cards.settings.limits.LimitsFragmentInjector;
import com.landavia.planetmobile.android.cards.settings.lock.HardLockFragment;
import com.landavia.planetmobile.android.cards.settings.lock.HardLockFragmentInjector;
import com.landavia.planetmobile.android.cards.settings.lock.SoftLockFragment;
import com.landavia.planetmobile.android.cards.settings.lock.SoftLockFragmentInjector;
import com.landavia.planetmobile.android.cards.settings.mobilepayment.MobilePaymentFragment;
import com.landavia.planetmobile.android.cards.settings.mobilepayment.MobilePaymentFragmentFieldSetter;
import com.landavia.planetmobile.android.cards.settings.pin.ChangePinFragment;
import com.landavia.planetmobile.android.cards.settings.pin.ChangePinFragmentFieldSetter;
import com.landavia.planetmobile.android.contact.ContactActivity;
import com.landavia.planetmobile.android.contact.ContactActivity_MembersInjector;
import com.landavia.planetmobile.android.database.MessageDao;
import com.landavia.planetmobile.android.database.PlanetMobileDatabase;
import com.landavia.planetmobile.android.di2.ActiveCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.AnalysisActivitySubcomponent;
import com.landavia.planetmobile.android.di2.AppDependencyFactory;
import com.landavia.planetmobile.android.di2.AppInfoActivitySubcomponent;
import com.landavia.planetmobile.android.di2.Auth3DSDetailsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.Auth3DSOperationAuthenticationActivitySubcomponent;
import com.landavia.planetmobile.android.di2.Auth3DSSummaryActivitySubcomponent;
import com.landavia.planetmobile.android.di2.AuthFragmentComponent;
import com.landavia.planetmobile.android.di2.AuthSettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BiometricAuthenticatorFragmentComponent;
import com.landavia.planetmobile.android.di2.BlikActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikAuthActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikAuthResultActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikChangeAccountActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikCodeActivityComponent;
import com.landavia.planetmobile.android.di2.BlikControllerFactory;
import com.landavia.planetmobile.android.di2.BlikEnrollmentActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikHistoryPresenterFactory;
import com.landavia.planetmobile.android.di2.BlikOperationAuthenticationActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikPaymentErrorHandlerFactory;
import com.landavia.planetmobile.android.di2.BlikPaymentListenerFactory;
import com.landavia.planetmobile.android.di2.BlikSettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikSoloActivityComponent;
import com.landavia.planetmobile.android.di2.BlikTimeoutActivityComponent;
import com.landavia.planetmobile.android.di2.BlikTxnDetailsActivityComponent;
import com.landavia.planetmobile.android.di2.BottomNavigationFragmentComponent;
import com.landavia.planetmobile.android.di2.CardCarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.CardHistoryFragmentComponent;
import com.landavia.planetmobile.android.di2.CardLimitsManagerFactory;
import com.landavia.planetmobile.android.di2.CardNotActivatedFragmentComponent;
import com.landavia.planetmobile.android.di2.CardRepositoryFactory;
import com.landavia.planetmobile.android.di2.CardSelectionFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSettingsActivityComponent;
import com.landavia.planetmobile.android.di2.CardSettingsFragmentComponent;
import com.landavia.planetmobile.android.di2.CardsActivityComponent;
import com.landavia.planetmobile.android.di2.CardsRepositoryFactory;
import com.landavia.planetmobile.android.di2.CarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.ChangePinFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.ContactActivityComponent;
import com.landavia.planetmobile.android.di2.ContactFragmentComponent;
import com.landavia.planetmobile.android.di2.ContextFactory;
import com.landavia.planetmobile.android.di2.DataModule;
import com.landavia.planetmobile.android.di2.DetachActivityComponent;
import com.landavia.planetmobile.android.di2.ExpiredCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.FcmHandlerFactory;
import com.landavia.planetmobile.android.di2.FinancialOperationDetailsActivityComponent;
import com.landavia.planetmobile.android.di2.HardLockFragmentComponent;
import com.landavia.planetmobile.android.di2.HistoryActivitySubcomponent;
import com.landavia.planetmobile.android.di2.KeyguardManagerFactory;
import com.landavia.planetmobile.android.di2.LauncherActivityComponent;
import com.landavia.planetmobile.android.di2.LimitsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.LimitsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.LocalizationStoreFactory;
import com.landavia.planetmobile.android.di2.LoginActivityComponent;
import com.landavia.planetmobile.android.di2.MainActivitySubcomponent;
import com.landavia.planetmobile.android.di2.MainCardActivitySubcomponent;
import com.landavia.planetmobile.android.di2.MessageDetailsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessageDetailsRepositoryFactory;
import com.landavia.planetmobile.android.di2.MessagesActivitySubcomponent;
import com.landavia.planetmobile.android.di2.MessagesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessagesRepositoryFactory;
import com.landavia.planetmobile.android.di2.MethodSelectionFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MobilePaymentFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.OperationAuthenticationActivitySubcomponent;
import com.landavia.planetmobile.android.di2.PatternAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinChangeActivitySubcomponent;
import com.landavia.planetmobile.android.di2.PinWithBiometricAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PlanetMobileDaoFactory;
import com.landavia.planetmobile.android.di2.PlanetMobileDatabaseFactory;
import com.landavia.planetmobile.android.di2.PlanetMobileFcmServiceSubcomponent;
import com.landavia.planetmobile.android.di2.PreferencesFactory;
import com.landavia.planetmobile.android.di2.PushNotificationHandlerFactory;
import com.landavia.planetmobile.android.di2.RecoveryActivitySubcomponent;
import com.landavia.planetmobile.android.di2.RegisterFragmentComponent;
import com.landavia.planetmobile.android.di2.RegistrationActivitySubcomponent;
import com.landavia.planetmobile.android.di2.RulesActivitySubcomponent;
import com.landavia.planetmobile.android.di2.RulesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.SettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.SettingsBlikSoloActivityComponent;
import com.landavia.planetmobile.android.di2.SettingsRulesActivitySubcomponent;
import com.landavia.planetmobile.android.di2.SharedPreferencesFactory;
import com.landavia.planetmobile.android.di2.SoftLockFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.TerminalsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.ThemeFactory;
import com.landavia.planetmobile.android.di2.ThemeProviderFactory;
import com.landavia.planetmobile.android.di2.TutorialActivitySubcomponent;
import com.landavia.planetmobile.android.di2.VerifyCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.fcm.FcmServiceInjector;
import com.landavia.planetmobile.android.fcm.FcmTokenRegistrar;
import com.landavia.planetmobile.android.fcm.PlanetMobileFcmService;
import com.landavia.planetmobile.android.fcm.PushProcessorRouter;
import com.landavia.planetmobile.android.messages.MessageDetailsFragment;
import com.landavia.planetmobile.android.messages.MessageDetailsInjector;
import com.landavia.planetmobile.android.messages.MessageManager;
import com.landavia.planetmobile.android.messages.MessageSyncManager;
import com.landavia.planetmobile.android.messages.MessagesActivity;
import com.landavia.planetmobile.android.messages.MessagesActivityInjector;
import com.landavia.planetmobile.android.messages.MessagesFragment;
import com.landavia.planetmobile.android.messages.MessagesFragmentInjector;
import com.landavia.planetmobile.android.navigation.BottomNavigationFragment;
import com.landavia.planetmobile.android.navigation.BottomNavigationInjector;
import com.landavia.planetmobile.android.recovery.ContactFragment;
import com.landavia.planetmobile.android.recovery.ContactFragmentInjector;
import com.landavia.planetmobile.android.recovery.MethodSelectionFragment;
import com.landavia.planetmobile.android.recovery.MethodSelectionFragmentInjector;
import com.landavia.planetmobile.android.recovery.RecoveryActivity;
import com.landavia.planetmobile.android.registration.RegisterFragment;
import com.landavia.planetmobile.android.registration.RegisterFragmentInjector;
import com.landavia.planetmobile.android.registration.RegistrationActivity;
import com.landavia.planetmobile.android.registration.RulesFragment;
import com.landavia.planetmobile.android.registration.RulesFragmentInjector;
import com.landavia.planetmobile.android.rules.RulesActivity;
import com.landavia.planetmobile.android.rules.RulesActivityInjector;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.rules2.RulesRepositoryFactory;
import com.landavia.planetmobile.android.settings.SettingsActivity;
import com.landavia.planetmobile.android.settings.SettingsActivityInjector;
import com.landavia.planetmobile.android.settings.appversion.AppInfoActivity;
import com.landavia.planetmobile.android.settings.appversion.AppInfoActivityAccessor;
import com.landavia.planetmobile.android.settings.auth.AuthSettingsActivity;
import com.landavia.planetmobile.android.settings.auth.AuthSettingsActivityAccessor;
import com.landavia.planetmobile.android.settings.blik.BlikActivityFieldSetter;
import com.landavia.planetmobile.android.settings.blik.history.BlikHistoryCache;
import com.landavia.planetmobile.android.settings.blik.history.BlikTxnDetailsActivity;
import com.landavia.planetmobile.android.settings.blik.history.BlikTxnDetailsActivityInjector;
import com.landavia.planetmobile.android.settings.blik.history.HistoryActivity;
import com.landavia.planetmobile.android.settings.blik.history.HistoryActivityInjector;
import com.landavia.planetmobile.android.settings.blik.limits.LimitsActivity;
import com.landavia.planetmobile.android.settings.blik.limits.LimitsActivityInjector;
import com.landavia.planetmobile.android.settings.detach.DetachActivity;
import com.landavia.planetmobile.android.settings.detach.DetachActivityInjector;
import com.landavia.planetmobile.android.settings.maincard.MainCardActivity;
import com.landavia.planetmobile.android.settings.maincard.MainCardActivityInjector;
import com.landavia.planetmobile.android.settings.pinchange.PinChangeActivity;
import com.landavia.planetmobile.android.settings.pinchange.PinChangeInjector;
import com.landavia.planetmobile.android.terminals.TerminalsActivity;
import com.landavia.planetmobile.android.terminals.TerminalsActivityAccessor;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.theme.ThemeManager;
import com.landavia.planetmobile.android.tutorial.TutorialActivity;
import com.landavia.planetmobile.android.util.LazyProfileLoader;
import com.landavia.planetmobile.android.wallet.WalletManager;
import com.landavia.planetmobile.android.wallet.WalletManagerFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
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
     * <p>
     * This builder is static so it can exist before any component does. Its constructor is private,
     * so only code inside AppComponentImpl can create one.
     */
    public static final class AppComponentBuilder {

        /**
         * Stays null until dataModule(...) runs. build() reads only this field, and the component
         * constructor reads it again as builder.module, passing it to nearly every factory in
         * initProviders.
         */
        private DataModule module;

        /**
         * Leaves the module null, so a call to dataModule(...) must come before build() can
         * succeed; AppComponentImpl.builder() is the only caller.
         */
        private AppComponentBuilder() {
        }

        /**
         * Creates a new component on every call, and each runs its own initProviders with new
         * DoubleCheck wrappers. Two build() calls on one builder therefore give two independent
         * graphs. They share the same DataModule object but hold separate singletons, so for
         * example two distinct PlanetApi instances.
         */
        public AppComponent build() {
            // Set by dataModule(...) after a null check, so a null here means dataModule was never
            // called on this builder. The exception names DataModule's canonical class name
            // followed by " must be set".
            if (module == null) {
                throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
            }
            // The constructor hands the builder straight to initProviders and stores no reference
            // to it, so the builder can be dropped once build() returns.
            return new AppComponentImpl(this);
        }

        /**
         * Returns this so calls can be chained before build(). A second call replaces the module
         * set earlier.
         * <p>
         * Returns this so the call can be chained straight into build(). A second call replaces the
         * module stored earlier.
         */
        public AppComponentBuilder dataModule(DataModule module) {
            // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null
            // never reaches the field. That leaves build()'s own check to catch only the case
            // where this method was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * The provider and module fields are not final. They are filled in during initialize(builder),
     * and the injector maps below read them when those methods are called.
     *
     * Module instances are kept next to the providers, so there is one instance of each module per
     * component.
     *
     * Same module that initProviders receives through the builder; methods below call its provide
     * methods directly.
     *
     * The module objects are used directly, without a Provider wrapper. ThemeFactory and
     * SharedPreferencesFactory receive applicationModule on each call.
     *
     * Passed straight to SharedPreferencesFactory.providePreferences whenever Login or Launcher is
     * injected.
     */
    private DataModule applicationModule;
    /**
     * Assigned inside the first statement of initProviders, as part of building the ApiClient
     * provider, and not wrapped in DoubleCheck. ApiClientFactory, WalletManagerFactory,
     * RulesRepositoryFactory and AppComponentsFactory all receive this same ContextFactory object.
     * The getters and injectors do not use it; they call the static ContextFactory.provideContext
     * with applicationModule.
     */
    private ContextFactory contextProvider;
    /**
     * Not wrapped in DoubleCheck. initProviders passes this one SharedPreferencesFactory object to
     * RulesRepositoryFactory and ThemeProviderFactory. The injection code instead calls the static
     * SharedPreferencesFactory.providePreferences with applicationModule each time it needs
     * preferences, so those calls do not go through this field.
     */
    private SharedPreferencesFactory sharedPreferencesProvider;
    /**
     * App-wide bindings that initProviders wraps in DoubleCheck hold one instance per component once
     * first requested.
     *
     * These providers are shared by every nested component. Each injection calls get() at that
     * moment, so a provider that is still null makes inject throw NullPointerException, and any
     * reuse of instances is decided by the provider, not by this class.
     *
     * These fields are shared by all activity subcomponents below. Reassigning one changes what
     * every later injection receives.
     *
     * These provider fields are not final and are set outside the constructors shown here.
     * Components read them only when they inject, not when they are built. Every field used by an
     * inject method or a fragment map must therefore be assigned before the first injection, or that
     * injection fails with a NullPointerException.
     */
    private Provider<PushProcessorRouter> pushProcessorRouterProvider;
    /**
     * Built from ButtonStyleFactory.getInstance() with no DataModule argument, the only app-wide
     * binding here that ignores the module. DoubleCheck still holds one ButtonStyle per component.
     * Setters named presenter, colors, theme, prefs, content listener, code presenter and settings
     * store all receive that same object.
     */
    private Provider<ButtonStyle> buttonStyleProvider;
    /**
     * Filled by CardRepositoryFactory from the module. CardsActivity and CardHistoryFragment both
     * read it, so within one component they hold the same cache object.
     */
    private Provider<TransactionHistoryCache> transactionHistoryCacheProvider;
    /**
     * Made from the module plus planetApiProvider, so initProviders must assign it after
     * planetApiProvider. SettingsActivity, FinancialOperationDetailsActivity and
     * CardSettingsActivity receive its single instance, each through a differently named setter.
     */
    private Provider<LazyProfileLoader> lazyProfileLoaderProvider;
    /**
     * Only HistoryActivity's injection reads this binding. Because it is a component singleton,
     * the cache object outlives any one HistoryActivity and is shared by all of them.
     */
    private Provider<BlikHistoryCache> blikHistoryCacheProvider;
    /**
     * Depends only on planetApiProvider. CardSettingsFragment is the only consumer in this class,
     * receiving it as its contactless updater.
     */
    private Provider<ContactlessSwitcher> contactlessSwitcherProvider;
    /**
     * Created from contextProvider and cardsRepositoryProvider, so both must be assigned first.
     * CardsActivity, MobilePaymentFragment (as token status observer) and the AppComponents
     * aggregate share the one instance.
     */
    private Provider<WalletManager> walletManagerProvider;
    /**
     * One BlikManager per component. Most BLIK screens, the bottom navigation fragment, the
     * settings screens and LoginActivity receive it, so any state held in it is the same object
     * across all of them.
     */
    private Provider<BlikManager> blikManagerProvider;
    /**
     * Built from planetApiProvider, contextProvider and the SharedPreferencesFactory. Setters
     * named error handler, auth store, startup tasks, state holder, document provider, presenter
     * and settings store all receive this same RulesRepository.
     */
    private Provider<RulesRepository> rulesRepositoryProvider;
    /**
     * initProviders also keeps this provider in a local named pushNotificationHandler and passes
     * it to AppComponentsFactory. The registrar given to RegisterFragment and to the FCM service
     * therefore comes from the provider that AppComponents was given.
     */
    private Provider<FcmTokenRegistrar> fcmTokenRegistrarProvider;
    /**
     * Combines the ApiClient provider with the instance id store. It is the most widely shared
     * binding, handed to setters named account, presenter, service, repository, storage, balance
     * loader and more, and returned by getPlanetApi().
     */
    private Provider<PlanetApi> planetApiProvider;
    /**
     * Read only through getAppComponents(). Its factory takes eight providers, and DoubleCheck
     * keeps the first AppComponents it produces.
     */
    private Provider<AppComponents> appComponentsProvider;
    /**
     * Created by AppDependencyFactory from the module. It feeds PlanetApi and ThemeManager
     * creation, is returned by getSession(), and is also set on LauncherActivity, RegisterFragment
     * and Auth3DSDetailsActivity.
     */
    private Provider<InstanceIdStore> instanceIdStoreProvider;
    /**
     * Needs the module, cards, PlanetApi, instance id store and SharedPreferencesFactory.
     * LauncherActivity receives the ThemeManager itself, while getTheme() passes it to
     * ThemeFactory to obtain a Theme on each call.
     */
    private Provider<ThemeManager> themeManagerProvider;
    /**
     * Returned as is by getNetwork(). PlanetApi and AppComponents were both built over this same
     * DoubleCheck provider, so they see the same ApiClient.
     */
    private Provider<ApiClient> apiClientProvider;
    /**
     * Only messageDaoProvider is built from this provider; no getter or injector in this class
     * reads it directly.
     */
    private Provider<PlanetMobileDatabase> databaseProvider;
    /**
     * Read by nearly every card screen, several auth and settings screens, and getCards().
     * WalletManager, ThemeManager and AppComponents are also built over it, so all of them work on
     * one repository object.
     */
    private Provider<CardsRepository> cardsRepositoryProvider;
    /**
     * Returned by getMessageDao(). It is built from databaseProvider, so initProviders assigns it
     * right after that field.
     */
    private Provider<MessageDao> messageDaoProvider;
    /**
     * Provided by MessagesRepositoryFactory. The messages screens, the bottom navigation fragment
     * and MainActivity all receive this instance, and getMessages() returns it too.
     */
    private Provider<MessageManager> messageManagerProvider;
    /**
     * Read only by BlikAuthResultActivity's injection, where it is passed to setResultHandler.
     */
    private Provider<BlikStatusStringMap> blikStatusStringMapProvider;
    /**
     * MessagesFragment receives it as its loader, and AppComponentsFactory takes this provider as
     * its first argument.
     */
    private Provider<MessageSyncManager> messageSyncManagerProvider;
    /**
     * Set on the BLIK auth, auth result, timeout and transaction details screens, under error
     * handler and listener setter names, and returned by getBlikTxnTypeStringMap().
     */
    private Provider<BlikTxnTypeStringMap> blikTxnTypeStringMapProvider;
    /**
     * LimitsFragment and getLimitTypeFormatter() both use this binding, so they see the same
     * LimitTypeFormatter.
     */
    private Provider<LimitTypeFormatter> limitTypeFormatterProvider;
    /**
     * Builder providers for activity, fragment and service subcomponents. They hold no state, and
     * each get() returns a fresh builder.
     *
     * These hold providers of subcomponent builders, one per screen type. A screen's components
     * are built through these builders.
     */
    private Provider<BlikTxnDetailsActivityComponent.Builder> blikTxnDetailsActivityProvider;
    private Provider<ContactActivityComponent.Builder> contactActivityProvider;
    private Provider<BlikActivitySubcomponent.Builder> blikActivityProvider;
    private Provider<BlikSoloActivityComponent.Builder> blikSoloActivityProvider;
    private Provider<BlikCodeActivityComponent.Builder> blikCodeActivityProvider;
    private Provider<BlikEnrollmentActivitySubcomponent.Builder> blikEnrollmentActivityProvider;
    private Provider<BlikChangeAccountActivitySubcomponent.Builder> blikChangeAccountActivityProvider;
    private Provider<BlikAuthActivitySubcomponent.Builder> blikAuthActivityProvider;
    private Provider<BlikAuthResultActivitySubcomponent.Builder> blikAuthResultActivityProvider;
    /**
     * Hands out BlikTimeoutSubcomponentBuilder objects. The builder class names in this group do
     * not always mirror the interface names, so follow the assignment in initProviders to see
     * which builder a field yields.
     */
    private Provider<BlikTimeoutActivityComponent.Builder> blikTimeoutActivityProvider;
    private Provider<AppInfoActivitySubcomponent.Builder> appInfoActivityProvider;
    private Provider<PinChangeActivitySubcomponent.Builder> pinChangeActivityProvider;
    private Provider<DetachActivityComponent.Builder> detachActivityProvider;
    private Provider<OperationAuthenticationActivitySubcomponent.Builder> operationAuthenticationActivityProvider;
    private Provider<BlikOperationAuthenticationActivitySubcomponent.Builder> blikOperationAuthenticationActivityProvider;
    private Provider<AnalysisActivitySubcomponent.Builder> analysisActivityProvider;
    private Provider<TerminalsActivitySubcomponent.Builder> terminalsActivityProvider;
    private Provider<TutorialActivitySubcomponent.Builder> tutorialActivityProvider;
    private Provider<RulesActivitySubcomponent.Builder> rulesActivityProvider;
    private Provider<Auth3DSDetailsActivitySubcomponent.Builder> auth3DSDetailsActivityProvider;
    private Provider<Auth3DSSummaryActivitySubcomponent.Builder> auth3DSSummaryActivityProvider;
    private Provider<Auth3DSOperationAuthenticationActivitySubcomponent.Builder> auth3DSOperationAuthenticationActivityProvider;
    /**
     * The only builder provider placed in the service map instead of an activity or fragment map.
     */
    private Provider<PlanetMobileFcmServiceSubcomponent.Builder> planetMobileFcmServiceProvider;
    private Provider<LauncherActivityComponent.Builder> launcherActivityProvider;
    private Provider<MainActivitySubcomponent.Builder> mainActivityProvider;
    private Provider<RecoveryActivitySubcomponent.Builder> recoveryActivityProvider;
    private Provider<LoginActivityComponent.Builder> loginActivityProvider;
    private Provider<CardsActivityComponent.Builder> cardsActivityProvider;
    private Provider<RegistrationActivitySubcomponent.Builder> registrationActivityProvider;
    private Provider<CardSettingsActivityComponent.Builder> cardSettingsActivityProvider;
    private Provider<FinancialOperationDetailsActivityComponent.Builder> financialOperationDetailsActivityProvider;
    private Provider<MessagesActivitySubcomponent.Builder> messagesActivityProvider;
    private Provider<SettingsActivitySubcomponent.Builder> settingsActivityProvider;
    private Provider<AuthSettingsActivitySubcomponent.Builder> authSettingsActivityProvider;
    private Provider<MainCardActivitySubcomponent.Builder> mainCardActivityProvider;
    /**
     * Keyed in the activity map under the settings.blik BlikActivity class. blikActivityProvider
     * serves the blik package class of the same simple name, and the two Class objects are
     * distinct map keys.
     */
    private Provider<BlikSettingsActivitySubcomponent.Builder> blikSettingsActivityProvider;
    /**
     * Serves the settings.blik BlikSoloActivity; blikSoloActivityProvider serves the blik package
     * class of the same simple name.
     */
    private Provider<SettingsBlikSoloActivityComponent.Builder> settingsBlikSoloActivityProvider;
    /**
     * Serves the settings.rules RulesActivity. rulesActivityProvider serves the imported rules
     * package RulesActivity, and both are separate entries in the activity map.
     */
    private Provider<SettingsRulesActivitySubcomponent.Builder> settingsRulesActivityProvider;
    private Provider<LimitsActivitySubcomponent.Builder> limitsActivityProvider;
    private Provider<HistoryActivitySubcomponent.Builder> historyActivityProvider;
    /**
     * First of the fragment builder providers. These appear in no map built directly by the
     * component; they are read into a fragment map each time an activity that hosts a dispatcher
     * is injected.
     */
    private Provider<PinWithBiometricAuthenticatorFragmentSubcomponent.Builder> pinWithBiometricAuthenticatorFragmentProvider;
    private Provider<MobilePaymentFragmentSubcomponent.Builder> mobilePaymentFragmentProvider;
    private Provider<PatternAuthenticatorFragmentSubcomponent.Builder> patternAuthenticatorFragmentProvider;
    private Provider<CardSelectionFragmentComponent.Builder> cardSelectionFragmentProvider;
    private Provider<CardNotActivatedFragmentComponent.Builder> cardNotActivatedFragmentProvider;
    /**
     * Registered in every fragment map under the nested class
     * BlikCodeActivity.ExpiredCodeFragment.
     */
    private Provider<ExpiredCodeFragmentSubcomponent.Builder> expiredCodeFragmentProvider;
    private Provider<ActiveCodeFragmentSubcomponent.Builder> activeCodeFragmentProvider;
    private Provider<CarouselFragmentComponent.Builder> carouselFragmentProvider;
    private Provider<CardCarouselFragmentComponent.Builder> cardCarouselFragmentProvider;
    private Provider<CardHistoryFragmentComponent.Builder> cardHistoryFragmentProvider;
    private Provider<MethodSelectionFragmentSubcomponent.Builder> methodSelectionFragmentProvider;
    private Provider<ContactFragmentComponent.Builder> contactFragmentProvider;
    private Provider<RulesFragmentSubcomponent.Builder> rulesFragmentProvider;
    private Provider<VerifyCodeFragmentSubcomponent.Builder> verifyCodeFragmentProvider;
    private Provider<RegisterFragmentComponent.Builder> registerFragmentProvider;
    private Provider<AuthFragmentComponent.Builder> authFragmentProvider;
    private Provider<CardSettingsFragmentComponent.Builder> cardSettingsFragmentProvider;
    private Provider<LimitsFragmentSubcomponent.Builder> limitsFragmentProvider;
    private Provider<SoftLockFragmentSubcomponent.Builder> softLockFragmentProvider;
    private Provider<ChangePinFragmentSubcomponent.Builder> changePinFragmentProvider;
    private Provider<HardLockFragmentComponent.Builder> hardLockFragmentProvider;
    private Provider<MessagesFragmentSubcomponent.Builder> messagesFragmentProvider;
    private Provider<MessageDetailsFragmentSubcomponent.Builder> messageDetailsFragmentProvider;
    private Provider<BottomNavigationFragmentComponent.Builder> bottomNavigationFragmentProvider;
    private Provider<PinAuthenticatorFragmentSubcomponent.Builder> pinAuthenticatorFragmentProvider;
    private Provider<BiometricAuthenticatorFragmentComponent.Builder> biometricAuthenticatorFragmentProvider;

    /**
     * Private, reached only from AppComponentBuilder.build(). All wiring finishes here before the
     * object is returned, so every getter and inject method below finds its provider fields
     * already set.
     */
    private AppComponentImpl(AppComponentBuilder builder) {
        initProviders(builder);
    }

    /**
     * Each call returns a new, empty builder; dataModule(...) must be called on it before build().
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Creates a new DispatchingAndroidInjector over a freshly built map on each call. Only
     * injectApplicationComponents calls it, so one dispatcher is made per injected application.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        // DispatchingAndroidInjector looks up the runtime class of an activity in this map and
        // gets a builder from the provider. It seeds the builder with the activity, builds it and
        // calls inject. An activity class with no entry makes inject throw
        // IllegalArgumentException.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }

    /**
     * Same pattern as activityInjector, over the one-entry service map; only
     * injectApplicationComponents calls it.
     */
    private DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectorMap());
    }

    /**
     * Keys are the 39 activity classes this component can inject, and the size passed to
     * newMapBuilder matches that count. Each value is read from its provider field when this
     * method runs, so the map has to be built after initProviders has finished. Three pairs of
     * activities share simple names across packages; their Class objects differ, so every pair
     * gets two entries.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
        // The raw (Provider) casts are needed because Provider<SomeComponent.Builder> is not a
        // subtype of Provider<AndroidInjector.Factory<? extends Activity>> under Java generics. At
        // runtime each value is expected to return a builder that acts as that activity's injector
        // factory.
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
     * Collections.singletonMap returns an immutable one-entry map, so PlanetMobileFcmService is
     * the only service the service dispatcher can inject. Any other service class passed to it
     * fails the lookup.
     */
    private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> serviceInjectorMap() {
        return Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>singletonMap(PlanetMobileFcmService.class, (Provider) planetMobileFcmServiceProvider);
    }
  
  // Wires the module bindings and the builders of the activity, fragment and service subcomponents.
  private void initProviders(AppComponentBuilder builder) {
    // The nested assignment stores the context provider in contextProvider in the same expression
    // that builds the ApiClient provider, so ApiClientFactory and every later factory share one
    // ContextFactory. DoubleCheck makes the ApiClient a single instance per component, created on
    // the first get() and returned to every later caller, even across threads.
    this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(this.contextProvider = ContextFactory.create(builder.module)));
    // The raw local is a second reference to the same DoubleCheck provider stored in
    // instanceIdStoreProvider, used as an argument on the next line.
    Provider instanceIdStore = this.instanceIdStoreProvider = DoubleCheck.provider(AppDependencyFactory.create(builder.module));
    // Must follow the two lines above because PlanetApiFactory.create receives the ApiClient and
    // instance id providers. Moving it above them would hand the factory null instead of a
    // provider.
    this.planetApiProvider = DoubleCheck.provider(PlanetApiFactory.create(this.apiClientProvider, instanceIdStore));
    // Depends only on the module, so its own position is free. WalletManager, ThemeManager and
    // AppComponents below all take this provider, so they must stay after it.
    this.cardsRepositoryProvider = DoubleCheck.provider(CardsRepositoryFactory.create(builder.module));
    // MessagesRepositoryFactory fills the MessageManager binding. Factory names in this method do
    // not always match the types they produce, so the field type is the guide.
    this.messageManagerProvider = DoubleCheck.provider(MessagesRepositoryFactory.create(builder.module));
    // MessageDetailsRepositoryFactory fills messageSyncManagerProvider, which AppComponentsFactory
    // receives further down.
    this.messageSyncManagerProvider = DoubleCheck.provider(MessageDetailsRepositoryFactory.create(builder.module));
    // CardLimitsManagerFactory supplies the LimitTypeFormatter binding from the module alone.
    this.limitTypeFormatterProvider = DoubleCheck.provider(CardLimitsManagerFactory.create(builder.module));
    // Assigned in the middle of initProviders, but nothing inside initProviders reads this field.
    // Only methods that run after construction read it, such as getPreferences, getLogoutManager,
    // getTheme and the inject helpers, so its position here is free.
    this.applicationModule = builder.module;
    // From here to the FCM service entry, each builder provider is an anonymous class whose get()
    // returns a new builder every time, so two screens never share one seeded builder. Creating
    // these providers reads no other field, so their order among the DoubleCheck bindings does not
    // matter.
    this.launcherActivityProvider = new Provider<LauncherActivityComponent.Builder>() {
        @Override
        public LauncherActivityComponent.Builder get() {
          // The builder classes are inner, not static, so the component each one builds can read
          // this component's provider fields. A fresh builder per call is needed because
          // seedInstance overwrites the one instance a builder holds.
          return new LauncherActivitySubcomponentBuilder();
        }
      };
    this.recoveryActivityProvider = new Provider<RecoveryActivitySubcomponent.Builder>() {
        @Override
        public RecoveryActivitySubcomponent.Builder get() {
          // Paired with RecoveryActivity in the activity map; the component built from this
          // builder sets only a fragment dispatcher on the activity.
          return new RecoveryActivitySubcomponentBuilder();
        }
      };
    this.mainActivityProvider = new Provider<MainActivitySubcomponent.Builder>() {
        @Override
        public MainActivitySubcomponent.Builder get() {
          // MainActivity's builder. Its component uses InjectionHelper rather than
          // FragmentActivityInjectionHelper to set the dispatcher.
          return new MainActivitySubcomponentBuilder();
        }
      };
    this.loginActivityProvider = new Provider<LoginActivityComponent.Builder>() {
        @Override
        public LoginActivityComponent.Builder get() {
          // LoginActivityComponent is the interface, LoginActivitySubcomponentBuilder the class;
          // the naming suffixes differ between the two in many entries here.
          return new LoginActivitySubcomponentBuilder();
        }
      };
    this.cardsActivityProvider = new Provider<CardsActivityComponent.Builder>() {
        @Override
        public CardsActivityComponent.Builder get() {
          // Builds CardsActivityComponentImpl, which reads five app-wide bindings plus a theme
          // from getTheme() on each injection.
          return new CardsActivityComponentBuilder();
        }
      };
    this.registrationActivityProvider = new Provider<RegistrationActivitySubcomponent.Builder>() {
        @Override
        public RegistrationActivitySubcomponent.Builder get() {
          return new RegistrationActivitySubcomponentBuilder();
        }
      };
    this.cardSettingsActivityProvider = new Provider<CardSettingsActivityComponent.Builder>() {
        @Override
        public CardSettingsActivityComponent.Builder get() {
          return new CardSettingsActivityComponentBuilder();
        }
      };
    this.financialOperationDetailsActivityProvider = new Provider<FinancialOperationDetailsActivityComponent.Builder>() {
        @Override
        public FinancialOperationDetailsActivityComponent.Builder get() {
          // FinancialOperationDetailsActivity's builder; its component hands the activity the
          // CardsRepository and the LazyProfileLoader.
          return new FinancialOperationDetailsActivityComponentBuilder();
        }
      };
    this.messagesActivityProvider = new Provider<MessagesActivitySubcomponent.Builder>() {
        @Override
        public MessagesActivitySubcomponent.Builder get() {
          return new MessagesActivitySubcomponentBuilder();
        }
      };
    this.settingsActivityProvider = new Provider<SettingsActivitySubcomponent.Builder>() {
        @Override
        public SettingsActivitySubcomponent.Builder get() {
          return new SettingsActivitySubcomponentBuilder();
        }
      };
    this.authSettingsActivityProvider = new Provider<AuthSettingsActivitySubcomponent.Builder>() {
        @Override
        public AuthSettingsActivitySubcomponent.Builder get() {
          return new AuthSettingsActivitySubcomponentBuilder();
        }
      };
    this.mainCardActivityProvider = new Provider<MainCardActivitySubcomponent.Builder>() {
        @Override
        public MainCardActivitySubcomponent.Builder get() {
          return new MainCardActivitySubcomponentBuilder();
        }
      };
    this.blikSettingsActivityProvider = new Provider<BlikSettingsActivitySubcomponent.Builder>() {
        @Override
        public BlikSettingsActivitySubcomponent.Builder get() {
          // Returns the builder for the settings.blik BlikActivity, not the blik package one,
          // which comes from BlikSubcomponentBuilder2.
          return new BlikSettingsActivitySubcomponentBuilder();
        }
      };
    this.settingsBlikSoloActivityProvider = new Provider<SettingsBlikSoloActivityComponent.Builder>() {
        @Override
        public SettingsBlikSoloActivityComponent.Builder get() {
          // Serves the settings.blik BlikSoloActivity. That component is the only one here that
          // reads preferences through PreferencesFactory.
          return new SettingsBlikSoloActivityComponentBuilder();
        }
      };
    this.settingsRulesActivityProvider = new Provider<SettingsRulesActivitySubcomponent.Builder>() {
        @Override
        public SettingsRulesActivitySubcomponent.Builder get() {
          // Serves the settings.rules RulesActivity, whose builder class is declared far from its
          // component class in this file.
          return new SettingsRulesActivitySubcomponentBuilder();
        }
      };
    this.limitsActivityProvider = new Provider<LimitsActivitySubcomponent.Builder>() {
        @Override
        public LimitsActivitySubcomponent.Builder get() {
          return new LimitsActivitySubcomponentBuilder();
        }
      };
    this.historyActivityProvider = new Provider<HistoryActivitySubcomponent.Builder>() {
        @Override
        public HistoryActivitySubcomponent.Builder get() {
          return new HistoryActivitySubcomponentBuilder();
        }
      };
    this.blikTxnDetailsActivityProvider = new Provider<BlikTxnDetailsActivityComponent.Builder>() {
        @Override
        public BlikTxnDetailsActivityComponent.Builder get() {
          return new BlikTxnDetailsActivityComponentBuilder();
        }
      };
    this.contactActivityProvider = new Provider<ContactActivityComponent.Builder>() {
        @Override
        public ContactActivityComponent.Builder get() {
          // ContactActivityComponent is served by ContactSubcomponentBuilder. Shorter builder
          // names in this group mean the interface name is not a reliable way to find the class.
          return new ContactSubcomponentBuilder();
        }
      };
    this.blikActivityProvider = new Provider<BlikActivitySubcomponent.Builder>() {
        @Override
        public BlikActivitySubcomponent.Builder get() {
          // Returns BlikSubcomponentBuilder2, the builder for the blik package BlikActivity; the
          // settings BlikActivity has its own BlikSettingsActivitySubcomponentBuilder.
          return new BlikSubcomponentBuilder2();
        }
      };
    this.blikSoloActivityProvider = new Provider<BlikSoloActivityComponent.Builder>() {
        @Override
        public BlikSoloActivityComponent.Builder get() {
          // Builds BlikSoloSubcomponentImpl for the blik package BlikSoloActivity.
          return new BlikSoloSubcomponentBuilder();
        }
      };
    this.blikCodeActivityProvider = new Provider<BlikCodeActivityComponent.Builder>() {
        @Override
        public BlikCodeActivityComponent.Builder get() {
          // BlikCodeActivity's builder. The activity's fragment map includes its nested
          // ExpiredCodeFragment, like every other fragment map here.
          return new BlikCodeSubcomponentBuilder();
        }
      };
    this.blikEnrollmentActivityProvider = new Provider<BlikEnrollmentActivitySubcomponent.Builder>() {
        @Override
        public BlikEnrollmentActivitySubcomponent.Builder get() {
          return new BlikEnrollmentSubcomponentBuilder();
        }
      };
    this.blikChangeAccountActivityProvider = new Provider<BlikChangeAccountActivitySubcomponent.Builder>() {
        @Override
        public BlikChangeAccountActivitySubcomponent.Builder get() {
          return new BlikChangeAccountSubcomponentBuilder();
        }
      };
    this.blikAuthActivityProvider = new Provider<BlikAuthActivitySubcomponent.Builder>() {
        @Override
        public BlikAuthActivitySubcomponent.Builder get() {
          return new BlikAuthSubcomponentBuilder();
        }
      };
    this.blikAuthResultActivityProvider = new Provider<BlikAuthResultActivitySubcomponent.Builder>() {
        @Override
        public BlikAuthResultActivitySubcomponent.Builder get() {
          return new BlikAuthResultSubcomponentBuilder();
        }
      };
    this.blikTimeoutActivityProvider = new Provider<BlikTimeoutActivityComponent.Builder>() {
        @Override
        public BlikTimeoutActivityComponent.Builder get() {
          return new BlikTimeoutSubcomponentBuilder();
        }
      };
    this.appInfoActivityProvider = new Provider<AppInfoActivitySubcomponent.Builder>() {
        @Override
        public AppInfoActivitySubcomponent.Builder get() {
          return new AppInfoActivitySubcomponentBuilder();
        }
      };
    this.pinChangeActivityProvider = new Provider<PinChangeActivitySubcomponent.Builder>() {
        @Override
        public PinChangeActivitySubcomponent.Builder get() {
          return new PinChangeActivitySubcomponentBuilder();
        }
      };
    this.detachActivityProvider = new Provider<DetachActivityComponent.Builder>() {
        @Override
        public DetachActivityComponent.Builder get() {
          // DetachActivity's component builds a new LogoutManager through getLogoutManager() for
          // each injected activity.
          return new DetachActivityComponentBuilder();
        }
      };
    this.operationAuthenticationActivityProvider = new Provider<OperationAuthenticationActivitySubcomponent.Builder>() {
        @Override
        public OperationAuthenticationActivitySubcomponent.Builder get() {
          return new OperationAuthenticationActivitySubcomponentBuilder();
        }
      };
    this.blikOperationAuthenticationActivityProvider = new Provider<BlikOperationAuthenticationActivitySubcomponent.Builder>() {
        @Override
        public BlikOperationAuthenticationActivitySubcomponent.Builder get() {
          // The BLIK variant of operation authentication. Its component sets the same ButtonStyle
          // and theme as OperationAuthenticationActivity, plus the BlikManager.
          return new BlikOperationAuthenticationActivitySubcomponentBuilder();
        }
      };
    this.analysisActivityProvider = new Provider<AnalysisActivitySubcomponent.Builder>() {
        @Override
        public AnalysisActivitySubcomponent.Builder get() {
          // The components from this builder down to the FCM service entry, with a few others, put
          // their wiring directly in inject and share newFragmentInjector for the fragment
          // dispatcher.
          return new AnalysisActivitySubcomponentBuilder();
        }
      };
    this.terminalsActivityProvider = new Provider<TerminalsActivitySubcomponent.Builder>() {
        @Override
        public TerminalsActivitySubcomponent.Builder get() {
          return new TerminalsActivitySubcomponentBuilder();
        }
      };
    this.tutorialActivityProvider = new Provider<TutorialActivitySubcomponent.Builder>() {
        @Override
        public TutorialActivitySubcomponent.Builder get() {
          return new TutorialActivitySubcomponentBuilder();
        }
      };
    this.rulesActivityProvider = new Provider<RulesActivitySubcomponent.Builder>() {
        @Override
        public RulesActivitySubcomponent.Builder get() {
          return new RulesActivitySubcomponentBuilder();
        }
      };
    this.auth3DSDetailsActivityProvider = new Provider<Auth3DSDetailsActivitySubcomponent.Builder>() {
        @Override
        public Auth3DSDetailsActivitySubcomponent.Builder get() {
          return new Auth3DSDetailsActivitySubcomponentBuilder();
        }
      };
    this.auth3DSSummaryActivityProvider = new Provider<Auth3DSSummaryActivitySubcomponent.Builder>() {
        @Override
        public Auth3DSSummaryActivitySubcomponent.Builder get() {
          return new Auth3DSSummaryActivitySubcomponentBuilder();
        }
      };
    this.auth3DSOperationAuthenticationActivityProvider = new Provider<Auth3DSOperationAuthenticationActivitySubcomponent.Builder>() {
        @Override
        public Auth3DSOperationAuthenticationActivitySubcomponent.Builder get() {
          return new Auth3DSOperationAuthenticationActivitySubcomponentBuilder();
        }
      };
    // The only builder provider read by serviceInjectorMap.
    this.planetMobileFcmServiceProvider = new Provider<PlanetMobileFcmServiceSubcomponent.Builder>() {
        @Override
        public PlanetMobileFcmServiceSubcomponent.Builder get() {
          // The FCM service component sets only two values and has no fragment dispatcher.
          return new PlanetMobileFcmServiceSubcomponentBuilder();
        }
      };
    // Needs contextProvider and cardsRepositoryProvider, both assigned at the top of this method,
    // so WalletManager can sit after the builder providers.
    this.walletManagerProvider = DoubleCheck.provider(WalletManagerFactory.create(this.contextProvider, this.cardsRepositoryProvider));
    // BlikControllerFactory produces the BlikManager binding from the module alone.
    this.blikManagerProvider = DoubleCheck.provider(BlikControllerFactory.create(builder.module));
    // SharedPreferencesFactory.create returns an object stored without a DoubleCheck wrapper, so
    // any reuse of instances is up to that factory. The local preferences is the same object as
    // the field and feeds the next line.
    SharedPreferencesFactory preferences = this.sharedPreferencesProvider = SharedPreferencesFactory.create(builder.module);
    // Must follow planetApiProvider, contextProvider and the preferences local, because all three
    // are passed to RulesRepositoryFactory.
    this.rulesRepositoryProvider = DoubleCheck.provider(RulesRepositoryFactory.create(this.planetApiProvider, this.contextProvider, preferences));
    // The local pushNotificationHandler and the field fcmTokenRegistrarProvider refer to the same
    // DoubleCheck provider. The local is passed to AppComponentsFactory on the next statement.
    Provider pushNotificationHandler = this.fcmTokenRegistrarProvider = DoubleCheck.provider(PushNotificationHandlerFactory.create(builder.module));
    // Must come after the message, wallet, BLIK, session store and push handler providers are
    // assigned, because it takes all of them. The AppComponents object is built on the first
    // getAppComponents() call and then reused.
    this.appComponentsProvider = DoubleCheck.provider(AppComponentsFactory.create(this.messageSyncManagerProvider, this.walletManagerProvider, this.contextProvider, this.cardsRepositoryProvider, this.blikManagerProvider, this.apiClientProvider, this.rulesRepositoryProvider, pushNotificationHandler));
    // Takes the module plus the cards, PlanetApi, instance id and SharedPreferencesFactory
    // providers, all set above. Moving it higher would give the factory null arguments.
    this.themeManagerProvider = DoubleCheck.provider(ThemeProviderFactory.create(builder.module, this.cardsRepositoryProvider, this.planetApiProvider, this.instanceIdStoreProvider, this.sharedPreferencesProvider));
    // Created from the module only. The DAO provider on the next line takes it, so these two must
    // stay in this order.
    this.databaseProvider = DoubleCheck.provider(PlanetMobileDatabaseFactory.create(builder.module));
    this.messageDaoProvider = DoubleCheck.provider(PlanetMobileDaoFactory.create(builder.module, this.databaseProvider));
    // BlikPaymentListenerFactory supplies the BlikStatusStringMap binding, read later only by
    // BlikAuthResultActivity.
    this.blikStatusStringMapProvider = DoubleCheck.provider(BlikPaymentListenerFactory.create(builder.module));
    // BlikPaymentErrorHandlerFactory supplies the BlikTxnTypeStringMap binding that
    // getBlikTxnTypeStringMap() returns.
    this.blikTxnTypeStringMapProvider = DoubleCheck.provider(BlikPaymentErrorHandlerFactory.create(builder.module));
    // The fragment builder providers follow. None of them goes into a map here; each activity
    // component reads all of them into its own fragment map when the activity is injected, after
    // initProviders has finished.
    this.messagesFragmentProvider = new Provider<MessagesFragmentSubcomponent.Builder>() {
        @Override
        public MessagesFragmentSubcomponent.Builder get() {
          // MessagesFragment's builder; its component sets the MessageManager as repository and
          // the MessageSyncManager as loader.
          return new MessagesFragmentSubcomponentBuilder();
        }
      };
    this.cardHistoryFragmentProvider = new Provider<CardHistoryFragmentComponent.Builder>() {
        @Override
        public CardHistoryFragmentComponent.Builder get() {
          return new CardHistoryFragmentComponentBuilder();
        }
      };
    this.messageDetailsFragmentProvider = new Provider<MessageDetailsFragmentSubcomponent.Builder>() {
        @Override
        public MessageDetailsFragmentSubcomponent.Builder get() {
          return new MessageDetailsFragmentSubcomponentBuilder();
        }
      };
    this.contactFragmentProvider = new Provider<ContactFragmentComponent.Builder>() {
        @Override
        public ContactFragmentComponent.Builder get() {
          return new ContactFragmentComponentBuilder();
        }
      };
    this.cardCarouselFragmentProvider = new Provider<CardCarouselFragmentComponent.Builder>() {
        @Override
        public CardCarouselFragmentComponent.Builder get() {
          return new CardCarouselFragmentComponentBuilder();
        }
      };
    this.cardSelectionFragmentProvider = new Provider<CardSelectionFragmentComponent.Builder>() {
        @Override
        public CardSelectionFragmentComponent.Builder get() {
          // CardSelectionFragment's builder; the fragment gets only the CardsRepository.
          return new CardSelectionFragmentComponentBuilder();
        }
      };
    this.mobilePaymentFragmentProvider = new Provider<MobilePaymentFragmentSubcomponent.Builder>() {
        @Override
        public MobilePaymentFragmentSubcomponent.Builder get() {
          return new MobilePaymentFragmentSubcomponentBuilder();
        }
      };
    this.methodSelectionFragmentProvider = new Provider<MethodSelectionFragmentSubcomponent.Builder>() {
        @Override
        public MethodSelectionFragmentSubcomponent.Builder get() {
          return new MethodSelectionFragmentSubcomponentBuilder();
        }
      };
    this.cardSettingsFragmentProvider = new Provider<CardSettingsFragmentComponent.Builder>() {
        @Override
        public CardSettingsFragmentComponent.Builder get() {
          return new CardSettingsFragmentComponentBuilder();
        }
      };
    this.cardNotActivatedFragmentProvider = new Provider<CardNotActivatedFragmentComponent.Builder>() {
        @Override
        public CardNotActivatedFragmentComponent.Builder get() {
          return new CardNotActivatedFragmentComponentBuilder();
        }
      };
    this.carouselFragmentProvider = new Provider<CarouselFragmentComponent.Builder>() {
        @Override
        public CarouselFragmentComponent.Builder get() {
          return new CarouselFragmentComponentBuilder();
        }
      };
    this.hardLockFragmentProvider = new Provider<HardLockFragmentComponent.Builder>() {
        @Override
        public HardLockFragmentComponent.Builder get() {
          return new HardLockFragmentComponentBuilder();
        }
      };
    this.softLockFragmentProvider = new Provider<SoftLockFragmentSubcomponent.Builder>() {
        @Override
        public SoftLockFragmentSubcomponent.Builder get() {
          return new SoftLockFragmentSubcomponentBuilder();
        }
      };
    this.changePinFragmentProvider = new Provider<ChangePinFragmentSubcomponent.Builder>() {
        @Override
        public ChangePinFragmentSubcomponent.Builder get() {
          return new ChangePinFragmentSubcomponentBuilder();
        }
      };
    this.bottomNavigationFragmentProvider = new Provider<BottomNavigationFragmentComponent.Builder>() {
        @Override
        public BottomNavigationFragmentComponent.Builder get() {
          return new BottomNavigationFragmentComponentBuilder();
        }
      };
    this.pinAuthenticatorFragmentProvider = new Provider<PinAuthenticatorFragmentSubcomponent.Builder>() {
        @Override
        public PinAuthenticatorFragmentSubcomponent.Builder get() {
          return new PinAuthenticatorFragmentSubcomponentBuilder();
        }
      };
    this.biometricAuthenticatorFragmentProvider = new Provider<BiometricAuthenticatorFragmentComponent.Builder>() {
        @Override
        public BiometricAuthenticatorFragmentComponent.Builder get() {
          return new BiometricAuthenticatorFragmentComponentBuilder();
        }
      };
    this.pinWithBiometricAuthenticatorFragmentProvider = new Provider<PinWithBiometricAuthenticatorFragmentSubcomponent.Builder>() {
        @Override
        public PinWithBiometricAuthenticatorFragmentSubcomponent.Builder get() {
          // The PinWithBiometricAuthenticatorFragment builder, distinct from the plain PIN and
          // biometric builders above although all three components set the ButtonStyle.
          return new PinWithBiometricAuthenticatorFragmentSubcomponentBuilder();
        }
      };
    this.limitsFragmentProvider = new Provider<LimitsFragmentSubcomponent.Builder>() {
        @Override
        public LimitsFragmentSubcomponent.Builder get() {
          return new LimitsFragmentSubcomponentBuilder();
        }
      };
    this.patternAuthenticatorFragmentProvider = new Provider<PatternAuthenticatorFragmentSubcomponent.Builder>() {
        @Override
        public PatternAuthenticatorFragmentSubcomponent.Builder get() {
          return new PatternAuthenticatorFragmentSubcomponentBuilder();
        }
      };
    this.rulesFragmentProvider = new Provider<RulesFragmentSubcomponent.Builder>() {
        @Override
        public RulesFragmentSubcomponent.Builder get() {
          return new RulesFragmentSubcomponentBuilder();
        }
      };
    this.registerFragmentProvider = new Provider<RegisterFragmentComponent.Builder>() {
        @Override
        public RegisterFragmentComponent.Builder get() {
          return new RegisterFragmentComponentBuilder();
        }
      };
    this.verifyCodeFragmentProvider = new Provider<VerifyCodeFragmentSubcomponent.Builder>() {
        @Override
        public VerifyCodeFragmentSubcomponent.Builder get() {
          return new VerifyCodeFragmentSubcomponentBuilder();
        }
      };
    this.activeCodeFragmentProvider = new Provider<ActiveCodeFragmentSubcomponent.Builder>() {
        @Override
        public ActiveCodeFragmentSubcomponent.Builder get() {
          return new ActiveCodeFragmentSubcomponentBuilder();
        }
      };
    this.expiredCodeFragmentProvider = new Provider<ExpiredCodeFragmentSubcomponent.Builder>() {
        @Override
        public ExpiredCodeFragmentSubcomponent.Builder get() {
          // Builder for BlikCodeActivity.ExpiredCodeFragment; the map key for it is the nested
          // class object.
          return new ExpiredCodeFragmentSubcomponentBuilder();
        }
      };
    this.authFragmentProvider = new Provider<AuthFragmentComponent.Builder>() {
        @Override
        public AuthFragmentComponent.Builder get() {
          return new AuthFragmentComponentBuilder();
        }
      };
    // FcmHandlerFactory provides the PushProcessorRouter that LauncherActivity and the FCM service
    // both receive.
    this.pushProcessorRouterProvider = DoubleCheck.provider(FcmHandlerFactory.create(builder.module));
    // getInstance() takes no module argument; DoubleCheck still limits the result to one
    // ButtonStyle per component.
    this.buttonStyleProvider = DoubleCheck.provider(ButtonStyleFactory.getInstance());
    // CardRepositoryFactory fills transactionHistoryCacheProvider, which CardsActivity and
    // CardHistoryFragment read.
    this.transactionHistoryCacheProvider = DoubleCheck.provider(CardRepositoryFactory.create(builder.module));
    // Needs planetApiProvider, which is assigned near the top of this method, so this line may
    // move anywhere after that.
    this.lazyProfileLoaderProvider = DoubleCheck.provider(LocalizationStoreFactory.create(builder.module, this.planetApiProvider));
    // BlikHistoryPresenterFactory fills the BlikHistoryCache binding read only by HistoryActivity.
    this.blikHistoryCacheProvider = DoubleCheck.provider(BlikHistoryPresenterFactory.create(builder.module));
    // Last statement; every provider field holds a provider once this method returns, which the
    // getters and inject methods rely on.
    this.contactlessSwitcherProvider = DoubleCheck.provider(ContactlessSwitcherFactory.create(this.planetApiProvider));
  }
  
  /**
   * Sets four collaborators on a FingerprintAuthManager before getFingerprint returns it. The
   * context, KeyguardManager and preferences come from static provide methods called on the module
   * each time, not from cached providers; the PlanetApi comes from its DoubleCheck provider.
   */
  private com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager injectBiometricAuthenticator(com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager instance) {
    FingerprintManagerInjector.setContext(instance, ContextFactory.provideContext(this.applicationModule));
    // The component-wide PlanetApi is what the manager receives as its nonce API.
    FingerprintManagerInjector.setNonceApi(instance, this.planetApiProvider.get());
    FingerprintManagerInjector.setKeyguardManager(instance, KeyguardManagerFactory.provideKeyguardManager(this.applicationModule));
    FingerprintManagerInjector.setPreferences(instance, SharedPreferencesFactory.providePreferences(this.applicationModule));
    return instance;
  }
  
  /**
   * Gives the application its activity and service dispatchers and the shared PlanetApi. Each call
   * builds new dispatcher objects over fresh maps.
   */
  private PlanetMobileApplication injectApplicationComponents(PlanetMobileApplication instance) {
    // Reading the activity builder fields into a map here is only possible because construction,
    // and with it initProviders, is already complete by the time inject(app) can be called.
    ApplicationInjector.setActivityInjector(instance, activityInjector());
    ApplicationInjector.setServiceInjector(instance, serviceInjector());
    // The version checker is the same PlanetApi instance returned by getPlanetApi, not a
    // separate client.
    ApplicationInjector.setVersionChecker(instance, this.planetApiProvider.get());
    return instance;
  }
  
  @Override
  public AppComponents getAppComponents() {
    // DoubleCheck builds AppComponents on the first call and returns that same object on every
    // later call.
    return this.appComponentsProvider.get();
  }
  
  @Override
  public PlanetApi getPlanetApi() {
    // Same instance that screens receive through their setters, since all of them read
    // planetApiProvider.
    return this.planetApiProvider.get();
  }
  
  @Override
  public BlikTxnTypeStringMap getBlikTxnTypeStringMap() {
    // Same BlikTxnTypeStringMap that the BLIK auth and timeout screens receive as their error
    // handler.
    return this.blikTxnTypeStringMapProvider.get();
  }
  
  @Override
  public SharedPreferences getPreferences() {
    // Not cached in this class: each call asks the module again through the static provide method,
    // so whether callers share one SharedPreferences is decided by the module.
    return SharedPreferencesFactory.providePreferences(this.applicationModule);
  }
  
  @Override
  public MessageManager getMessages() {
    // Returns the MessageManager singleton also held by MainActivity, the bottom navigation
    // fragment and the messages screens.
    return this.messageManagerProvider.get();
  }
  
  @Override
  public MessageDao getMessageDao() {
    // DoubleCheck keeps one MessageDao per component, built from this component's database
    // provider.
    return this.messageDaoProvider.get();
  }
  
  @Override
  public InstanceIdStore getSession() {
    // The session store returned here is the one PlanetApi and ThemeManager were built with, and
    // the one set on LauncherActivity.
    return this.instanceIdStoreProvider.get();
  }
  
  @Override
  public void inject(PlanetMobileApplication app) {
    // Sets the two dispatchers and the version checker; the application is expected to call this
    // on itself once after building the component.
    injectApplicationComponents(app);
  }
  
  @Override
  public LimitTypeFormatter getLimitTypeFormatter() {
    // Same formatter instance LimitsFragment receives.
    return this.limitTypeFormatterProvider.get();
  }
  
  @Override
  public LogoutManager getLogoutManager() {
    // Builds a new LogoutManager on every call with the module's context, so CardCarouselFragment
    // and DetachActivity each get their own object rather than a shared one.
    return new LogoutManager(ContextFactory.provideContext(this.applicationModule));
  }
  
  @Override
  public CardsRepository getCards() {
    // Same repository the card screens and WalletManager use.
    return this.cardsRepositoryProvider.get();
  }

  // Application component: holds the providers and builds the per-fragment subcomponents that inject them.

    @Override
    public FingerprintAuthManager getFingerprint() {
        // Each call asks FingerprintManagerFactory for a manager and sets all four fields on it
        // again. SettingsActivity and AuthSettingsActivity call this during injection, so they do
        // not go through any cached provider.
        return injectBiometricAuthenticator(FingerprintManagerFactory.createFingerprintManager());
    }

    @Override
    public Theme getTheme() {
        // The Theme is recomputed on each call from the module and the single ThemeManager, so
        // screens injected at different times receive Theme objects computed at different moments.
        return ThemeFactory.provideTheme(applicationModule, themeManagerProvider.get());
    }

    @Override
    public ApiClient getNetwork() {
        // Same ApiClient instance that PlanetApi was built over.
        return apiClientProvider.get();
    }

    /**
     * Keeps no state of its own. inject reads blikManagerProvider at call time, so every carousel
     * fragment receives the component-wide BlikManager.
     */
    private final class CarouselFragmentComponentImpl implements CarouselFragmentComponent {
        private CarouselFragmentComponentImpl(CarouselFragmentComponentBuilder builder) {}

        private CarouselFragment injectCarouselFragment(CarouselFragment instance) {
            CarouselFragmentFieldSetter.setBlikManager(instance, blikManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(CarouselFragment carouselFragment) {
            injectCarouselFragment(carouselFragment);
        }
    }

    /**
     * carouselFragmentProvider returns a new one of these per injection; dagger.android seeds it
     * with the fragment and then calls build().
     */
    private final class CarouselFragmentComponentBuilder extends CarouselFragmentComponent.Builder {
        private CarouselFragment carouselFragment;

        @Override
        public CarouselFragmentComponent build() {
            // seedInstance rejects null, so reaching this throw means seedInstance was never
            // called on this builder.
            if (carouselFragment == null) {
                throw new IllegalStateException(CarouselFragment.class.getCanonicalName() + " must be set");
            }
            return new CarouselFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(CarouselFragment instance) {
            this.carouselFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Like the carousel injector, sets only the shared BlikManager. Its builder is declared much
     * further down, next to SettingsRulesActivitySubcomponentBuilder.
     */
    private final class ActiveCodeFragmentSubcomponentImpl implements ActiveCodeFragmentSubcomponent {
        private ActiveCodeFragmentSubcomponentImpl(ActiveCodeFragmentSubcomponentBuilder builder) {}

        private ActiveCodeFragment injectActiveCodeFragment(ActiveCodeFragment instance) {
            ActiveCodeFragmentFieldSetter.setBlikManager(instance, blikManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(ActiveCodeFragment activeCodeFragment) {
            injectActiveCodeFragment(activeCodeFragment);
        }
    }

    private final class ExpiredCodeFragmentSubcomponentImpl implements ExpiredCodeFragmentSubcomponent {
        private ExpiredCodeFragmentSubcomponentImpl(ExpiredCodeFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(BlikCodeActivity.ExpiredCodeFragment expiredCodeFragment) {}
    }

    /**
     * Registered in every fragment map under the nested class
     * BlikCodeActivity.ExpiredCodeFragment. Without a seed, build() fails with a message naming
     * that dotted nested class.
     */
    private final class ExpiredCodeFragmentSubcomponentBuilder
            extends ExpiredCodeFragmentSubcomponent.Builder {
        private BlikCodeActivity.ExpiredCodeFragment expiredCodeFragment;

        @Override
        public ExpiredCodeFragmentSubcomponent build() {
            if (expiredCodeFragment == null) {
                throw new IllegalStateException(BlikCodeActivity.ExpiredCodeFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new ExpiredCodeFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BlikCodeActivity.ExpiredCodeFragment instance) {
            this.expiredCodeFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Gives the fragment the PlanetApi as card service and the CardsRepository as session holder,
     * both component singletons.
     */
    private final class CardNotActivatedFragmentComponentImpl implements CardNotActivatedFragmentComponent {
        private CardNotActivatedFragmentComponentImpl(CardNotActivatedFragmentComponentBuilder builder) {}

        private CardNotActivatedFragment injectCardNotActivatedFragment(CardNotActivatedFragment instance) {
            CardNotActivatedFragmentInjector.injectCardService(instance, planetApiProvider.get());
            CardNotActivatedFragmentInjector.injectSessionHolder(instance, cardsRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(CardNotActivatedFragment cardNotActivatedFragment) {
            injectCardNotActivatedFragment(cardNotActivatedFragment);
        }
    }

    /**
     * Same seed-then-build contract as the other fragment builders; the seeded fragment only
     * decides whether build() may proceed.
     */
    private final class CardNotActivatedFragmentComponentBuilder extends CardNotActivatedFragmentComponent.Builder {
        private CardNotActivatedFragment cardNotActivatedFragment;

        @Override
        public CardNotActivatedFragmentComponent build() {
            if (cardNotActivatedFragment == null) {
                throw new IllegalStateException(CardNotActivatedFragment.class.getCanonicalName() + " must be set");
            }
            return new CardNotActivatedFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(CardNotActivatedFragment instance) {
            this.cardNotActivatedFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Sets only the CardsRepository; the same object is shared with the other card screens.
     */
    private final class CardSelectionFragmentComponentImpl implements CardSelectionFragmentComponent {
        private CardSelectionFragmentComponentImpl(CardSelectionFragmentComponentBuilder builder) {}

        private CardSelectionFragment injectCardSelectionFragment(CardSelectionFragment instance) {
            CardSelectionFragmentInjector.setCardRepository(instance, cardsRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(CardSelectionFragment cardSelectionFragment) {
            injectCardSelectionFragment(cardSelectionFragment);
        }
    }

    private final class CardSelectionFragmentComponentBuilder extends CardSelectionFragmentComponent.Builder {
        private CardSelectionFragment cardSelectionFragment;

        @Override
        public CardSelectionFragmentComponent build() {
            if (cardSelectionFragment == null) {
                throw new IllegalStateException(CardSelectionFragment.class.getCanonicalName() + " must be set");
            }
            return new CardSelectionFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(CardSelectionFragment instance) {
            this.cardSelectionFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The pattern screen receives the ButtonStyle through PatternFragmentInjector.injectColors.
     */
    private final class PatternAuthenticatorFragmentSubcomponentImpl
            implements PatternAuthenticatorFragmentSubcomponent {
        private PatternAuthenticatorFragmentSubcomponentImpl(
                PatternAuthenticatorFragmentSubcomponentBuilder builder) {}

        private PatternAuthenticatorFragment injectPatternAuthenticatorFragment(
                PatternAuthenticatorFragment instance) {
            PatternFragmentInjector.injectColors(instance, buttonStyleProvider.get());
            return instance;
        }

        @Override
        public void inject(PatternAuthenticatorFragment patternAuthenticatorFragment) {
            injectPatternAuthenticatorFragment(patternAuthenticatorFragment);
        }
    }

    private final class PatternAuthenticatorFragmentSubcomponentBuilder
            extends PatternAuthenticatorFragmentSubcomponent.Builder {
        private PatternAuthenticatorFragment patternAuthenticatorFragment;

        @Override
        public PatternAuthenticatorFragmentSubcomponent build() {
            // Without a prior seed, the exception text is the PatternAuthenticatorFragment
            // canonical name followed by " must be set".
            if (patternAuthenticatorFragment == null) {
                throw new IllegalStateException(PatternAuthenticatorFragment.class.getCanonicalName() + " must be set");
            }
            return new PatternAuthenticatorFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PatternAuthenticatorFragment instance) {
            this.patternAuthenticatorFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Pairs the CardsRepository with the WalletManager as token status observer. WalletManager was
     * itself built over the same cards repository provider, so both see one repository.
     */
    private final class MobilePaymentFragmentSubcomponentImpl implements MobilePaymentFragmentSubcomponent {
        private MobilePaymentFragmentSubcomponentImpl(MobilePaymentFragmentSubcomponentBuilder builder) {}

        private MobilePaymentFragment injectMobilePaymentFragment(MobilePaymentFragment instance) {
            MobilePaymentFragmentFieldSetter.setCardManager(instance, cardsRepositoryProvider.get());
            MobilePaymentFragmentFieldSetter.setTokenStatusObserver(instance, walletManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(MobilePaymentFragment mobilePaymentFragment) {
            injectMobilePaymentFragment(mobilePaymentFragment);
        }
    }

    private final class MobilePaymentFragmentSubcomponentBuilder
            extends MobilePaymentFragmentSubcomponent.Builder {
        private MobilePaymentFragment mobilePaymentFragment;

        @Override
        public MobilePaymentFragmentSubcomponent build() {
            if (mobilePaymentFragment == null) {
                throw new IllegalStateException(MobilePaymentFragment.class.getCanonicalName() + " must be set");
            }
            return new MobilePaymentFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MobilePaymentFragment instance) {
            this.mobilePaymentFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Uses the PinFragmentInjector from the auth.biometric package, written out in full. The
     * imported PinFragmentInjector belongs to auth.pin and serves PinAuthenticatorFragment.
     */
    private final class PinWithBiometricAuthenticatorFragmentSubcomponentImpl
            implements PinWithBiometricAuthenticatorFragmentSubcomponent {
        private PinWithBiometricAuthenticatorFragmentSubcomponentImpl(
                PinWithBiometricAuthenticatorFragmentSubcomponentBuilder builder) {}

        private PinWithBiometricAuthenticatorFragment injectPinWithBiometricAuthenticatorFragment(
                PinWithBiometricAuthenticatorFragment instance) {
            com.landavia.planetmobile.android.auth.biometric.PinFragmentInjector.setThemeProvider(instance, buttonStyleProvider.get());
            return instance;
        }

        @Override
        public void inject(PinWithBiometricAuthenticatorFragment pinWithBiometricAuthenticatorFragment) {
            injectPinWithBiometricAuthenticatorFragment(pinWithBiometricAuthenticatorFragment);
        }
    }

    /**
     * The nested .Builder name is split across lines but refers to
     * PinWithBiometricAuthenticatorFragmentSubcomponent.Builder.
     */
    private final class PinWithBiometricAuthenticatorFragmentSubcomponentBuilder
            extends PinWithBiometricAuthenticatorFragmentSubcomponent
            .Builder {
        private PinWithBiometricAuthenticatorFragment pinWithBiometricAuthenticatorFragment;

        @Override
        public PinWithBiometricAuthenticatorFragmentSubcomponent build() {
            if (pinWithBiometricAuthenticatorFragment == null) {
                throw new IllegalStateException(PinWithBiometricAuthenticatorFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new PinWithBiometricAuthenticatorFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PinWithBiometricAuthenticatorFragment instance) {
            this.pinWithBiometricAuthenticatorFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Sets the ButtonStyle as theme provider through BiometricFragmentInjector.
     */
    private final class BiometricAuthenticatorFragmentComponentImpl
            implements BiometricAuthenticatorFragmentComponent {
        private BiometricAuthenticatorFragmentComponentImpl(BiometricAuthenticatorFragmentComponentBuilder builder) {}

        private BiometricAuthenticatorFragment injectBiometricAuthenticatorFragment(
                BiometricAuthenticatorFragment instance) {
            BiometricFragmentInjector.setThemeProvider(instance, buttonStyleProvider.get());
            return instance;
        }

        @Override
        public void inject(BiometricAuthenticatorFragment biometricAuthenticatorFragment) {
            injectBiometricAuthenticatorFragment(biometricAuthenticatorFragment);
        }
    }

    private final class BiometricAuthenticatorFragmentComponentBuilder
            extends BiometricAuthenticatorFragmentComponent.Builder {
        private BiometricAuthenticatorFragment biometricAuthenticatorFragment;

        @Override
        public BiometricAuthenticatorFragmentComponent build() {
            if (biometricAuthenticatorFragment == null) {
                throw new IllegalStateException(BiometricAuthenticatorFragment.class.getCanonicalName() + " must be set");
            }
            return new BiometricAuthenticatorFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(BiometricAuthenticatorFragment instance) {
            this.biometricAuthenticatorFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Uses the imported auth.pin PinFragmentInjector, whose injectColors receives the ButtonStyle.
     */
    private final class PinAuthenticatorFragmentSubcomponentImpl implements PinAuthenticatorFragmentSubcomponent {
        private PinAuthenticatorFragmentSubcomponentImpl(PinAuthenticatorFragmentSubcomponentBuilder builder) {}

        private PinAuthenticatorFragment injectPinAuthenticatorFragment(PinAuthenticatorFragment instance) {
            PinFragmentInjector.injectColors(instance, buttonStyleProvider.get());
            return instance;
        }

        @Override
        public void inject(PinAuthenticatorFragment pinAuthenticatorFragment) {
            injectPinAuthenticatorFragment(pinAuthenticatorFragment);
        }
    }

    private final class PinAuthenticatorFragmentSubcomponentBuilder
            extends PinAuthenticatorFragmentSubcomponent.Builder {
        private PinAuthenticatorFragment pinAuthenticatorFragment;

        @Override
        public PinAuthenticatorFragmentSubcomponent build() {
            if (pinAuthenticatorFragment == null) {
                throw new IllegalStateException(PinAuthenticatorFragment.class.getCanonicalName() + " must be set");
            }
            return new PinAuthenticatorFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PinAuthenticatorFragment instance) {
            this.pinAuthenticatorFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Gives the navigation fragment the MessageManager and the BlikManager. Both are component
     * singletons, so the fragment holds the same objects that MainActivity and the BLIK screens
     * hold.
     */
    private final class BottomNavigationFragmentComponentImpl implements BottomNavigationFragmentComponent {
        private BottomNavigationFragmentComponentImpl(BottomNavigationFragmentComponentBuilder builder) {}

        private BottomNavigationFragment injectBottomNavigationFragment(BottomNavigationFragment instance) {
            BottomNavigationInjector.setMessagesSource(instance, messageManagerProvider.get());
            BottomNavigationInjector.setBlikState(instance, blikManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(BottomNavigationFragment bottomNavigationFragment) {
            injectBottomNavigationFragment(bottomNavigationFragment);
        }
    }

    private final class BottomNavigationFragmentComponentBuilder extends BottomNavigationFragmentComponent.Builder {
        private BottomNavigationFragment bottomNavigationFragment;

        @Override
        public BottomNavigationFragmentComponent build() {
            if (bottomNavigationFragment == null) {
                throw new IllegalStateException(BottomNavigationFragment.class.getCanonicalName() + " must be set");
            }
            return new BottomNavigationFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(BottomNavigationFragment instance) {
            this.bottomNavigationFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Receives the MessageManager as its repository, the same instance the messages list and
     * MainActivity use.
     */
    private final class MessageDetailsFragmentSubcomponentImpl implements MessageDetailsFragmentSubcomponent {
        private MessageDetailsFragmentSubcomponentImpl(MessageDetailsFragmentSubcomponentBuilder builder) {}

        private MessageDetailsFragment injectMessageDetailsFragment(MessageDetailsFragment instance) {
            MessageDetailsInjector.injectRepository(instance, messageManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(MessageDetailsFragment messageDetailsFragment) {
            injectMessageDetailsFragment(messageDetailsFragment);
        }
    }

    private final class MessageDetailsFragmentSubcomponentBuilder
            extends MessageDetailsFragmentSubcomponent.Builder {
        private MessageDetailsFragment messageDetailsFragment;

        @Override
        public MessageDetailsFragmentSubcomponent build() {
            if (messageDetailsFragment == null) {
                throw new IllegalStateException(MessageDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new MessageDetailsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MessageDetailsFragment instance) {
            this.messageDetailsFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Sets both the MessageManager and the MessageSyncManager, the one fragment that receives the
     * sync manager.
     */
    private final class MessagesFragmentSubcomponentImpl implements MessagesFragmentSubcomponent {
        private MessagesFragmentSubcomponentImpl(MessagesFragmentSubcomponentBuilder builder) {}

        private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
            MessagesFragmentInjector.setRepository(instance, messageManagerProvider.get());
            MessagesFragmentInjector.setLoader(instance, messageSyncManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(MessagesFragment messagesFragment) {
            injectMessagesFragment(messagesFragment);
        }
    }

    private final class MessagesFragmentSubcomponentBuilder
            extends MessagesFragmentSubcomponent.Builder {
        private MessagesFragment messagesFragment;

        @Override
        public MessagesFragmentSubcomponent build() {
            if (messagesFragment == null) {
                throw new IllegalStateException(MessagesFragment.class.getCanonicalName() + " must be set");
            }
            return new MessagesFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MessagesFragment instance) {
            this.messagesFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * HardLockFragment and SoftLockFragment get the same pair: the CardsRepository as lock state
     * provider and the PlanetApi as lock service.
     */
    private final class HardLockFragmentComponentImpl implements HardLockFragmentComponent {
        private HardLockFragmentComponentImpl(HardLockFragmentComponentBuilder builder) {}

        private HardLockFragment injectHardLockFragment(HardLockFragment instance) {
            HardLockFragmentInjector.injectLockStateProvider(instance, cardsRepositoryProvider.get());
            HardLockFragmentInjector.injectLockService(instance, planetApiProvider.get());
            return instance;
        }

        @Override
        public void inject(HardLockFragment hardLockFragment) {
            injectHardLockFragment(hardLockFragment);
        }
    }

    private final class HardLockFragmentComponentBuilder extends HardLockFragmentComponent.Builder {
        private HardLockFragment hardLockFragment;

        @Override
        public HardLockFragmentComponent build() {
            if (hardLockFragment == null) {
                throw new IllegalStateException(HardLockFragment.class.getCanonicalName() + " must be set");
            }
            return new HardLockFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(HardLockFragment instance) {
            this.hardLockFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Three collaborators: the CardsRepository, the PlanetApi as PIN service and the ButtonStyle
     * as theme.
     */
    private final class ChangePinFragmentSubcomponentImpl implements ChangePinFragmentSubcomponent {
        private ChangePinFragmentSubcomponentImpl(ChangePinFragmentSubcomponentBuilder builder) {}

        private ChangePinFragment injectChangePinFragment(ChangePinFragment instance) {
            ChangePinFragmentFieldSetter.setCardManager(instance, cardsRepositoryProvider.get());
            ChangePinFragmentFieldSetter.setPinService(instance, planetApiProvider.get());
            ChangePinFragmentFieldSetter.setTheme(instance, buttonStyleProvider.get());
            return instance;
        }

        @Override
        public void inject(ChangePinFragment changePinFragment) {
            injectChangePinFragment(changePinFragment);
        }
    }

    private final class ChangePinFragmentSubcomponentBuilder
            extends ChangePinFragmentSubcomponent.Builder {
        private ChangePinFragment changePinFragment;

        @Override
        public ChangePinFragmentSubcomponent build() {
            if (changePinFragment == null) {
                throw new IllegalStateException(ChangePinFragment.class.getCanonicalName() + " must be set");
            }
            return new ChangePinFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ChangePinFragment instance) {
            this.changePinFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Mirrors HardLockFragmentComponentImpl, with its own SoftLockFragmentInjector.
     */
    private final class SoftLockFragmentSubcomponentImpl implements SoftLockFragmentSubcomponent {
        private SoftLockFragmentSubcomponentImpl(SoftLockFragmentSubcomponentBuilder builder) {}

        private SoftLockFragment injectSoftLockFragment(SoftLockFragment instance) {
            SoftLockFragmentInjector.injectLockStateProvider(instance, cardsRepositoryProvider.get());
            SoftLockFragmentInjector.injectLockService(instance, planetApiProvider.get());
            return instance;
        }

        @Override
        public void inject(SoftLockFragment softLockFragment) {
            injectSoftLockFragment(softLockFragment);
        }
    }

    private final class SoftLockFragmentSubcomponentBuilder
            extends SoftLockFragmentSubcomponent.Builder {
        private SoftLockFragment softLockFragment;

        @Override
        public SoftLockFragmentSubcomponent build() {
            if (softLockFragment == null) {
                throw new IllegalStateException(SoftLockFragment.class.getCanonicalName() + " must be set");
            }
            return new SoftLockFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SoftLockFragment instance) {
            this.softLockFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Reads the PlanetApi, the LimitTypeFormatter and the CardsRepository providers in that order
     * at each inject call.
     */
    private final class LimitsFragmentSubcomponentImpl implements LimitsFragmentSubcomponent {
        private LimitsFragmentSubcomponentImpl(LimitsFragmentSubcomponentBuilder builder) {}

        private LimitsFragment injectLimitsFragment(LimitsFragment instance) {
            LimitsFragmentInjector.setLimitsService(instance, planetApiProvider.get());
            LimitsFragmentInjector.setLimitTypeFormatter(instance, limitTypeFormatterProvider.get());
            LimitsFragmentInjector.setCardRepository(instance, cardsRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(LimitsFragment limitsFragment) {
            injectLimitsFragment(limitsFragment);
        }
    }

    private final class LimitsFragmentSubcomponentBuilder
            extends LimitsFragmentSubcomponent.Builder {
        private LimitsFragment limitsFragment;

        @Override
        public LimitsFragmentSubcomponent build() {
            if (limitsFragment == null) {
                throw new IllegalStateException(LimitsFragment.class.getCanonicalName() + " must be set");
            }
            return new LimitsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LimitsFragment instance) {
            this.limitsFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The CardsRepository and the ContactlessSwitcher come from DoubleCheck providers. The
     * preferences come from the static SharedPreferencesFactory.providePreferences call on the
     * module at injection time.
     */
    private final class CardSettingsFragmentComponentImpl implements CardSettingsFragmentComponent {
        private CardSettingsFragmentComponentImpl(CardSettingsFragmentComponentBuilder builder) {}

        private CardSettingsFragment injectCardSettingsFragment(CardSettingsFragment instance) {
            CardSettingsFragmentInjector.injectCardProvider(instance, cardsRepositoryProvider.get());
            CardSettingsFragmentInjector.injectContactlessUpdater(instance, contactlessSwitcherProvider.get());
            CardSettingsFragmentInjector.injectPreferences(
                    instance, SharedPreferencesFactory.providePreferences(applicationModule));
            return instance;
        }

        @Override
        public void inject(CardSettingsFragment cardSettingsFragment) {
            injectCardSettingsFragment(cardSettingsFragment);
        }
    }

    private final class CardSettingsFragmentComponentBuilder extends CardSettingsFragmentComponent.Builder {
        private CardSettingsFragment cardSettingsFragment;

        @Override
        public CardSettingsFragmentComponent build() {
            if (cardSettingsFragment == null) {
                throw new IllegalStateException(CardSettingsFragment.class.getCanonicalName() + " must be set");
            }
            return new CardSettingsFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(CardSettingsFragment instance) {
            this.cardSettingsFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The only fragment injector that reads fcmTokenRegistrarProvider and instanceIdStoreProvider.
     * Its builder, RegisterFragmentComponentBuilder, is the last class in the file.
     */
    private final class RegisterFragmentComponentImpl implements RegisterFragmentComponent {
        private RegisterFragmentComponentImpl(RegisterFragmentComponentBuilder builder) {}

        private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
            RegisterFragmentInjector.injectInstanceIdStore(instance, instanceIdStoreProvider.get());
            RegisterFragmentInjector.injectFcmTokenRegistrar(instance, fcmTokenRegistrarProvider.get());
            RegisterFragmentInjector.injectPlanetApi(instance, planetApiProvider.get());
            RegisterFragmentInjector.injectPreferences(instance,
                    SharedPreferencesFactory.providePreferences(applicationModule));
            return instance;
        }

        @Override
        public void inject(RegisterFragment registerFragment) {
            injectRegisterFragment(registerFragment);
        }
    }

  /**
   * Builder for the BLIK operation authentication screen; its provider returns a new one each time
   * the activity is injected.
   */
  private final class BlikOperationAuthenticationActivitySubcomponentBuilder 
      extends BlikOperationAuthenticationActivitySubcomponent.Builder {
    private BlikOperationAuthenticationActivity activity;

    @Override
    public BlikOperationAuthenticationActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(BlikOperationAuthenticationActivity.class.getCanonicalName() + " must be set");
      }
      return new BlikOperationAuthenticationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlikOperationAuthenticationActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Sets the same values as OperationAuthenticationActivitySubcomponentImpl and adds the
   * BlikManager.
   */
  private final class BlikOperationAuthenticationActivitySubcomponentImpl
      implements BlikOperationAuthenticationActivitySubcomponent {
    private BlikOperationAuthenticationActivitySubcomponentImpl(BlikOperationAuthenticationActivitySubcomponentBuilder builder) {
    }

    /**
     * Builds a new dispatcher each time the activity is injected. The activity keeps it to inject
     * fragments of the 26 mapped classes.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Every activity component builds this same 26-entry map, as does newFragmentInjector. A new
      // fragment class must be added to each copy to be injectable under every activity. The size
      // passed to newMapBuilder should follow the entry count.
      return MapBuilder.<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, (javax.inject.Provider) cardCarouselFragmentProvider).put(CardHistoryFragment.class, (javax.inject.Provider) cardHistoryFragmentProvider).put(MethodSelectionFragment.class, (javax.inject.Provider) methodSelectionFragmentProvider).put(ContactFragment.class, (javax.inject.Provider) contactFragmentProvider).put(RulesFragment.class, (javax.inject.Provider) rulesFragmentProvider).put(VerifyCodeFragment.class, (javax.inject.Provider) verifyCodeFragmentProvider).put(AuthFragment.class, (javax.inject.Provider) authFragmentProvider).put(RegisterFragment.class, (javax.inject.Provider) registerFragmentProvider).put(CardSettingsFragment.class, (javax.inject.Provider) cardSettingsFragmentProvider).put(LimitsFragment.class, (javax.inject.Provider) limitsFragmentProvider).put(SoftLockFragment.class, (javax.inject.Provider) softLockFragmentProvider).put(ChangePinFragment.class, (javax.inject.Provider) changePinFragmentProvider).put(HardLockFragment.class, (javax.inject.Provider) hardLockFragmentProvider).put(MessagesFragment.class, (javax.inject.Provider) messagesFragmentProvider).put(MessageDetailsFragment.class, (javax.inject.Provider) messageDetailsFragmentProvider).put(BottomNavigationFragment.class, (javax.inject.Provider) bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, (javax.inject.Provider) pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, (javax.inject.Provider) biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, (javax.inject.Provider) pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, (javax.inject.Provider) mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, (javax.inject.Provider) patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, (javax.inject.Provider) cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, (javax.inject.Provider) cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, (javax.inject.Provider) expiredCodeFragmentProvider).put(ActiveCodeFragment.class, (javax.inject.Provider) activeCodeFragmentProvider).put(CarouselFragment.class, (javax.inject.Provider) carouselFragmentProvider).build();
    }

    /**
     * Sets the fragment dispatcher first, then the ButtonStyle, a Theme from getTheme() and the
     * BlikManager.
     */
    private BlikOperationAuthenticationActivity injectBlikActivity(BlikOperationAuthenticationActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      OperationActivityFieldSetter.setPresenter(instance, buttonStyleProvider.get());
      // getTheme() is the outer component's method, reachable here because this is an inner class;
      // it recomputes the Theme for this activity.
      OperationActivityFieldSetter.setThemeProvider(instance, getTheme());
      BlikOperationAuthenticationActivityFieldSetter.setBlikManager(instance, blikManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(BlikOperationAuthenticationActivity activity) {
      injectBlikActivity(activity);
    }
  }

  /**
   * Builds OperationAuthenticationActivitySubcomponentImpl; the seeded activity gates build() and
   * is not read afterwards.
   */
  private final class OperationAuthenticationActivitySubcomponentBuilder 
      extends OperationAuthenticationActivitySubcomponent.Builder {
    private OperationAuthenticationActivity activity;

    @Override
    public OperationAuthenticationActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(OperationAuthenticationActivity.class.getCanonicalName() + " must be set");
      }
      return new OperationAuthenticationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OperationAuthenticationActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class OperationAuthenticationActivitySubcomponentImpl
      implements OperationAuthenticationActivitySubcomponent {
    private OperationAuthenticationActivitySubcomponentImpl(OperationAuthenticationActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, (javax.inject.Provider) cardCarouselFragmentProvider).put(CardHistoryFragment.class, (javax.inject.Provider) cardHistoryFragmentProvider).put(MethodSelectionFragment.class, (javax.inject.Provider) methodSelectionFragmentProvider).put(ContactFragment.class, (javax.inject.Provider) contactFragmentProvider).put(RulesFragment.class, (javax.inject.Provider) rulesFragmentProvider).put(VerifyCodeFragment.class, (javax.inject.Provider) verifyCodeFragmentProvider).put(AuthFragment.class, (javax.inject.Provider) authFragmentProvider).put(RegisterFragment.class, (javax.inject.Provider) registerFragmentProvider).put(CardSettingsFragment.class, (javax.inject.Provider) cardSettingsFragmentProvider).put(LimitsFragment.class, (javax.inject.Provider) limitsFragmentProvider).put(SoftLockFragment.class, (javax.inject.Provider) softLockFragmentProvider).put(ChangePinFragment.class, (javax.inject.Provider) changePinFragmentProvider).put(HardLockFragment.class, (javax.inject.Provider) hardLockFragmentProvider).put(MessagesFragment.class, (javax.inject.Provider) messagesFragmentProvider).put(MessageDetailsFragment.class, (javax.inject.Provider) messageDetailsFragmentProvider).put(BottomNavigationFragment.class, (javax.inject.Provider) bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, (javax.inject.Provider) pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, (javax.inject.Provider) biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, (javax.inject.Provider) pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, (javax.inject.Provider) mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, (javax.inject.Provider) patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, (javax.inject.Provider) cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, (javax.inject.Provider) cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, (javax.inject.Provider) expiredCodeFragmentProvider).put(ActiveCodeFragment.class, (javax.inject.Provider) activeCodeFragmentProvider).put(CarouselFragment.class, (javax.inject.Provider) carouselFragmentProvider).build();
    }

    /**
     * The ButtonStyle goes to setPresenter and the theme to setThemeProvider.
     * Auth3DSOperationAuthenticationActivity receives the same two values through the same setter
     * class.
     */
    private OperationAuthenticationActivity injectOperationActivity(OperationAuthenticationActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      OperationActivityFieldSetter.setPresenter(instance, buttonStyleProvider.get());
      OperationActivityFieldSetter.setThemeProvider(instance, getTheme());
      return instance;
    }

    @Override
    public void inject(OperationAuthenticationActivity activity) {
      injectOperationActivity(activity);
    }
  }

  private final class DetachActivityComponentBuilder 
      extends DetachActivityComponent.Builder {
    private DetachActivity activity;

    @Override
    public DetachActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(DetachActivity.class.getCanonicalName() + " must be set");
      }
      return new DetachActivityComponentImpl(this);
    }

    @Override
    public void seedInstance(DetachActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Holds no fields; its fragment map and inject read the outer provider fields each time.
   */
  private final class DetachActivityComponentImpl
      implements DetachActivityComponent {
    private DetachActivityComponentImpl(DetachActivityComponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, (javax.inject.Provider) cardCarouselFragmentProvider).put(CardHistoryFragment.class, (javax.inject.Provider) cardHistoryFragmentProvider).put(MethodSelectionFragment.class, (javax.inject.Provider) methodSelectionFragmentProvider).put(ContactFragment.class, (javax.inject.Provider) contactFragmentProvider).put(RulesFragment.class, (javax.inject.Provider) rulesFragmentProvider).put(VerifyCodeFragment.class, (javax.inject.Provider) verifyCodeFragmentProvider).put(AuthFragment.class, (javax.inject.Provider) authFragmentProvider).put(RegisterFragment.class, (javax.inject.Provider) registerFragmentProvider).put(CardSettingsFragment.class, (javax.inject.Provider) cardSettingsFragmentProvider).put(LimitsFragment.class, (javax.inject.Provider) limitsFragmentProvider).put(SoftLockFragment.class, (javax.inject.Provider) softLockFragmentProvider).put(ChangePinFragment.class, (javax.inject.Provider) changePinFragmentProvider).put(HardLockFragment.class, (javax.inject.Provider) hardLockFragmentProvider).put(MessagesFragment.class, (javax.inject.Provider) messagesFragmentProvider).put(MessageDetailsFragment.class, (javax.inject.Provider) messageDetailsFragmentProvider).put(BottomNavigationFragment.class, (javax.inject.Provider) bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, (javax.inject.Provider) pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, (javax.inject.Provider) biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, (javax.inject.Provider) pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, (javax.inject.Provider) mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, (javax.inject.Provider) patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, (javax.inject.Provider) cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, (javax.inject.Provider) cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, (javax.inject.Provider) expiredCodeFragmentProvider).put(ActiveCodeFragment.class, (javax.inject.Provider) activeCodeFragmentProvider).put(CarouselFragment.class, (javax.inject.Provider) carouselFragmentProvider).build();
    }

    /**
     * DetachActivity gets the PlanetApi as detach service and a new LogoutManager from
     * getLogoutManager() as its session manager, not a shared instance.
     */
    private DetachActivity injectDetachActivity(DetachActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      DetachActivityInjector.injectDetachService(instance, planetApiProvider.get());
      DetachActivityInjector.injectSessionManager(instance, getLogoutManager());
      return instance;
    }

    @Override
    public void inject(DetachActivity activity) {
      injectDetachActivity(activity);
    }
  }

  private final class PinChangeActivitySubcomponentBuilder 
      extends PinChangeActivitySubcomponent.Builder {
    private PinChangeActivity activity;

    @Override
    public PinChangeActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PinChangeActivity.class.getCanonicalName() + " must be set");
      }
      return new PinChangeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PinChangeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * PIN change screen component; the setter names do not match the bound types, so each line below
   * is best read by the provider it calls.
   */
  private final class PinChangeActivitySubcomponentImpl
      implements PinChangeActivitySubcomponent {
    private PinChangeActivitySubcomponentImpl(PinChangeActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, (javax.inject.Provider) cardCarouselFragmentProvider).put(CardHistoryFragment.class, (javax.inject.Provider) cardHistoryFragmentProvider).put(MethodSelectionFragment.class, (javax.inject.Provider) methodSelectionFragmentProvider).put(ContactFragment.class, (javax.inject.Provider) contactFragmentProvider).put(RulesFragment.class, (javax.inject.Provider) rulesFragmentProvider).put(VerifyCodeFragment.class, (javax.inject.Provider) verifyCodeFragmentProvider).put(AuthFragment.class, (javax.inject.Provider) authFragmentProvider).put(RegisterFragment.class, (javax.inject.Provider) registerFragmentProvider).put(CardSettingsFragment.class, (javax.inject.Provider) cardSettingsFragmentProvider).put(LimitsFragment.class, (javax.inject.Provider) limitsFragmentProvider).put(SoftLockFragment.class, (javax.inject.Provider) softLockFragmentProvider).put(ChangePinFragment.class, (javax.inject.Provider) changePinFragmentProvider).put(HardLockFragment.class, (javax.inject.Provider) hardLockFragmentProvider).put(MessagesFragment.class, (javax.inject.Provider) messagesFragmentProvider).put(MessageDetailsFragment.class, (javax.inject.Provider) messageDetailsFragmentProvider).put(BottomNavigationFragment.class, (javax.inject.Provider) bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, (javax.inject.Provider) pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, (javax.inject.Provider) biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, (javax.inject.Provider) pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, (javax.inject.Provider) mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, (javax.inject.Provider) patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, (javax.inject.Provider) cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, (javax.inject.Provider) cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, (javax.inject.Provider) expiredCodeFragmentProvider).put(ActiveCodeFragment.class, (javax.inject.Provider) activeCodeFragmentProvider).put(CarouselFragment.class, (javax.inject.Provider) carouselFragmentProvider).build();
    }

    /**
     * The PlanetApi goes to setStorage and the ButtonStyle to setPrefs; setColorTheme gets the
     * Theme derived by getTheme().
     */
    private PinChangeActivity injectPinChangeActivity(PinChangeActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      PinChangeInjector.setStorage(instance, planetApiProvider.get());
      PinChangeInjector.setPrefs(instance, buttonStyleProvider.get());
      PinChangeInjector.setColorTheme(instance, getTheme());
      return instance;
    }

    @Override
    public void inject(PinChangeActivity activity) {
      injectPinChangeActivity(activity);
    }
  }

  private final class AppInfoActivitySubcomponentBuilder 
      extends AppInfoActivitySubcomponent.Builder {
    private AppInfoActivity activity;

    @Override
    public AppInfoActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AppInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new AppInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppInfoActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * App info screen component, reading only the CardsRepository beyond the dispatcher.
   */
  private final class AppInfoActivitySubcomponentImpl
      implements AppInfoActivitySubcomponent {
    private AppInfoActivitySubcomponentImpl(AppInfoActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, (javax.inject.Provider) cardCarouselFragmentProvider).put(CardHistoryFragment.class, (javax.inject.Provider) cardHistoryFragmentProvider).put(MethodSelectionFragment.class, (javax.inject.Provider) methodSelectionFragmentProvider).put(ContactFragment.class, (javax.inject.Provider) contactFragmentProvider).put(RulesFragment.class, (javax.inject.Provider) rulesFragmentProvider).put(VerifyCodeFragment.class, (javax.inject.Provider) verifyCodeFragmentProvider).put(AuthFragment.class, (javax.inject.Provider) authFragmentProvider).put(RegisterFragment.class, (javax.inject.Provider) registerFragmentProvider).put(CardSettingsFragment.class, (javax.inject.Provider) cardSettingsFragmentProvider).put(LimitsFragment.class, (javax.inject.Provider) limitsFragmentProvider).put(SoftLockFragment.class, (javax.inject.Provider) softLockFragmentProvider).put(ChangePinFragment.class, (javax.inject.Provider) changePinFragmentProvider).put(HardLockFragment.class, (javax.inject.Provider) hardLockFragmentProvider).put(MessagesFragment.class, (javax.inject.Provider) messagesFragmentProvider).put(MessageDetailsFragment.class, (javax.inject.Provider) messageDetailsFragmentProvider).put(BottomNavigationFragment.class, (javax.inject.Provider) bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, (javax.inject.Provider) pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, (javax.inject.Provider) biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, (javax.inject.Provider) pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, (javax.inject.Provider) mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, (javax.inject.Provider) patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, (javax.inject.Provider) cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, (javax.inject.Provider) cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, (javax.inject.Provider) expiredCodeFragmentProvider).put(ActiveCodeFragment.class, (javax.inject.Provider) activeCodeFragmentProvider).put(CarouselFragment.class, (javax.inject.Provider) carouselFragmentProvider).build();
    }

    /**
     * Sets the dispatcher first, then the CardsRepository as card.
     */
    private AppInfoActivity injectAppInfoActivity(AppInfoActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      AppInfoActivityAccessor.setCard(instance, cardsRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AppInfoActivity activity) {
      injectAppInfoActivity(activity);
    }
  }


    /**
     * Builder for the BLIK authentication screen, built through blikAuthActivityProvider.
     */
    private final class BlikAuthSubcomponentBuilder extends BlikAuthActivitySubcomponent.Builder {
        private BlikAuthActivity activity;

        @Override
        public BlikAuthActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(BlikAuthActivity.class.getCanonicalName() + " must be set");
            }
            return new BlikAuthSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BlikAuthActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Shares its base setters with BlikAuthResultSubcomponentImpl through
     * AbstractBlikAuthActivityFieldSetter.
     */
    private final class BlikAuthSubcomponentImpl implements BlikAuthActivitySubcomponent {
        private BlikAuthSubcomponentImpl(BlikAuthSubcomponentBuilder builder) {

        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, (Provider) cardCarouselFragmentProvider).put(CardHistoryFragment.class, (Provider) cardHistoryFragmentProvider).put(MethodSelectionFragment.class, (Provider) methodSelectionFragmentProvider).put(ContactFragment.class, (Provider) contactFragmentProvider).put(RulesFragment.class, (Provider) rulesFragmentProvider).put(VerifyCodeFragment.class, (Provider) verifyCodeFragmentProvider).put(AuthFragment.class, (Provider) authFragmentProvider).put(RegisterFragment.class, (Provider) registerFragmentProvider).put(CardSettingsFragment.class, (Provider) cardSettingsFragmentProvider).put(LimitsFragment.class, (Provider) limitsFragmentProvider).put(SoftLockFragment.class, (Provider) softLockFragmentProvider).put(ChangePinFragment.class, (Provider) changePinFragmentProvider).put(HardLockFragment.class, (Provider) hardLockFragmentProvider).put(MessagesFragment.class, (Provider) messagesFragmentProvider).put(MessageDetailsFragment.class, (Provider) messageDetailsFragmentProvider).put(BottomNavigationFragment.class, (Provider) bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, (Provider) pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, (Provider) biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, (Provider) pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, (Provider) mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, (Provider) patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, (Provider) cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, (Provider) cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) expiredCodeFragmentProvider).put(ActiveCodeFragment.class, (Provider) activeCodeFragmentProvider).put(CarouselFragment.class, (Provider) carouselFragmentProvider).build();
        }

        /**
         * AbstractBlikAuthActivityFieldSetter covers the fields shared with
         * BlikAuthResultActivity: the PlanetApi as account and the BlikTxnTypeStringMap as error
         * handler. BlikAuthActivityFieldSetter adds the BlikManager.
         */
        private BlikAuthActivity injectAuthActivity(BlikAuthActivity instance) {
            FragmentActivityInjectionHelper.setInjector(instance, dispatchingFragmentInjector());
            AbstractBlikAuthActivityFieldSetter.setAccount(instance, planetApiProvider.get());
            AbstractBlikAuthActivityFieldSetter.setErrorHandler(instance, blikTxnTypeStringMapProvider.get());
            BlikAuthActivityFieldSetter.setBlikManager(instance, blikManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(BlikAuthActivity activity) {
            injectAuthActivity(activity);
        }
    }

    private final class BlikAuthResultSubcomponentBuilder extends BlikAuthResultActivitySubcomponent.Builder {
        private BlikAuthResultActivity activity;

        @Override
        public BlikAuthResultActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(BlikAuthResultActivity.class.getCanonicalName() + " must be set");
            }
            return new BlikAuthResultSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BlikAuthResultActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class BlikAuthResultSubcomponentImpl implements BlikAuthResultActivitySubcomponent {
        private BlikAuthResultSubcomponentImpl(BlikAuthResultSubcomponentBuilder builder) {

        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, (Provider) cardCarouselFragmentProvider).put(CardHistoryFragment.class, (Provider) cardHistoryFragmentProvider).put(MethodSelectionFragment.class, (Provider) methodSelectionFragmentProvider).put(ContactFragment.class, (Provider) contactFragmentProvider).put(RulesFragment.class, (Provider) rulesFragmentProvider).put(VerifyCodeFragment.class, (Provider) verifyCodeFragmentProvider).put(AuthFragment.class, (Provider) authFragmentProvider).put(RegisterFragment.class, (Provider) registerFragmentProvider).put(CardSettingsFragment.class, (Provider) cardSettingsFragmentProvider).put(LimitsFragment.class, (Provider) limitsFragmentProvider).put(SoftLockFragment.class, (Provider) softLockFragmentProvider).put(ChangePinFragment.class, (Provider) changePinFragmentProvider).put(HardLockFragment.class, (Provider) hardLockFragmentProvider).put(MessagesFragment.class, (Provider) messagesFragmentProvider).put(MessageDetailsFragment.class, (Provider) messageDetailsFragmentProvider).put(BottomNavigationFragment.class, (Provider) bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, (Provider) pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, (Provider) biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, (Provider) pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, (Provider) mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, (Provider) patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, (Provider) cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, (Provider) cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) expiredCodeFragmentProvider).put(ActiveCodeFragment.class, (Provider) activeCodeFragmentProvider).put(CarouselFragment.class, (Provider) carouselFragmentProvider).build();
        }

        /**
         * Same base pair as BlikAuthActivity, plus the BlikStatusStringMap as result handler and
         * the BlikManager. This is the only reader of blikStatusStringMapProvider.
         */
        private BlikAuthResultActivity injectAuthResultActivity(BlikAuthResultActivity instance) {
            FragmentActivityInjectionHelper.setInjector(instance, dispatchingFragmentInjector());
            AbstractBlikAuthActivityFieldSetter.setAccount(instance, planetApiProvider.get());
            AbstractBlikAuthActivityFieldSetter.setErrorHandler(instance, blikTxnTypeStringMapProvider.get());
            BlikAuthResultActivityFieldSetter.setResultHandler(instance, blikStatusStringMapProvider.get());
            BlikAuthResultActivityFieldSetter.setBlikManager(instance, blikManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(BlikAuthResultActivity activity) {
            injectAuthResultActivity(activity);
        }
    }

    private final class BlikChangeAccountSubcomponentBuilder extends BlikChangeAccountActivitySubcomponent.Builder {
        private BlikChangeAccountActivity activity;

        @Override
        public BlikChangeAccountActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(BlikChangeAccountActivity.class.getCanonicalName() + " must be set");
            }
            return new BlikChangeAccountSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BlikChangeAccountActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Component for changing the BLIK account; it reads three app-wide providers on each
     * injection.
     */
    private final class BlikChangeAccountSubcomponentImpl implements BlikChangeAccountActivitySubcomponent {
        private BlikChangeAccountSubcomponentImpl(BlikChangeAccountSubcomponentBuilder builder) {

        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, (Provider) cardCarouselFragmentProvider).put(CardHistoryFragment.class, (Provider) cardHistoryFragmentProvider).put(MethodSelectionFragment.class, (Provider) methodSelectionFragmentProvider).put(ContactFragment.class, (Provider) contactFragmentProvider).put(RulesFragment.class, (Provider) rulesFragmentProvider).put(VerifyCodeFragment.class, (Provider) verifyCodeFragmentProvider).put(AuthFragment.class, (Provider) authFragmentProvider).put(RegisterFragment.class, (Provider) registerFragmentProvider).put(CardSettingsFragment.class, (Provider) cardSettingsFragmentProvider).put(LimitsFragment.class, (Provider) limitsFragmentProvider).put(SoftLockFragment.class, (Provider) softLockFragmentProvider).put(ChangePinFragment.class, (Provider) changePinFragmentProvider).put(HardLockFragment.class, (Provider) hardLockFragmentProvider).put(MessagesFragment.class, (Provider) messagesFragmentProvider).put(MessageDetailsFragment.class, (Provider) messageDetailsFragmentProvider).put(BottomNavigationFragment.class, (Provider) bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, (Provider) pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, (Provider) biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, (Provider) pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, (Provider) mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, (Provider) patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, (Provider) cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, (Provider) cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) expiredCodeFragmentProvider).put(ActiveCodeFragment.class, (Provider) activeCodeFragmentProvider).put(CarouselFragment.class, (Provider) carouselFragmentProvider).build();
        }

        /**
         * Here the error handler is the RulesRepository, not the BlikTxnTypeStringMap used by the
         * auth screens; BlikEnrollmentActivity gets the same trio.
         */
        private BlikChangeAccountActivity injectChangeAccountActivity(BlikChangeAccountActivity instance) {
            FragmentActivityInjectionHelper.setInjector(instance, dispatchingFragmentInjector());
            BlikChangeAccountActivityFieldSetter.setAccount(instance, planetApiProvider.get());
            BlikChangeAccountActivityFieldSetter.setBlikManager(instance, blikManagerProvider.get());
            BlikChangeAccountActivityFieldSetter.setErrorHandler(instance, rulesRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(BlikChangeAccountActivity activity) {
            injectChangeAccountActivity(activity);
        }
    }

    private final class BlikTimeoutSubcomponentBuilder extends BlikTimeoutActivityComponent.Builder {
        private BlikTimeoutActivity activity;

        @Override
        public BlikTimeoutActivityComponent build() {
            if (activity == null) {
                throw new IllegalStateException(BlikTimeoutActivity.class.getCanonicalName() + " must be set");
            }
            return new BlikTimeoutSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BlikTimeoutActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Timeout screen component; it reads two providers and builds a fragment dispatcher.
     */
    private final class BlikTimeoutSubcomponentImpl implements BlikTimeoutActivityComponent {
        private BlikTimeoutSubcomponentImpl(BlikTimeoutSubcomponentBuilder builder) {

        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, (Provider) cardCarouselFragmentProvider).put(CardHistoryFragment.class, (Provider) cardHistoryFragmentProvider).put(MethodSelectionFragment.class, (Provider) methodSelectionFragmentProvider).put(ContactFragment.class, (Provider) contactFragmentProvider).put(RulesFragment.class, (Provider) rulesFragmentProvider).put(VerifyCodeFragment.class, (Provider) verifyCodeFragmentProvider).put(AuthFragment.class, (Provider) authFragmentProvider).put(RegisterFragment.class, (Provider) registerFragmentProvider).put(CardSettingsFragment.class, (Provider) cardSettingsFragmentProvider).put(LimitsFragment.class, (Provider) limitsFragmentProvider).put(SoftLockFragment.class, (Provider) softLockFragmentProvider).put(ChangePinFragment.class, (Provider) changePinFragmentProvider).put(HardLockFragment.class, (Provider) hardLockFragmentProvider).put(MessagesFragment.class, (Provider) messagesFragmentProvider).put(MessageDetailsFragment.class, (Provider) messageDetailsFragmentProvider).put(BottomNavigationFragment.class, (Provider) bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, (Provider) pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, (Provider) biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, (Provider) pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, (Provider) mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, (Provider) patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, (Provider) cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, (Provider) cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) expiredCodeFragmentProvider).put(ActiveCodeFragment.class, (Provider) activeCodeFragmentProvider).put(CarouselFragment.class, (Provider) carouselFragmentProvider).build();
        }

        /**
         * The error handler here is the BlikTxnTypeStringMap, as on the auth screens, paired with
         * the BlikManager.
         */
        private BlikTimeoutActivity injectTimeoutActivity(BlikTimeoutActivity instance) {
            FragmentActivityInjectionHelper.setInjector(instance, dispatchingFragmentInjector());
            BlikTimeoutActivityFieldSetter.setErrorHandler(instance, blikTxnTypeStringMapProvider.get());
            BlikTimeoutActivityFieldSetter.setBlikManager(instance, blikManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(BlikTimeoutActivity activity) {
            injectTimeoutActivity(activity);
        }
    }


  /**
   * Enrollment screen component; its map method uses AppComponentImpl.this qualifiers but reads
   * the same outer fields as the unqualified maps.
   */
  private final class BlikEnrollmentSubcomponentImpl
      implements BlikEnrollmentActivitySubcomponent {

    private BlikEnrollmentSubcomponentImpl(
        BlikEnrollmentSubcomponentBuilder builder) {}

    /**
     * Called once per injection, from injectBlikEnrollmentActivity, so each enrollment activity
     * gets its own dispatcher.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    // Maps each fragment class to the provider of its injector factory.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorFactories() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentProvider)
          .build();
    }

    /**
     * Same trio as BlikChangeAccountActivity: the PlanetApi as account, the BlikManager, and the
     * RulesRepository as error handler.
     */
    private BlikEnrollmentActivity injectBlikEnrollmentActivity(
        BlikEnrollmentActivity instance) {
      FragmentActivityInjectionHelper.setInjector(
          instance, fragmentInjector());
      BlikEnrollmentActivityFieldSetter
          .setAccount(instance, AppComponentImpl.this.planetApiProvider.get());
      BlikEnrollmentActivityFieldSetter
          .setBlikManager(instance, AppComponentImpl.this.blikManagerProvider.get());
      BlikEnrollmentActivityFieldSetter
          .setErrorHandler(instance, AppComponentImpl.this.rulesRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BlikEnrollmentActivity activity) {
      injectBlikEnrollmentActivity(activity);
    }
  }

  /**
   * Builder paired with BlikEnrollmentSubcomponentImpl above.
   */
  private final class BlikEnrollmentSubcomponentBuilder
      extends BlikEnrollmentActivitySubcomponent.Builder {
    private BlikEnrollmentActivity activity;

    @Override
    public BlikEnrollmentActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(BlikEnrollmentActivity.class.getCanonicalName() + " must be set");
      }
      return new BlikEnrollmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlikEnrollmentActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * BLIK code screen component; the nested ExpiredCodeFragment it hosts is injected through the
   * same shared fragment map.
   */
  private final class BlikCodeSubcomponentImpl
      implements BlikCodeActivityComponent {

    private BlikCodeSubcomponentImpl(BlikCodeSubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    // Maps each fragment class to the provider of its injector factory.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorFactories() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentProvider)
          .build();
    }

    /**
     * The PlanetApi as account, then the BlikManager; both are component singletons.
     */
    private BlikCodeActivity injectBlikCodeActivity(BlikCodeActivity instance) {
      FragmentActivityInjectionHelper.setInjector(
          instance, fragmentInjector());
      BlikCodeActivityFieldSetter
          .setAccount(instance, AppComponentImpl.this.planetApiProvider.get());
      BlikCodeActivityFieldSetter
          .setBlikManager(instance, AppComponentImpl.this.blikManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(BlikCodeActivity activity) {
      injectBlikCodeActivity(activity);
    }
  }

  private final class BlikCodeSubcomponentBuilder
      extends BlikCodeActivityComponent.Builder {
    private BlikCodeActivity activity;

    @Override
    public BlikCodeActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(BlikCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new BlikCodeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlikCodeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Component for the blik package BlikSoloActivity; the settings.blik class of the same name has
   * SettingsBlikSoloActivityComponentImpl.
   */
  private final class BlikSoloSubcomponentImpl implements BlikSoloActivityComponent {

    private BlikSoloSubcomponentImpl(BlikSoloSubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    // Maps each fragment class to the provider of its injector factory.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorFactories() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentProvider)
          .build();
    }

    /**
     * BlikManager is set before the PlanetApi here, the reverse of the enrollment and code
     * activities.
     */
    private BlikSoloActivity injectBlikSoloActivity(BlikSoloActivity instance) {
      // Uses InjectionHelper rather than the FragmentActivityInjectionHelper that most activities
      // here use; the dispatcher passed is built the same way.
      InjectionHelper.setInjector(
          instance, fragmentInjector());
      BlikSoloActivityFieldSetter.setBlikManager(instance, AppComponentImpl.this.blikManagerProvider.get());
      BlikSoloActivityFieldSetter.setAccount(
          instance, AppComponentImpl.this.planetApiProvider.get());
      return instance;
    }

    @Override
    public void inject(BlikSoloActivity activity) {
      injectBlikSoloActivity(activity);
    }
  }

  private final class BlikSoloSubcomponentBuilder
      extends BlikSoloActivityComponent.Builder {
    private BlikSoloActivity activity;

    @Override
    public BlikSoloActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(BlikSoloActivity.class.getCanonicalName() + " must be set");
      }
      return new BlikSoloSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlikSoloActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Component for the blik package BlikActivity, built by BlikSubcomponentBuilder2.
   */
  private final class BlikSubcomponentImpl2
      implements BlikActivitySubcomponent {

    private BlikSubcomponentImpl2(BlikSubcomponentBuilder2 builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    // Maps each fragment class to the provider of its injector factory.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorFactories() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentProvider)
          .build();
    }

    private BlikActivity injectBlikActivity(BlikActivity instance) {
      FragmentActivityInjectionHelper.setInjector(
          instance, fragmentInjector());
      // This BlikActivityFieldSetter is the blik package one, written in full. The imported
      // BlikActivityFieldSetter belongs to settings.blik and serves the settings BlikActivity.
      com.landavia.planetmobile.android.blik.BlikActivityFieldSetter
              .setBlikManager(instance, AppComponentImpl.this.blikManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(BlikActivity activity) {
      injectBlikActivity(activity);
    }
  }

  private final class BlikSubcomponentBuilder2
      extends BlikActivitySubcomponent.Builder {
    private BlikActivity activity;

    @Override
    public BlikActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(BlikActivity.class.getCanonicalName() + " must be set");
      }
      return new BlikSubcomponentImpl2(this);
    }

    @Override
    public void seedInstance(BlikActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Contact screen component; besides the dispatcher it sets only the theme.
   */
  private final class ContactSubcomponentImpl
      implements ContactActivityComponent {

    private ContactSubcomponentImpl(ContactSubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    // Maps each fragment class to the provider of its injector factory.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorFactories() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentProvider)
          .build();
    }

    private ContactActivity injectContactActivity(ContactActivity instance) {
      FragmentActivityInjectionHelper.setInjector(
          instance, fragmentInjector());
      // ContactActivity_MembersInjector.injectTheme receives the Theme derived by getTheme() at
      // injection time.
      ContactActivity_MembersInjector
          .injectTheme(instance, AppComponentImpl.this.getTheme());
      return instance;
    }

    @Override
    public void inject(ContactActivity activity) {
      injectContactActivity(activity);
    }
  }

  private final class ContactSubcomponentBuilder
      extends ContactActivityComponent.Builder {
    private ContactActivity activity;

    @Override
    public ContactActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(ContactActivity.class.getCanonicalName() + " must be set");
      }
      return new ContactSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ContactActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /*
   * Builders and injectors that wire several activities to their dependencies.
   */
  private final class BlikSettingsActivitySubcomponentImpl implements BlikSettingsActivitySubcomponent {
    /**
     * Settings BlikActivity component. Its dispatcher and map methods use long generated-style
     * names but behave like the shorter ones elsewhere.
     */
    private BlikSettingsActivitySubcomponentImpl(BlikSettingsActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOfProviderOfAndroidInjector());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOfProviderOfAndroidInjector() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) contactFragmentProvider)
          .put(RulesFragment.class, (Provider) rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) authFragmentProvider)
          .put(RegisterFragment.class, (Provider) registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) carouselFragmentProvider).build();
    }

    /**
     * For the settings.blik BlikActivity: the PlanetApi as event handler, the BlikManager as
     * controller and the Theme as theme settings, through the imported settings.blik
     * BlikActivityFieldSetter.
     */
    private com.landavia.planetmobile.android.settings.blik.BlikActivity injectBlikActivity(com.landavia.planetmobile.android.settings.blik.BlikActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BlikActivityFieldSetter.setEventHandler(instance, planetApiProvider.get());
      BlikActivityFieldSetter.setController(instance, blikManagerProvider.get());
      BlikActivityFieldSetter.setThemeSettings(instance, getTheme());
      return instance;
    }

    @Override
    public void inject(com.landavia.planetmobile.android.settings.blik.BlikActivity instance) {
      injectBlikActivity(instance);
    }
  }

  private final class BlikSettingsActivitySubcomponentBuilder extends BlikSettingsActivitySubcomponent.Builder {
    /**
     * The field is named seedInstance like the method. Without a seed, the exception names the
     * settings.blik BlikActivity canonical name, which tells it apart from the blik package
     * BlikActivity.
     */
    private com.landavia.planetmobile.android.settings.blik.BlikActivity seedInstance;

    @Override
    public BlikSettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(com.landavia.planetmobile.android.settings.blik.BlikActivity.class.getCanonicalName() + " must be set");
      }
      return new BlikSettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.landavia.planetmobile.android.settings.blik.BlikActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Main card selection screen component; the javadoc on its inject helper lists what it sets.
   */
  private final class MainCardActivitySubcomponentImpl implements MainCardActivitySubcomponent {
    private MainCardActivitySubcomponentImpl(MainCardActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOfProviderOfAndroidInjector());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOfProviderOfAndroidInjector() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) contactFragmentProvider)
          .put(RulesFragment.class, (Provider) rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) authFragmentProvider)
          .put(RegisterFragment.class, (Provider) registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) carouselFragmentProvider).build();
    }

    /**
     * Beyond the fragment injector, MainCardActivity receives only the CardsRepository.
     */
    private MainCardActivity injectMainCardActivity(MainCardActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MainCardActivityInjector.injectCardManager(instance, cardsRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MainCardActivity instance) {
      injectMainCardActivity(instance);
    }
  }

  private final class MainCardActivitySubcomponentBuilder extends MainCardActivitySubcomponent.Builder {
    private MainCardActivity seedInstance;

    @Override
    public MainCardActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainCardActivity.class.getCanonicalName() + " must be set");
      }
      return new MainCardActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainCardActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Authentication settings component; it needs only a freshly wired FingerprintAuthManager.
   */
  private final class AuthSettingsActivitySubcomponentImpl implements AuthSettingsActivitySubcomponent {
    private AuthSettingsActivitySubcomponentImpl(AuthSettingsActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOfProviderOfAndroidInjector());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOfProviderOfAndroidInjector() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) contactFragmentProvider)
          .put(RulesFragment.class, (Provider) rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) authFragmentProvider)
          .put(RegisterFragment.class, (Provider) registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) carouselFragmentProvider).build();
    }

    private AuthSettingsActivity injectAuthSettingsActivity(AuthSettingsActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // getFingerprint() wires a FingerprintAuthManager for this activity on each injection rather
      // than reusing one.
      AuthSettingsActivityAccessor.setFingerprintAuth(instance, getFingerprint());
      return instance;
    }

    @Override
    public void inject(AuthSettingsActivity instance) {
      injectAuthSettingsActivity(instance);
    }
  }

  private final class AuthSettingsActivitySubcomponentBuilder extends AuthSettingsActivitySubcomponent.Builder {
    private AuthSettingsActivity seedInstance;

    @Override
    public AuthSettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthSettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new AuthSettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthSettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Settings screen component, the activity here with the most collaborators.
   */
  private final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOfProviderOfAndroidInjector());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOfProviderOfAndroidInjector() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) contactFragmentProvider)
          .put(RulesFragment.class, (Provider) rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) authFragmentProvider)
          .put(RegisterFragment.class, (Provider) registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) carouselFragmentProvider).build();
    }

    /**
     * Sets the dispatcher, then six values: the BlikManager, the LazyProfileLoader as client info
     * provider, a fingerprint manager from getFingerprint(), the CardsRepository, the
     * RulesRepository as settings store and the Theme.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SettingsActivityInjector.setBlikManager(instance, blikManagerProvider.get());
      SettingsActivityInjector.setClientInfoProvider(instance, lazyProfileLoaderProvider.get());
      SettingsActivityInjector.setFingerprintManager(instance, getFingerprint());
      SettingsActivityInjector.setCardsManager(instance, cardsRepositoryProvider.get());
      SettingsActivityInjector.setSettingsStore(instance, rulesRepositoryProvider.get());
      SettingsActivityInjector.setThemeManager(instance, getTheme());
      return instance;
    }

    @Override
    public void inject(SettingsActivity instance) {
      injectSettingsActivity(instance);
    }
  }

  private final class SettingsActivitySubcomponentBuilder extends SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public SettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Messages screen component; the MessagesFragment it hosts also gets the MessageManager, so
   * activity and fragment share it.
   */
  private final class MessagesActivitySubcomponentImpl implements MessagesActivitySubcomponent {
    private MessagesActivitySubcomponentImpl(MessagesActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOfProviderOfAndroidInjector());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOfProviderOfAndroidInjector() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) contactFragmentProvider)
          .put(RulesFragment.class, (Provider) rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) authFragmentProvider)
          .put(RegisterFragment.class, (Provider) registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) carouselFragmentProvider).build();
    }

    private MessagesActivity injectMessagesActivity(MessagesActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The MessageManager goes in as repository, the same instance that getMessages() returns.
      MessagesActivityInjector.injectRepository(instance, messageManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(MessagesActivity instance) {
      injectMessagesActivity(instance);
    }
  }

  private final class MessagesActivitySubcomponentBuilder extends MessagesActivitySubcomponent.Builder {
    private MessagesActivity seedInstance;

    @Override
    public MessagesActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MessagesActivity.class.getCanonicalName() + " must be set");
      }
      return new MessagesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessagesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Dagger component: builders and injectors for activities and fragments, and the providers they read.

  private final class ActiveCodeFragmentSubcomponentBuilder extends ActiveCodeFragmentSubcomponent.Builder {
    /**
     * Holds the seeded fragment. This builder pairs with ActiveCodeFragmentSubcomponentImpl,
     * declared near the top of the nested classes.
     */
    private ActiveCodeFragment fragment;

    @Override
    public ActiveCodeFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(ActiveCodeFragment.class.getCanonicalName() + " must be set");
      }
      return new ActiveCodeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActiveCodeFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builds SettingsRulesActivitySubcomponentImpl, declared further down. The seeded activity is
   * the settings.rules RulesActivity, not the imported rules package one.
   */
  private final class SettingsRulesActivitySubcomponentBuilder extends SettingsRulesActivitySubcomponent.Builder {
    private com.landavia.planetmobile.android.settings.rules.RulesActivity activity;

    @Override
    public SettingsRulesActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.landavia.planetmobile.android.settings.rules.RulesActivity.class
            .getCanonicalName() + " must be set");
      }
      return new SettingsRulesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.landavia.planetmobile.android.settings.rules.RulesActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Financial operation details component; each injection builds its own fragment dispatcher.
   */
  private final class FinancialOperationDetailsActivityComponentImpl implements FinancialOperationDetailsActivityComponent {
    private FinancialOperationDetailsActivityComponentImpl(FinancialOperationDetailsActivityComponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentProvider)
          .build();
    }

    /**
     * The CardsRepository as cards manager and the LazyProfileLoader as operations API.
     */
    private FinancialOperationDetailsActivity injectFinancialOperationDetailsActivity(FinancialOperationDetailsActivity activity) {
      FragmentActivityInjectionHelper.setInjector(activity, fragmentInjector());
      FinancialOperationDetailsActivitySetters.setCardsManager(activity,
          AppComponentImpl.this.cardsRepositoryProvider.get());
      FinancialOperationDetailsActivitySetters.setOperationsApi(activity,
          AppComponentImpl.this.lazyProfileLoaderProvider.get());
      return activity;
    }

    @Override
    public void inject(FinancialOperationDetailsActivity activity) {
      injectFinancialOperationDetailsActivity(activity);
    }
  }

  private final class FinancialOperationDetailsActivityComponentBuilder extends FinancialOperationDetailsActivityComponent.Builder {
    private FinancialOperationDetailsActivity activity;

    @Override
    public FinancialOperationDetailsActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(FinancialOperationDetailsActivity.class.getCanonicalName()
            + " must be set");
      }
      return new FinancialOperationDetailsActivityComponentImpl(this);
    }

    @Override
    public void seedInstance(FinancialOperationDetailsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Card settings activity component. The CardSettingsFragment it may host gets its own injection
   * through the fragment map.
   */
  private final class CardSettingsActivityComponentImpl implements CardSettingsActivityComponent {
    private CardSettingsActivityComponentImpl(CardSettingsActivityComponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentProvider)
          .build();
    }

    /**
     * Four values after the dispatcher: the LazyProfileLoader as card list controller, the Theme,
     * the ButtonStyle as settings store and the CardsRepository as session holder.
     */
    private CardSettingsActivity injectCardSettingsActivity(CardSettingsActivity activity) {
      FragmentActivityInjectionHelper.setInjector(activity, fragmentInjector());
      CardSettingsActivityInjector.injectCardListController(activity, AppComponentImpl.this.lazyProfileLoaderProvider.get());
      CardSettingsActivityInjector.injectThemeManager(activity, AppComponentImpl.this.getTheme());
      CardSettingsActivityInjector.injectSettingsStore(activity,
          AppComponentImpl.this.buttonStyleProvider.get());
      CardSettingsActivityInjector.injectSessionHolder(activity,
          AppComponentImpl.this.cardsRepositoryProvider.get());
      return activity;
    }

    @Override
    public void inject(CardSettingsActivity activity) {
      injectCardSettingsActivity(activity);
    }
  }

  private final class CardSettingsActivityComponentBuilder extends CardSettingsActivityComponent.Builder {
    private CardSettingsActivity activity;

    @Override
    public CardSettingsActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(CardSettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new CardSettingsActivityComponentImpl(this);
    }

    @Override
    public void seedInstance(CardSettingsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Registration component; it sets no field besides the fragment dispatcher.
   */
  private final class RegistrationActivitySubcomponentImpl implements RegistrationActivitySubcomponent {
    private RegistrationActivitySubcomponentImpl(RegistrationActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentProvider)
          .build();
    }

    /**
     * Only the dispatcher. RegisterFragment and RulesFragment get their collaborators from their
     * own entries in the fragment map.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity activity) {
      FragmentActivityInjectionHelper.setInjector(activity, fragmentInjector());
      return activity;
    }

    @Override
    public void inject(RegistrationActivity activity) {
      injectRegistrationActivity(activity);
    }
  }

  private final class RegistrationActivitySubcomponentBuilder extends RegistrationActivitySubcomponent.Builder {
    private RegistrationActivity activity;

    @Override
    public RegistrationActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(RegistrationActivity.class.getCanonicalName() + " must be set");
      }
      return new RegistrationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegistrationActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Cards screen component, reading the largest set of card-related bindings.
   */
  private final class CardsActivityComponentImpl implements CardsActivityComponent {
    private CardsActivityComponentImpl(CardsActivityComponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentProvider)
          .build();
    }

    /**
     * Five values after the dispatcher: the CardsRepository, the WalletManager, the Theme, the
     * PlanetApi as cards API and the TransactionHistoryCache.
     */
    private CardsActivity injectCardsActivity(CardsActivity activity) {
      FragmentActivityInjectionHelper.setInjector(activity, fragmentInjector());
      CardsActivitySetters.setCardsManager(activity,
          AppComponentImpl.this.cardsRepositoryProvider.get());
      CardsActivitySetters.setWalletManager(activity,
          AppComponentImpl.this.walletManagerProvider.get());
      CardsActivitySetters.setCardTheme(activity, AppComponentImpl.this.getTheme());
      CardsActivitySetters.setCardsApi(activity, AppComponentImpl.this.planetApiProvider.get());
      CardsActivitySetters.setTransactionHistoryCache(activity,
          AppComponentImpl.this.transactionHistoryCacheProvider.get());
      return activity;
    }

    @Override
    public void inject(CardsActivity activity) {
      injectCardsActivity(activity);
    }
  }

  private final class CardsActivityComponentBuilder extends CardsActivityComponent.Builder {
    private CardsActivity activity;

    @Override
    public CardsActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(CardsActivity.class.getCanonicalName() + " must be set");
      }
      return new CardsActivityComponentImpl(this);
    }

    @Override
    public void seedInstance(CardsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Login component. Its inject helper reads six bindings and the theme on each call.
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivityComponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    // Maps each fragment class to the provider of its injector factory
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentProvider)
          .build();
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      // setApiClient receives the PlanetApi. MainActivity gets the same provider's value
      // through setPinService, and LauncherActivity through setQuickPaymentService.
      LoginActivityFieldSetter.setApiClient(instance, AppComponentImpl.this.planetApiProvider.get());
      LoginActivityFieldSetter.setBlikHandler(instance, AppComponentImpl.this.blikManagerProvider.get());
      // setPresenter receives the ButtonStyle, not a separate presenter type.
      LoginActivityFieldSetter.setPresenter(instance, AppComponentImpl.this.buttonStyleProvider.get());
      // getTheme() recomputes the Theme for this login screen.
      LoginActivityFieldSetter.setThemeProvider(instance, getTheme());
      // The RulesRepository is set as auth store.
      LoginActivityFieldSetter.setAuthStore(instance, AppComponentImpl.this.rulesRepositoryProvider.get());
      // Preferences come from the module through the static provide method on each injection, not
      // from sharedPreferencesProvider.
      LoginActivityFieldSetter.setPreferences(instance, SharedPreferencesFactory.providePreferences(AppComponentImpl.this.applicationModule));
      return instance;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }
  }

  /**
   * Like the other three activity builders, this one refuses to build until seedInstance(...) has stored an
   * activity.
   */
  private final class LoginActivitySubcomponentBuilder extends LoginActivityComponent.Builder {
    private LoginActivity activity;

    @Override
    public LoginActivityComponent build() {
      // A build without an earlier seedInstance(...) fails here with an IllegalStateException naming the
      // activity class. The subcomponent's constructor receives this builder but reads nothing
      // from it.
      if (activity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      // Keeps whatever Preconditions.checkNotNull returns for the given activity. build() later checks only that this
      // field is non-null.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Recovery component; the dispatcher is the only thing it sets.
   */
  private final class RecoveryActivitySubcomponentImpl implements RecoveryActivitySubcomponent {
    private RecoveryActivitySubcomponentImpl(RecoveryActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentProvider)
          .build();
    }

    /**
     * Only the dispatcher. MethodSelectionFragment and ContactFragment receive the PlanetApi
     * through their own fragment injectors.
     */
    private RecoveryActivity injectRecoveryActivity(RecoveryActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      return instance;
    }

    @Override
    public void inject(RecoveryActivity activity) {
      injectRecoveryActivity(activity);
    }
  }

  private final class RecoveryActivitySubcomponentBuilder extends RecoveryActivitySubcomponent.Builder {
    private RecoveryActivity activity;

    @Override
    public RecoveryActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(RecoveryActivity.class.getCanonicalName() + " must be set");
      }
      return new RecoveryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RecoveryActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Main screen component.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentProvider)
          .build();
    }

    /**
     * Uses InjectionHelper, like LauncherActivity, then sets the MessageManager and the PlanetApi.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      InjectionHelper.setInjector(instance, fragmentInjector());
      MainActivityInjector.setMessagesProvider(instance, AppComponentImpl.this.messageManagerProvider.get());
      MainActivityInjector.setPinService(instance, AppComponentImpl.this.planetApiProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    private MainActivity activity;

    @Override
    public MainActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Launcher component, with the largest set of values among activities that read no theme through
   * getTheme().
   */
  private final class LauncherActivitySubcomponentImpl implements LauncherActivityComponent {
    private LauncherActivitySubcomponentImpl(LauncherActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentProvider)
          .build();
    }

    /**
     * Sets the ThemeManager itself, not a Theme from getTheme(), and preferences straight from the
     * module.
     */
    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      InjectionHelper.setInjector(instance, fragmentInjector());
      LauncherActivityInjector.setPreferences(instance, SharedPreferencesFactory.providePreferences(AppComponentImpl.this.applicationModule));
      // The instance id store is set as session manager, the same store PlanetApi was built with.
      LauncherActivityInjector.setSessionManager(instance, AppComponentImpl.this.instanceIdStoreProvider.get());
      LauncherActivityInjector.setThemeManager(instance, AppComponentImpl.this.themeManagerProvider.get());
      // setStartupTasks receives the RulesRepository, the same provider LoginActivity uses for
      // setAuthStore.
      LauncherActivityInjector.setStartupTasks(instance, AppComponentImpl.this.rulesRepositoryProvider.get());
      LauncherActivityInjector.setQuickPaymentService(instance, AppComponentImpl.this.planetApiProvider.get());
      // Shares the PushProcessorRouter with the FCM service.
      LauncherActivityInjector.setNotificationRouter(instance, AppComponentImpl.this.pushProcessorRouterProvider.get());
      return instance;
    }

    @Override
    public void inject(LauncherActivity activity) {
      injectLauncherActivity(activity);
    }
  }

  private final class LauncherActivitySubcomponentBuilder extends LauncherActivityComponent.Builder {
    private LauncherActivity activity;

    @Override
    public LauncherActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(LauncherActivity.class.getCanonicalName() + " must be set");
      }
      return new LauncherActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LauncherActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Fragment injector for the activity subcomponents below, which the pieces above did not hold.
   * A new dispatcher over a fresh map is built on every call, with the same 26 entries as the maps
   * of the other activity subcomponents.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private DispatchingAndroidInjector<Fragment> newFragmentInjector() {
    // Called from inside each inject method below, so the outer fields are read at injection time.
    // Each call returns its own dispatcher instance over a new map.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) cardCarouselFragmentProvider)
          .put(CardHistoryFragment.class, (Provider) cardHistoryFragmentProvider)
          .put(MethodSelectionFragment.class, (Provider) methodSelectionFragmentProvider)
          .put(ContactFragment.class, (Provider) contactFragmentProvider)
          .put(RulesFragment.class, (Provider) rulesFragmentProvider)
          .put(VerifyCodeFragment.class, (Provider) verifyCodeFragmentProvider)
          .put(AuthFragment.class, (Provider) authFragmentProvider)
          .put(RegisterFragment.class, (Provider) registerFragmentProvider)
          .put(CardSettingsFragment.class, (Provider) cardSettingsFragmentProvider)
          .put(LimitsFragment.class, (Provider) limitsFragmentProvider)
          .put(SoftLockFragment.class, (Provider) softLockFragmentProvider)
          .put(ChangePinFragment.class, (Provider) changePinFragmentProvider)
          .put(HardLockFragment.class, (Provider) hardLockFragmentProvider)
          .put(MessagesFragment.class, (Provider) messagesFragmentProvider)
          .put(MessageDetailsFragment.class, (Provider) messageDetailsFragmentProvider)
          .put(BottomNavigationFragment.class, (Provider) bottomNavigationFragmentProvider)
          .put(PinAuthenticatorFragment.class, (Provider) pinAuthenticatorFragmentProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) biometricAuthenticatorFragmentProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) pinWithBiometricAuthenticatorFragmentProvider)
          .put(MobilePaymentFragment.class, (Provider) mobilePaymentFragmentProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) patternAuthenticatorFragmentProvider)
          .put(CardSelectionFragment.class, (Provider) cardSelectionFragmentProvider)
          .put(CardNotActivatedFragment.class, (Provider) cardNotActivatedFragmentProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) expiredCodeFragmentProvider)
          .put(ActiveCodeFragment.class, (Provider) activeCodeFragmentProvider)
          .put(CarouselFragment.class, (Provider) carouselFragmentProvider)
          .build());
  }

  /**
   * Injects the analysis screen: its fragment injector, the PlanetApi, the theme and the cards.
   */
  private final class AnalysisActivitySubcomponentImpl implements AnalysisActivitySubcomponent {
    /**
     * The builder argument is not stored; the seeded activity only gates build().
     */
    private AnalysisActivitySubcomponentImpl(AnalysisActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AnalysisActivity instance) {
      // Unlike the components above, this one puts its wiring directly in inject, with no separate
      // helper method; the activity receives the same kind of dispatcher.
      FragmentActivityInjectionHelper.setInjector(instance, newFragmentInjector());
      AnalysisActivityInjector.setAnalysisRepository(instance, planetApiProvider.get());
      AnalysisActivityInjector.setTheme(instance, getTheme());
      AnalysisActivityInjector.setCardRepository(instance, cardsRepositoryProvider.get());
    }
  }

  private final class AnalysisActivitySubcomponentBuilder extends AnalysisActivitySubcomponent.Builder {
    private AnalysisActivity analysisActivity;

    @Override
    public AnalysisActivitySubcomponent build() {
      if (analysisActivity == null) {
        throw new IllegalStateException(AnalysisActivity.class.getCanonicalName() + " must be set");
      }
      return new AnalysisActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AnalysisActivity instance) {
      this.analysisActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the 3-D Secure details screen with the instance id store, the PlanetApi and the cards.
   */
  private final class Auth3DSDetailsActivitySubcomponentImpl implements Auth3DSDetailsActivitySubcomponent {
    private Auth3DSDetailsActivitySubcomponentImpl(Auth3DSDetailsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(Auth3DSDetailsActivity instance) {
      // Uses InjectionHelper rather than FragmentActivityInjectionHelper.
      InjectionHelper.setInjector(instance, newFragmentInjector());
      // Besides LauncherActivity, the only activity that receives the instance id store.
      Auth3DSDetailsActivityInjector.setInstanceId(instance, instanceIdStoreProvider.get());
      Auth3DSDetailsActivityInjector.setPresenter(instance, planetApiProvider.get());
      Auth3DSDetailsActivityInjector.setCardService(instance, cardsRepositoryProvider.get());
    }
  }

  private final class Auth3DSDetailsActivitySubcomponentBuilder extends Auth3DSDetailsActivitySubcomponent.Builder {
    private Auth3DSDetailsActivity auth3DSDetailsActivity;

    @Override
    public Auth3DSDetailsActivitySubcomponent build() {
      if (auth3DSDetailsActivity == null) {
        throw new IllegalStateException(Auth3DSDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new Auth3DSDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(Auth3DSDetailsActivity instance) {
      this.auth3DSDetailsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the 3-D Secure summary screen with the PlanetApi and the cards.
   */
  private final class Auth3DSSummaryActivitySubcomponentImpl implements Auth3DSSummaryActivitySubcomponent {
    private Auth3DSSummaryActivitySubcomponentImpl(Auth3DSSummaryActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(Auth3DSSummaryActivity instance) {
      // Also uses InjectionHelper; the summary screen then gets the PlanetApi as presenter and the
      // CardsRepository as card service.
      InjectionHelper.setInjector(instance, newFragmentInjector());
      Auth3DSSummaryActivityInjector.setPresenter(instance, planetApiProvider.get());
      Auth3DSSummaryActivityInjector.setCardService(instance, cardsRepositoryProvider.get());
    }
  }

  private final class Auth3DSSummaryActivitySubcomponentBuilder extends Auth3DSSummaryActivitySubcomponent.Builder {
    private Auth3DSSummaryActivity auth3DSSummaryActivity;

    @Override
    public Auth3DSSummaryActivitySubcomponent build() {
      if (auth3DSSummaryActivity == null) {
        throw new IllegalStateException(Auth3DSSummaryActivity.class.getCanonicalName() + " must be set");
      }
      return new Auth3DSSummaryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(Auth3DSSummaryActivity instance) {
      this.auth3DSSummaryActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the 3-D Secure operation authentication the way the plain operation activity is injected.
   */
  private final class Auth3DSOperationAuthenticationActivitySubcomponentImpl implements Auth3DSOperationAuthenticationActivitySubcomponent {
    private Auth3DSOperationAuthenticationActivitySubcomponentImpl(Auth3DSOperationAuthenticationActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(Auth3DSOperationAuthenticationActivity instance) {
      // Uses FragmentActivityInjectionHelper, then sets the same ButtonStyle and Theme pair as
      // OperationAuthenticationActivity.
      FragmentActivityInjectionHelper.setInjector(instance, newFragmentInjector());
      OperationActivityFieldSetter.setPresenter(instance, buttonStyleProvider.get());
      OperationActivityFieldSetter.setThemeProvider(instance, getTheme());
    }
  }

  private final class Auth3DSOperationAuthenticationActivitySubcomponentBuilder extends Auth3DSOperationAuthenticationActivitySubcomponent.Builder {
    private Auth3DSOperationAuthenticationActivity auth3DSOperationAuthenticationActivity;

    @Override
    public Auth3DSOperationAuthenticationActivitySubcomponent build() {
      if (auth3DSOperationAuthenticationActivity == null) {
        throw new IllegalStateException(Auth3DSOperationAuthenticationActivity.class.getCanonicalName() + " must be set");
      }
      return new Auth3DSOperationAuthenticationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(Auth3DSOperationAuthenticationActivity instance) {
      this.auth3DSOperationAuthenticationActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the BLIK transaction details screen with the transaction type names.
   */
  private final class BlikTxnDetailsActivityComponentImpl implements BlikTxnDetailsActivityComponent {
    private BlikTxnDetailsActivityComponentImpl(BlikTxnDetailsActivityComponentBuilder builder) {
    }

    @Override
    public void inject(BlikTxnDetailsActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, newFragmentInjector());
      // The BlikTxnTypeStringMap goes in as listener.
      BlikTxnDetailsActivityInjector.injectListener(instance, blikTxnTypeStringMapProvider.get());
    }
  }

  private final class BlikTxnDetailsActivityComponentBuilder extends BlikTxnDetailsActivityComponent.Builder {
    private BlikTxnDetailsActivity blikTxnDetailsActivity;

    @Override
    public BlikTxnDetailsActivityComponent build() {
      if (blikTxnDetailsActivity == null) {
        throw new IllegalStateException(BlikTxnDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new BlikTxnDetailsActivityComponentImpl(this);
    }

    @Override
    public void seedInstance(BlikTxnDetailsActivity instance) {
      this.blikTxnDetailsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the BLIK history screen with the shared history cache.
   */
  private final class HistoryActivitySubcomponentImpl implements HistoryActivitySubcomponent {
    private HistoryActivitySubcomponentImpl(HistoryActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(HistoryActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, newFragmentInjector());
      // The single BlikHistoryCache lives in the component, so history loaded on one
      // HistoryActivity is held in the same object the next one receives.
      HistoryActivityInjector.injectCache(instance, blikHistoryCacheProvider.get());
    }
  }

  private final class HistoryActivitySubcomponentBuilder extends HistoryActivitySubcomponent.Builder {
    private HistoryActivity historyActivity;

    @Override
    public HistoryActivitySubcomponent build() {
      if (historyActivity == null) {
        throw new IllegalStateException(HistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new HistoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HistoryActivity instance) {
      this.historyActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the BLIK limits screen with the PlanetApi.
   */
  private final class LimitsActivitySubcomponentImpl implements LimitsActivitySubcomponent {
    private LimitsActivitySubcomponentImpl(LimitsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(LimitsActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, newFragmentInjector());
      // The PlanetApi serves as limits service, as it does for LimitsFragment.
      LimitsActivityInjector.injectLimitsService(instance, planetApiProvider.get());
    }
  }

  private final class LimitsActivitySubcomponentBuilder extends LimitsActivitySubcomponent.Builder {
    private LimitsActivity limitsActivity;

    @Override
    public LimitsActivitySubcomponent build() {
      if (limitsActivity == null) {
        throw new IllegalStateException(LimitsActivity.class.getCanonicalName() + " must be set");
      }
      return new LimitsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LimitsActivity instance) {
      this.limitsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the screen of rules to accept with the rules repository.
   */
  private final class RulesActivitySubcomponentImpl implements RulesActivitySubcomponent {
    private RulesActivitySubcomponentImpl(RulesActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(RulesActivity instance) {
      // Uses InjectionHelper, then sets the RulesRepository as presenter.
      InjectionHelper.setInjector(instance, newFragmentInjector());
      RulesActivityInjector.injectPresenter(instance, rulesRepositoryProvider.get());
    }
  }

  private final class RulesActivitySubcomponentBuilder extends RulesActivitySubcomponent.Builder {
    private RulesActivity rulesActivity;

    @Override
    public RulesActivitySubcomponent build() {
      if (rulesActivity == null) {
        throw new IllegalStateException(RulesActivity.class.getCanonicalName() + " must be set");
      }
      return new RulesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RulesActivity instance) {
      this.rulesActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the accepted rules screen of the settings; its builder stands above.
   */
  private final class SettingsRulesActivitySubcomponentImpl implements SettingsRulesActivitySubcomponent {
    private SettingsRulesActivitySubcomponentImpl(SettingsRulesActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(com.landavia.planetmobile.android.settings.rules.RulesActivity instance) {
      // Uses the settings.rules RulesActivityInjector, written in full, because the imported
      // RulesActivityInjector belongs to the rules package and serves the other RulesActivity.
      InjectionHelper.setInjector(instance, newFragmentInjector());
      com.landavia.planetmobile.android.settings.rules.RulesActivityInjector.setBlikService(instance, blikManagerProvider.get());
      com.landavia.planetmobile.android.settings.rules.RulesActivityInjector.setDocumentProvider(instance, rulesRepositoryProvider.get());
      com.landavia.planetmobile.android.settings.rules.RulesActivityInjector.setColorTheme(instance, getTheme());
    }
  }

  /**
   * Injects the BLIK settings screen of a BLIK-only client.
   */
  private final class SettingsBlikSoloActivityComponentImpl implements SettingsBlikSoloActivityComponent {
    private SettingsBlikSoloActivityComponentImpl(SettingsBlikSoloActivityComponentBuilder builder) {
    }

    @Override
    public void inject(com.landavia.planetmobile.android.settings.blik.BlikSoloActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, newFragmentInjector());
      com.landavia.planetmobile.android.settings.blik.BlikSoloActivityFieldSetter.setEventHandler(instance, planetApiProvider.get());
      com.landavia.planetmobile.android.settings.blik.BlikSoloActivityFieldSetter.setController(instance, blikManagerProvider.get());
      com.landavia.planetmobile.android.settings.blik.BlikSoloActivityFieldSetter.setStateHolder(instance, rulesRepositoryProvider.get());
      // Uses PreferencesFactory, a different static source from the SharedPreferencesFactory used
      // by the other screens; its result goes to setCardHolder.
      com.landavia.planetmobile.android.settings.blik.BlikSoloActivityFieldSetter.setCardHolder(instance, PreferencesFactory.providePreferences(applicationModule));
      com.landavia.planetmobile.android.settings.blik.BlikSoloActivityFieldSetter.setThemeSettings(instance, getTheme());
    }
  }

  private final class SettingsBlikSoloActivityComponentBuilder extends SettingsBlikSoloActivityComponent.Builder {
    private com.landavia.planetmobile.android.settings.blik.BlikSoloActivity blikSoloActivity;

    @Override
    public SettingsBlikSoloActivityComponent build() {
      if (blikSoloActivity == null) {
        throw new IllegalStateException(com.landavia.planetmobile.android.settings.blik.BlikSoloActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsBlikSoloActivityComponentImpl(this);
    }

    @Override
    public void seedInstance(com.landavia.planetmobile.android.settings.blik.BlikSoloActivity instance) {
      this.blikSoloActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the terminals map screen with the PlanetApi.
   */
  private final class TerminalsActivitySubcomponentImpl implements TerminalsActivitySubcomponent {
    private TerminalsActivitySubcomponentImpl(TerminalsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(TerminalsActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, newFragmentInjector());
      // The PlanetApi goes in as terminal data.
      TerminalsActivityAccessor.setTerminalData(instance, planetApiProvider.get());
    }
  }

  private final class TerminalsActivitySubcomponentBuilder extends TerminalsActivitySubcomponent.Builder {
    private TerminalsActivity terminalsActivity;

    @Override
    public TerminalsActivitySubcomponent build() {
      if (terminalsActivity == null) {
        throw new IllegalStateException(TerminalsActivity.class.getCanonicalName() + " must be set");
      }
      return new TerminalsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TerminalsActivity instance) {
      this.terminalsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the tutorial screen, which takes only its fragment injector.
   */
  private final class TutorialActivitySubcomponentImpl implements TutorialActivitySubcomponent {
    private TutorialActivitySubcomponentImpl(TutorialActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(TutorialActivity instance) {
      // Only the fragment dispatcher is set on the tutorial screen.
      FragmentActivityInjectionHelper.setInjector(instance, newFragmentInjector());
    }
  }

  private final class TutorialActivitySubcomponentBuilder extends TutorialActivitySubcomponent.Builder {
    private TutorialActivity tutorialActivity;

    @Override
    public TutorialActivitySubcomponent build() {
      if (tutorialActivity == null) {
        throw new IllegalStateException(TutorialActivity.class.getCanonicalName() + " must be set");
      }
      return new TutorialActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TutorialActivity instance) {
      this.tutorialActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the push message service with the token registrar and the push processor router.
   */
  private final class PlanetMobileFcmServiceSubcomponentImpl implements PlanetMobileFcmServiceSubcomponent {
    private PlanetMobileFcmServiceSubcomponentImpl(PlanetMobileFcmServiceSubcomponentBuilder builder) {
    }

    @Override
    public void inject(PlanetMobileFcmService instance) {
      // Both values are component singletons; RegisterFragment holds the same registrar and
      // LauncherActivity the same router.
      FcmServiceInjector.setTokenRegistrar(instance, fcmTokenRegistrarProvider.get());
      FcmServiceInjector.setProcessorRouter(instance, pushProcessorRouterProvider.get());
    }
  }

  /**
   * Its provider, planetMobileFcmServiceProvider, is the single value in serviceInjectorMap.
   */
  private final class PlanetMobileFcmServiceSubcomponentBuilder extends PlanetMobileFcmServiceSubcomponent.Builder {
    private PlanetMobileFcmService planetMobileFcmService;

    @Override
    public PlanetMobileFcmServiceSubcomponent build() {
      if (planetMobileFcmService == null) {
        throw new IllegalStateException(PlanetMobileFcmService.class.getCanonicalName() + " must be set");
      }
      return new PlanetMobileFcmServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlanetMobileFcmService instance) {
      this.planetMobileFcmService = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the card carousel with the PlanetApi, a logout manager and the cards.
   */
  private final class CardCarouselFragmentComponentImpl implements CardCarouselFragmentComponent {
    private CardCarouselFragmentComponentImpl(CardCarouselFragmentComponentBuilder builder) {
    }

    @Override
    public void inject(CardCarouselFragment instance) {
      CardCarouselFragmentInjector.injectBalanceLoader(instance, planetApiProvider.get());
      // getLogoutManager() builds a new LogoutManager for each carousel fragment injected.
      CardCarouselFragmentInjector.injectAuthHelper(instance, getLogoutManager());
      CardCarouselFragmentInjector.injectCardRepository(instance, cardsRepositoryProvider.get());
    }
  }

  private final class CardCarouselFragmentComponentBuilder extends CardCarouselFragmentComponent.Builder {
    private CardCarouselFragment cardCarouselFragment;

    @Override
    public CardCarouselFragmentComponent build() {
      if (cardCarouselFragment == null) {
        throw new IllegalStateException(CardCarouselFragment.class.getCanonicalName() + " must be set");
      }
      return new CardCarouselFragmentComponentImpl(this);
    }

    @Override
    public void seedInstance(CardCarouselFragment instance) {
      this.cardCarouselFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the card history with the PlanetApi, the history cache and the cards.
   */
  private final class CardHistoryFragmentComponentImpl implements CardHistoryFragmentComponent {
    private CardHistoryFragmentComponentImpl(CardHistoryFragmentComponentBuilder builder) {
    }

    @Override
    public void inject(CardHistoryFragment instance) {
      CardHistoryFragmentInjector.injectOperationFormatter(instance, planetApiProvider.get());
      // The TransactionHistoryCache goes in as history loader; CardsActivity holds the same
      // instance.
      CardHistoryFragmentInjector.injectHistoryLoader(instance, transactionHistoryCacheProvider.get());
      CardHistoryFragmentInjector.injectCardRepository(instance, cardsRepositoryProvider.get());
    }
  }

  private final class CardHistoryFragmentComponentBuilder extends CardHistoryFragmentComponent.Builder {
    private CardHistoryFragment cardHistoryFragment;

    @Override
    public CardHistoryFragmentComponent build() {
      if (cardHistoryFragment == null) {
        throw new IllegalStateException(CardHistoryFragment.class.getCanonicalName() + " must be set");
      }
      return new CardHistoryFragmentComponentImpl(this);
    }

    @Override
    public void seedInstance(CardHistoryFragment instance) {
      this.cardHistoryFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the recovery contact step with the PlanetApi.
   */
  private final class ContactFragmentComponentImpl implements ContactFragmentComponent {
    private ContactFragmentComponentImpl(ContactFragmentComponentBuilder builder) {
    }

    @Override
    public void inject(ContactFragment instance) {
      // The PlanetApi goes in as API; MethodSelectionFragment receives the same object.
      ContactFragmentInjector.injectApi(instance, planetApiProvider.get());
    }
  }

  private final class ContactFragmentComponentBuilder extends ContactFragmentComponent.Builder {
    private ContactFragment contactFragment;

    @Override
    public ContactFragmentComponent build() {
      if (contactFragment == null) {
        throw new IllegalStateException(ContactFragment.class.getCanonicalName() + " must be set");
      }
      return new ContactFragmentComponentImpl(this);
    }

    @Override
    public void seedInstance(ContactFragment instance) {
      this.contactFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the recovery method choice with the PlanetApi.
   */
  private final class MethodSelectionFragmentSubcomponentImpl implements MethodSelectionFragmentSubcomponent {
    private MethodSelectionFragmentSubcomponentImpl(MethodSelectionFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MethodSelectionFragment instance) {
      // Same PlanetApi as ContactFragment, the other recovery step.
      MethodSelectionFragmentInjector.injectApi(instance, planetApiProvider.get());
    }
  }

  private final class MethodSelectionFragmentSubcomponentBuilder extends MethodSelectionFragmentSubcomponent.Builder {
    private MethodSelectionFragment methodSelectionFragment;

    @Override
    public MethodSelectionFragmentSubcomponent build() {
      if (methodSelectionFragment == null) {
        throw new IllegalStateException(MethodSelectionFragment.class.getCanonicalName() + " must be set");
      }
      return new MethodSelectionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MethodSelectionFragment instance) {
      this.methodSelectionFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the code verification step with the button style, the PlanetApi and the theme.
   */
  private final class VerifyCodeFragmentSubcomponentImpl implements VerifyCodeFragmentSubcomponent {
    private VerifyCodeFragmentSubcomponentImpl(VerifyCodeFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(VerifyCodeFragment instance) {
      // The ButtonStyle as code presenter, the PlanetApi as API client and a Theme recomputed by
      // getTheme().
      VerifyCodeFieldSetter.setCodePresenter(instance, buttonStyleProvider.get());
      VerifyCodeFieldSetter.setApiClient(instance, planetApiProvider.get());
      VerifyCodeFieldSetter.setThemeProvider(instance, getTheme());
    }
  }

  private final class VerifyCodeFragmentSubcomponentBuilder extends VerifyCodeFragmentSubcomponent.Builder {
    private VerifyCodeFragment verifyCodeFragment;

    @Override
    public VerifyCodeFragmentSubcomponent build() {
      if (verifyCodeFragment == null) {
        throw new IllegalStateException(VerifyCodeFragment.class.getCanonicalName() + " must be set");
      }
      return new VerifyCodeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VerifyCodeFragment instance) {
      this.verifyCodeFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the authentication fragment with the button style and the PlanetApi.
   */
  private final class AuthFragmentComponentImpl implements AuthFragmentComponent {
    private AuthFragmentComponentImpl(AuthFragmentComponentBuilder builder) {
    }

    @Override
    public void inject(AuthFragment instance) {
      // The ButtonStyle as content listener and the PlanetApi as presenter.
      AuthFragmentFieldSetter.setContentListener(instance, buttonStyleProvider.get());
      AuthFragmentFieldSetter.setPresenter(instance, planetApiProvider.get());
    }
  }

  private final class AuthFragmentComponentBuilder extends AuthFragmentComponent.Builder {
    private AuthFragment authFragment;

    @Override
    public AuthFragmentComponent build() {
      if (authFragment == null) {
        throw new IllegalStateException(AuthFragment.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentComponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragment instance) {
      this.authFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the registration rules step with the rules repository.
   */
  private final class RulesFragmentSubcomponentImpl implements RulesFragmentSubcomponent {
    private RulesFragmentSubcomponentImpl(RulesFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(RulesFragment instance) {
      // The RulesRepository goes in, the same instance LoginActivity holds as its auth store.
      RulesFragmentInjector.injectRulesRepository(instance, rulesRepositoryProvider.get());
    }
  }

  private final class RulesFragmentSubcomponentBuilder extends RulesFragmentSubcomponent.Builder {
    private RulesFragment rulesFragment;

    @Override
    public RulesFragmentSubcomponent build() {
      if (rulesFragment == null) {
        throw new IllegalStateException(RulesFragment.class.getCanonicalName() + " must be set");
      }
      return new RulesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RulesFragment instance) {
      this.rulesFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Declared last, apart from RegisterFragmentComponentImpl in the middle of the file;
   * registerFragmentProvider returns a new one of these per injection.
   */
  private final class RegisterFragmentComponentBuilder extends RegisterFragmentComponent.Builder {
    private RegisterFragment registerFragment;

    @Override
    public RegisterFragmentComponent build() {
      if (registerFragment == null) {
        throw new IllegalStateException(RegisterFragment.class.getCanonicalName() + " must be set");
      }
      return new RegisterFragmentComponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterFragment instance) {
      this.registerFragment = Preconditions.checkNotNull(instance);
    }
  }
}
