package com.landavia.planetmobile.android.di;

import android.content.SharedPreferences;

import com.landavia.planetmobile.android.AppComponents;
import com.landavia.planetmobile.android.AppComponentsFactory;
import com.landavia.planetmobile.android.ApplicationInjector;
import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.ButtonStyleFactory;
import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.api.PlanetApiFactory;
import com.landavia.planetmobile.android.auth.AuthManager;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintManagerInjector;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.blik.payment.BlikPaymentErrorHandler;
import com.landavia.planetmobile.android.blik.payment.BlikPresenter;
import com.landavia.planetmobile.android.cards.CardsManager;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.n2.contactless.ContactlessSwitcher;
import com.landavia.planetmobile.android.cards.n2.contactless.ContactlessSwitcherFactory;
import com.landavia.planetmobile.android.cards.settings.limits.LimitTypeFormatter;
import com.landavia.planetmobile.android.database.PlanetMobileDaoImpl;
import com.landavia.planetmobile.android.database.PlanetMobileDatabase;
import com.landavia.planetmobile.android.di2.ActiveCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.AnalysisActivitySubcomponent;
import com.landavia.planetmobile.android.di2.AppDependencyFactory;
import com.landavia.planetmobile.android.di2.AppInfoActivitySubcomponent;
import com.landavia.planetmobile.android.di2.Auth3DSDetailsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.Auth3DSOperationAuthenticationActivitySubcomponent;
import com.landavia.planetmobile.android.di2.Auth3DSSummaryActivitySubcomponent;
import com.landavia.planetmobile.android.di2.AuthSettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikAuthActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikAuthResultActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikChangeAccountActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikCodeActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikEnrollmentActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikHistoryCacheFactory;
import com.landavia.planetmobile.android.di2.BlikManagerFactory;
import com.landavia.planetmobile.android.di2.BlikOperationAuthenticationActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikPaymentErrorHandlerFactory;
import com.landavia.planetmobile.android.di2.BlikPresenterFactory;
import com.landavia.planetmobile.android.di2.BlikSettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikSoloActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikTimeoutActivityComponent;
import com.landavia.planetmobile.android.di2.BlikTxnDetailsActivityComponent;
import com.landavia.planetmobile.android.di2.CardCarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.CardHistoryFragmentComponent;
import com.landavia.planetmobile.android.di2.CardLimitsManagerFactory;
import com.landavia.planetmobile.android.di2.CardNotActivatedFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSelectionFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSettingsActivityComponent;
import com.landavia.planetmobile.android.di2.CardSettingsFragmentComponent;
import com.landavia.planetmobile.android.di2.CardsActivityComponent;
import com.landavia.planetmobile.android.di2.CardsFragmentComponent;
import com.landavia.planetmobile.android.di2.CardsManagerFactory;
import com.landavia.planetmobile.android.di2.CardsRepositoryFactory;
import com.landavia.planetmobile.android.di2.CarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.ContactActivityComponent;
import com.landavia.planetmobile.android.di2.ContactFragmentComponent;
import com.landavia.planetmobile.android.di2.ContextFactory;
import com.landavia.planetmobile.android.di2.DetachActivitySubcomponent;
import com.landavia.planetmobile.android.di2.ExpiredCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.FinancialOperationDetailsActivityComponent;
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
import com.landavia.planetmobile.android.di2.PlanetMobileModule;
import com.landavia.planetmobile.android.di2.PushNotificationHandlerFactory;
import com.landavia.planetmobile.android.di2.PushProcessorRouterFactory;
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
import com.landavia.planetmobile.android.di2.ThemeManagerFactory;
import com.landavia.planetmobile.android.di2.TutorialActivitySubcomponent;
import com.landavia.planetmobile.android.di2.VerifyCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.fcm.PushNotificationHandler;
import com.landavia.planetmobile.android.fcm.PushProcessorRouter;
import com.landavia.planetmobile.android.localization.LocalizationStore;
import com.landavia.planetmobile.android.messages.MessageManager;
import com.landavia.planetmobile.android.messages.MessageSyncManager;
import com.landavia.planetmobile.android.api2.ApiClient;
import com.landavia.planetmobile.android.api2.ApiClientFactory;
import com.landavia.planetmobile.android.session.SessionStore;
import com.landavia.planetmobile.android.session.SessionStoreFactory;
import com.landavia.planetmobile.android.settings.blik.history.BlikHistoryCache;
import com.landavia.planetmobile.android.theme.ThemeManager;
import com.landavia.planetmobile.android.wallet.WalletManager;
import com.landavia.planetmobile.android.wallet.WalletManagerFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Application-wide dependency graph. Bindings wrapped in DoubleCheck live as long as this object,
 * while the builder providers and the direct getters that call the module create new objects on
 * each request.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Builder providers for activity, fragment and service subcomponents. They hold no state, and
   * each get() returns a fresh builder.
   */
  private Provider<BlikTxnDetailsActivityComponent.Builder> blikTxnDetailsActivityProvider;
  
  private Provider<PinWithBiometricAuthenticatorFragmentSubcomponent.Builder> pinWithBiometricAuthenticatorFragmentProvider;
  
  private Provider<ContactActivityComponent.Builder> contactActivityProvider;
  
  private Provider<LimitsFragmentSubcomponent.Builder> limitsFragmentProvider;
  
  private Provider<BlikActivitySubcomponent.Builder> blikActivityProvider;
  
  private Provider<PatternAuthenticatorFragmentSubcomponent.Builder> patternAuthenticatorFragmentProvider;
  
  private Provider<BlikSoloActivitySubcomponent.Builder> blikSoloActivityProvider;
  
  private Provider<RulesFragmentSubcomponent.Builder> rulesFragmentProvider;
  
  private Provider<BlikCodeActivitySubcomponent.Builder> blikCodeActivityProvider;
  
  private Provider<RegisterFragmentComponent.Builder> registerFragmentProvider;
  
  private Provider<BlikEnrollmentActivitySubcomponent.Builder> blikEnrollmentActivityProvider;
  
  private Provider<VerifyCodeFragmentSubcomponent.Builder> verifyCodeFragmentProvider;
  
  private Provider<BlikChangeAccountActivitySubcomponent.Builder> blikChangeAccountActivityProvider;
  
  private Provider<ActiveCodeFragmentSubcomponent.Builder> activeCodeFragmentProvider;
  
  private Provider<BlikAuthActivitySubcomponent.Builder> blikAuthActivityProvider;
  
  private Provider<ExpiredCodeFragmentSubcomponent.Builder> expiredCodeFragmentProvider;
  
  private Provider<BlikAuthResultActivitySubcomponent.Builder> blikAuthResultActivityProvider;
  
  /**
   * App-wide bindings that initProviders wraps in DoubleCheck hold one instance per component once
   * first requested.
   */
  private Provider<PushProcessorRouter> pushProcessorRouterProvider;
  
  private Provider<BlikTimeoutActivityComponent.Builder> blikTimeoutActivityProvider;
  
  private Provider<ButtonStyle> buttonStyleProvider;
  
  private Provider<AppInfoActivitySubcomponent.Builder> appInfoActivityProvider;
  
  private Provider<CardsManager> cardsManagerProvider;
  
  private Provider<PinChangeActivitySubcomponent.Builder> pinChangeActivityProvider;
  
  private Provider<LocalizationStore> localizationStoreProvider;
  
  private Provider<DetachActivitySubcomponent.Builder> detachActivityProvider;
  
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
   * Holds the module factory itself rather than a cached provider, so preferences are resolved
   * anew on each use.
   */
  private SharedPreferencesFactory sharedPreferencesProvider;
  
  /**
   * Same module that initProviders receives through the builder; methods below call its provide
   * methods directly.
   */
  private PlanetMobileModule applicationModule;
  
  private Provider<SessionStore> sessionStoreProvider;
  
  /**
   * Assigned inside the API client line of initProviders; every binding that needs a Context reads
   * it from there.
   */
  private ContextFactory contextProvider;
  
  private Provider<PushNotificationHandler> pushNotificationHandlerProvider;
  
  private Provider<ApiClient> apiClientProvider;
  
  private Provider<AppComponents> appComponentsProvider;
  
  private Provider<InstanceIdStore> instanceIdStoreProvider;
  
  private Provider<ThemeManager> themeManagerProvider;
  
  private Provider<PlanetApi> planetApiProvider;
  
  private Provider<PlanetMobileDatabase> databaseProvider;
  
  private Provider<CardsRepository> cardsRepositoryProvider;
  
  private Provider<PlanetMobileDaoImpl> planetMobileDaoProvider;
  
  private Provider<MessageManager> messageManagerProvider;
  
  private Provider<BlikPresenter> blikPresenterProvider;
  
  private Provider<MessageSyncManager> messageSyncManagerProvider;
  
  private Provider<BlikPaymentErrorHandler> blikPaymentErrorHandlerProvider;
  
  private Provider<LimitTypeFormatter> limitTypeFormatterProvider;
  
  private Provider<MessagesFragmentSubcomponent.Builder> messagesFragmentProvider;
  
  private Provider<LauncherActivityComponent.Builder> launcherActivityProvider;
  
  private Provider<CardHistoryFragmentComponent.Builder> cardHistoryFragmentProvider;
  
  private Provider<RecoveryActivitySubcomponent.Builder> recoveryActivityProvider;
  
  private Provider<MessageDetailsFragmentSubcomponent.Builder> messageDetailsFragmentProvider;
  
  private Provider<MainActivitySubcomponent.Builder> mainActivityProvider;
  
  private Provider<ContactFragmentComponent.Builder> contactFragmentProvider;
  
  private Provider<LoginActivityComponent.Builder> loginActivityProvider;
  
  private Provider<CardCarouselFragmentComponent.Builder> cardCarouselFragmentProvider;
  
  private Provider<CardsActivityComponent.Builder> cardsActivityProvider;
  
  private Provider<CardSelectionFragmentComponent.Builder> cardSelectionFragmentProvider;
  
  private Provider<RegistrationActivitySubcomponent.Builder> registrationActivityProvider;
  
  private Provider<MobilePaymentFragmentSubcomponent.Builder> mobilePaymentFragmentProvider;
  
  private Provider<CardSettingsActivityComponent.Builder> cardSettingsActivityProvider;
  
  private Provider<MethodSelectionFragmentSubcomponent.Builder> methodSelectionFragmentProvider;
  
  private Provider<FinancialOperationDetailsActivityComponent.Builder> financialOperationDetailsActivityProvider;
  
  private Provider<CardSettingsFragmentComponent.Builder> cardSettingsFragmentProvider;
  
  private Provider<MessagesActivitySubcomponent.Builder> messagesActivityProvider;
  
  private Provider<CardNotActivatedFragmentComponent.Builder> cardNotActivatedFragmentProvider;
  
  private Provider<SettingsActivitySubcomponent.Builder> settingsActivityProvider;
  
  private Provider<CardsFragmentComponent.Builder> cardsFragmentProvider;
  
  private Provider<AuthSettingsActivitySubcomponent.Builder> authSettingsActivityProvider;
  
  private Provider<CarouselFragmentComponent.Builder> carouselFragmentProvider;
  
  private Provider<MainCardActivitySubcomponent.Builder> mainCardActivityProvider;
  
  // Wires the module bindings and the builders of the activity, fragment and service subcomponents.
  private void initProviders(AppComponentBuilder builder) {
    // Order matters in this method: every provider handed to a factory must already be assigned,
    // or the factory captures null. The context factory is assigned inline here because the
    // wallet, session store and app components bindings below reuse it.
    this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(this.contextProvider = ContextFactory.create(builder.module)));
    // The instance id store is wrapped once and shared. PlanetApi gets it here, the theme manager
    // gets it below, and getInstanceIdStore returns it, so all three see the same object.
    Provider instanceIdStore = this.instanceIdStoreProvider = DoubleCheck.provider(AppDependencyFactory.create(builder.module));
    // Needs the API client and the instance id store from the two lines above. The session store,
    // theme manager, localization store, contactless switcher, the application and the fingerprint
    // manager all take this same PlanetApi once it exists.
    this.planetApiProvider = DoubleCheck.provider(PlanetApiFactory.create(this.apiClientProvider, instanceIdStore));
    this.cardsRepositoryProvider = DoubleCheck.provider(CardsRepositoryFactory.create(builder.module));
    this.messageManagerProvider = DoubleCheck.provider(MessagesRepositoryFactory.create(builder.module));
    this.messageSyncManagerProvider = DoubleCheck.provider(MessageDetailsRepositoryFactory.create(builder.module));
    this.limitTypeFormatterProvider = DoubleCheck.provider(CardLimitsManagerFactory.create(builder.module));
    // Kept because the injection methods and the direct getters below call the module's provide
    // methods outside any provider. It must be set before any of them run.
    this.applicationModule = builder.module;
    // Each builder provider returns a new builder on every get(), unlike the DoubleCheck bindings.
    // Two activities of the same type therefore get separate subcomponents, and nothing is shared
    // between them except what they take from this component.
    this.launcherActivityProvider = new Provider<LauncherActivityComponent.Builder>() {
        @Override
        public LauncherActivityComponent.Builder get() {
          return new LauncherActivityComponentBuilder();
        }
      };
    this.recoveryActivityProvider = new Provider<RecoveryActivitySubcomponent.Builder>() {
        @Override
        public RecoveryActivitySubcomponent.Builder get() {
          return new RecoveryActivitySubcomponentBuilder();
        }
      };
    this.mainActivityProvider = new Provider<MainActivitySubcomponent.Builder>() {
        @Override
        public MainActivitySubcomponent.Builder get() {
          return new MainActivitySubcomponentBuilder();
        }
      };
    this.loginActivityProvider = new Provider<LoginActivityComponent.Builder>() {
        @Override
        public LoginActivityComponent.Builder get() {
          return new LoginActivityComponentBuilder();
        }
      };
    this.cardsActivityProvider = new Provider<CardsActivityComponent.Builder>() {
        @Override
        public CardsActivityComponent.Builder get() {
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
          return new BlikSettingsActivitySubcomponentBuilder();
        }
      };
    this.settingsBlikSoloActivityProvider = new Provider<SettingsBlikSoloActivityComponent.Builder>() {
        @Override
        public SettingsBlikSoloActivityComponent.Builder get() {
          return new SettingsBlikSoloActivityComponentBuilder();
        }
      };
    this.settingsRulesActivityProvider = new Provider<SettingsRulesActivitySubcomponent.Builder>() {
        @Override
        public SettingsRulesActivitySubcomponent.Builder get() {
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
          return new ContactActivityComponentBuilder();
        }
      };
    this.blikActivityProvider = new Provider<BlikActivitySubcomponent.Builder>() {
        @Override
        public BlikActivitySubcomponent.Builder get() {
          return new BlikActivitySubcomponentBuilder();
        }
      };
    this.blikSoloActivityProvider = new Provider<BlikSoloActivitySubcomponent.Builder>() {
        @Override
        public BlikSoloActivitySubcomponent.Builder get() {
          return new BlikSoloActivitySubcomponentBuilder();
        }
      };
    this.blikCodeActivityProvider = new Provider<BlikCodeActivitySubcomponent.Builder>() {
        @Override
        public BlikCodeActivitySubcomponent.Builder get() {
          return new BlikCodeActivitySubcomponentBuilder();
        }
      };
    this.blikEnrollmentActivityProvider = new Provider<BlikEnrollmentActivitySubcomponent.Builder>() {
        @Override
        public BlikEnrollmentActivitySubcomponent.Builder get() {
          return new BlikEnrollmentActivitySubcomponentBuilder();
        }
      };
    this.blikChangeAccountActivityProvider = new Provider<BlikChangeAccountActivitySubcomponent.Builder>() {
        @Override
        public BlikChangeAccountActivitySubcomponent.Builder get() {
          return new BlikChangeAccountActivitySubcomponentBuilder();
        }
      };
    this.blikAuthActivityProvider = new Provider<BlikAuthActivitySubcomponent.Builder>() {
        @Override
        public BlikAuthActivitySubcomponent.Builder get() {
          return new BlikAuthActivitySubcomponentBuilder();
        }
      };
    this.blikAuthResultActivityProvider = new Provider<BlikAuthResultActivitySubcomponent.Builder>() {
        @Override
        public BlikAuthResultActivitySubcomponent.Builder get() {
          return new BlikAuthResultActivitySubcomponentBuilder();
        }
      };
    this.blikTimeoutActivityProvider = new Provider<BlikTimeoutActivityComponent.Builder>() {
        @Override
        public BlikTimeoutActivityComponent.Builder get() {
          return new BlikTimeoutActivityComponentBuilder();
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
    this.detachActivityProvider = new Provider<DetachActivitySubcomponent.Builder>() {
        @Override
        public DetachActivitySubcomponent.Builder get() {
          return new DetachActivitySubcomponentBuilder();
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
          return new BlikOperationAuthenticationActivitySubcomponentBuilder();
        }
      };
    this.analysisActivityProvider = new Provider<AnalysisActivitySubcomponent.Builder>() {
        @Override
        public AnalysisActivitySubcomponent.Builder get() {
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
    this.planetMobileFcmServiceProvider = new Provider<PlanetMobileFcmServiceSubcomponent.Builder>() {
        @Override
        public PlanetMobileFcmServiceSubcomponent.Builder get() {
          return new PlanetMobileFcmServiceSubcomponentBuilder();
        }
      };
    // DoubleCheck makes this binding lazy and single: nothing is created until the first get(),
    // and every later get() returns that same instance, even across threads.
    this.walletManagerProvider = DoubleCheck.provider(WalletManagerFactory.create(this.contextProvider, this.cardsRepositoryProvider));
    this.blikManagerProvider = DoubleCheck.provider(BlikManagerFactory.create(builder.module));
    // Unlike most bindings, preferences are not wrapped in DoubleCheck. Every get() goes back to
    // the module, so whether callers share one SharedPreferences object depends on the module.
    SharedPreferencesFactory preferences = this.sharedPreferencesProvider = SharedPreferencesFactory.create(builder.module);
    this.sessionStoreProvider = DoubleCheck.provider(SessionStoreFactory.create(this.planetApiProvider, this.contextProvider, preferences));
    Provider pushNotificationHandler = this.pushNotificationHandlerProvider = DoubleCheck.provider(PushNotificationHandlerFactory.create(builder.module));
    // Must come after the message, wallet, BLIK, session store and push handler providers are
    // assigned, because it takes all of them. The AppComponents object is built on the first
    // getApi() call and then reused.
    this.appComponentsProvider = DoubleCheck.provider(AppComponentsFactory.create(this.messageManagerProvider, this.messageSyncManagerProvider, this.walletManagerProvider, this.contextProvider, this.cardsRepositoryProvider, this.blikManagerProvider, this.apiClientProvider, this.sessionStoreProvider, pushNotificationHandler));
    this.themeManagerProvider = DoubleCheck.provider(ThemeManagerFactory.create(builder.module, this.cardsRepositoryProvider, this.planetApiProvider, this.instanceIdStoreProvider, this.sharedPreferencesProvider));
    this.databaseProvider = DoubleCheck.provider(PlanetMobileDatabaseFactory.create(builder.module));
    // The DAO depends on the database provider assigned on the line above, so these two lines must
    // keep their order.
    this.planetMobileDaoProvider = DoubleCheck.provider(PlanetMobileDaoFactory.create(builder.module, this.databaseProvider));
    this.blikPresenterProvider = DoubleCheck.provider(BlikPresenterFactory.create(builder.module));
    this.blikPaymentErrorHandlerProvider = DoubleCheck.provider(BlikPaymentErrorHandlerFactory.create(builder.module));
    this.messagesFragmentProvider = new Provider<MessagesFragmentSubcomponent.Builder>() {
        @Override
        public MessagesFragmentSubcomponent.Builder get() {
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
    this.cardsFragmentProvider = new Provider<CardsFragmentComponent.Builder>() {
        @Override
        public CardsFragmentComponent.Builder get() {
          return new CardsFragmentComponentBuilder();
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
          return new ExpiredCodeFragmentSubcomponentBuilder();
        }
      };
    // Created only when first requested, like the other DoubleCheck bindings in this block, even
    // though they are assigned last.
    this.pushProcessorRouterProvider = DoubleCheck.provider(PushProcessorRouterFactory.create(builder.module));
    this.buttonStyleProvider = DoubleCheck.provider(ButtonStyleFactory.getInstance());
    this.cardsManagerProvider = DoubleCheck.provider(CardsManagerFactory.create(builder.module));
    // Depends on planetApiProvider, which is assigned near the top, so its place at the end is
    // safe.
    this.localizationStoreProvider = DoubleCheck.provider(LocalizationStoreFactory.create(builder.module, this.planetApiProvider));
    this.blikHistoryCacheProvider = DoubleCheck.provider(BlikHistoryCacheFactory.create(builder.module));
    this.contactlessSwitcherProvider = DoubleCheck.provider(ContactlessSwitcherFactory.create(this.planetApiProvider));
  }
  
  /**
   * Fills the fingerprint manager's fields one by one. Context, keyguard manager and preferences
   * come straight from the module on each call. The nonce API is the shared PlanetApi instance, so
   * its first creation may happen here.
   */
  private com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager injectBiometricAuthenticator(com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager instance) {
    FingerprintManagerInjector.setContext(instance, ContextFactory.provideContext(this.applicationModule));
    // Requesting PlanetApi here creates the API client and instance id store as well if nothing
    // has asked for them yet.
    FingerprintManagerInjector.setNonceApi(instance, this.planetApiProvider.get());
    FingerprintManagerInjector.setKeyguardManager(instance, KeyguardManagerFactory.provideKeyguardManager(this.applicationModule));
    FingerprintManagerInjector.setPreferences(instance, SharedPreferencesFactory.providePreferences(this.applicationModule));
    return instance;
  }
  
  /**
   * Sets the injectors and the version checker on the application. It relies on initProviders
   * having run, because the version checker reads planetApiProvider.
   */
  private PlanetMobileApplication injectApplicationComponents(PlanetMobileApplication instance) {
    ApplicationInjector.setActivityInjector(instance, activityInjector());
    ApplicationInjector.setServiceInjector(instance, serviceInjector());
    // The version checker is the same PlanetApi instance returned by getRequestParams, not a
    // separate client.
    ApplicationInjector.setVersionChecker(instance, this.planetApiProvider.get());
    return instance;
  }
  
  @Override
  public AppComponents getApi() {
    return this.appComponentsProvider.get();
  }
  
  @Override
  public PlanetApi getRequestParams() {
    return this.planetApiProvider.get();
  }
  
  @Override
  public BlikPaymentErrorHandler getBlikPaymentErrorHandler() {
    return this.blikPaymentErrorHandlerProvider.get();
  }
  
  @Override
  public SharedPreferences getPreferences() {
    return SharedPreferencesFactory.providePreferences(this.applicationModule);
  }
  
  @Override
  public MessageManager getMessages() {
    return this.messageManagerProvider.get();
  }
  
  @Override
  public PlanetMobileDaoImpl getPlanetMobileDao() {
    return this.planetMobileDaoProvider.get();
  }
  
  @Override
  public InstanceIdStore getInstanceIdStore() {
    return this.instanceIdStoreProvider.get();
  }
  
  @Override
  public void inject(PlanetMobileApplication app) {
    injectApplicationComponents(app);
  }
  
  @Override
  public LimitTypeFormatter getLimits() {
    return this.limitTypeFormatterProvider.get();
  }
  
  @Override
  public AuthManager getAuth() {
    return new AuthManager(ContextFactory.provideContext(this.applicationModule));
  }
  
  @Override
  public CardsRepository getCards() {
    return this.cardsRepositoryProvider.get();
  }
}
