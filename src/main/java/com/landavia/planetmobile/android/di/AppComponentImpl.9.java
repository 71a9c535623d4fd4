package com.landavia.planetmobile.android.di;

import androidx.fragment.app.Fragment;
import com.landavia.planetmobile.android.AppLifecycle;
import com.landavia.planetmobile.android.Session;
import com.landavia.planetmobile.android.account.AccountRepository;
import com.landavia.planetmobile.android.activity.FragmentActivityInjectionHelper;
import com.landavia.planetmobile.android.activity.InjectionHelper;
import com.landavia.planetmobile.android.activity.LauncherActivity;
import com.landavia.planetmobile.android.activity.LauncherActivityInjector;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.activity.MainActivityInjector;
import com.landavia.planetmobile.android.analysis.CardSelectionFragment;
import com.landavia.planetmobile.android.auth.AuthFragment;
import com.landavia.planetmobile.android.auth.LoginActivity;
import com.landavia.planetmobile.android.auth.LoginActivityFieldSetter;
import com.landavia.planetmobile.android.auth.VerifyCodeFragment;
import com.landavia.planetmobile.android.auth.biometric.PinWithBiometricAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.fingerprint.BiometricAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.pattern.PatternAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.pin.PinAuthenticatorFragment;
import com.landavia.planetmobile.android.blik.ActiveCodeFragment;
import com.landavia.planetmobile.android.blik.BlikCodeActivity;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.blik.CarouselFragment;
import com.landavia.planetmobile.android.cards.CardCarouselFragment;
import com.landavia.planetmobile.android.cards.CardHistoryFragment;
import com.landavia.planetmobile.android.cards.CardManager;
import com.landavia.planetmobile.android.cards.CardNotActivatedFragment;
import com.landavia.planetmobile.android.cards.CardSettingsFragment;
import com.landavia.planetmobile.android.cards.settings.limits.LimitsFragment;
import com.landavia.planetmobile.android.cards.settings.lock.HardLockFragment;
import com.landavia.planetmobile.android.cards.settings.lock.SoftLockFragment;
import com.landavia.planetmobile.android.cards.settings.mobilepayment.MobilePaymentFragment;
import com.landavia.planetmobile.android.cards.settings.pin.ChangePinFragment;
import com.landavia.planetmobile.android.data.remote.BlikRepository;
import com.landavia.planetmobile.android.database.AppDatabase;
import com.landavia.planetmobile.android.fcm.NotificationRouter;
import com.landavia.planetmobile.android.messages.MessageDetailsFragment;
import com.landavia.planetmobile.android.messages.MessageManager;
import com.landavia.planetmobile.android.messages.MessagesFragment;
import com.landavia.planetmobile.android.navigation.BottomNavigationFragment;
import com.landavia.planetmobile.android.network.ApiService;
import com.landavia.planetmobile.android.recovery.ContactFragment;
import com.landavia.planetmobile.android.recovery.MethodSelectionFragment;
import com.landavia.planetmobile.android.recovery.RecoveryActivity;
import com.landavia.planetmobile.android.registration.RegisterFragment;
import com.landavia.planetmobile.android.registration.RulesFragment;
import com.landavia.planetmobile.android.theme.ThemeManager;
import com.landavia.planetmobile.android.di2.MainActivitySubcomponent;
import com.landavia.planetmobile.android.di2.RecoveryActivitySubcomponent;
import com.landavia.planetmobile.android.di2.ChangePinFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessagesActivitySubcomponent;
import com.landavia.planetmobile.android.di2.LimitsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessageDetailsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessagesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MethodSelectionFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MobilePaymentFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PatternAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinWithBiometricAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.RulesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.SoftLockFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.VerifyCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.BlikSettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.ActiveCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.AuthFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.ExpiredCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PlanetMobileModule;
import com.landavia.planetmobile.android.di2.RegisterFragmentComponent;
import com.landavia.planetmobile.android.di2.ServiceModule;
import com.landavia.planetmobile.android.di2.SharedPreferencesFactory;
import com.landavia.planetmobile.android.di2.BiometricAuthenticatorFragmentComponent;
import com.landavia.planetmobile.android.di2.BottomNavigationFragmentComponent;
import com.landavia.planetmobile.android.di2.CardCarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.CardHistoryFragmentComponent;
import com.landavia.planetmobile.android.di2.CardNotActivatedFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSelectionFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSettingsFragmentComponent;
import com.landavia.planetmobile.android.di2.CarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.LauncherActivityComponent;
import com.landavia.planetmobile.android.di2.HardLockFragmentComponent;
import com.landavia.planetmobile.android.di2.LoginActivityComponent;
import com.landavia.planetmobile.android.di2.ContactFragmentComponent;
import java.util.Map;

/**
 * Root component. It holds one provider per shared service and one per fragment-injector builder.
 * The four activity subcomponents below read these private, non-final fields directly, so renaming
 * or retyping a field touches every subcomponent.
 */
public final class AppComponentImpl implements AppComponent {
  private f.a.a_2<PinWithBiometricAuthenticatorFragmentSubcomponent.Builder> pinWithBiometricAuthenticatorFragmentProvider;

  private f.a.a_2<MobilePaymentFragmentSubcomponent.Builder> mobilePaymentFragmentProvider;

  private f.a.a_2<PatternAuthenticatorFragmentSubcomponent.Builder> patternAuthenticatorFragmentProvider;

  private f.a.a_2<CardSelectionFragmentComponent.Builder> cardSelectionFragmentProvider;

  private f.a.a_2<CardNotActivatedFragmentComponent.Builder> cardNotActivatedFragmentProvider;

  private f.a.a_2<ExpiredCodeFragmentSubcomponent.Builder> expiredCodeFragmentProvider;

  private f.a.a_2<ActiveCodeFragmentSubcomponent.Builder> activeCodeFragmentProvider;

  private f.a.a_2<CarouselFragmentComponent.Builder> carouselFragmentProvider;

  /**
   * The name says device info, but this field supplies the NotificationRouter that
   * LauncherActivity receives through setNotificationRouter.
   */
  private f.a.a_2<NotificationRouter> deviceInfoProvider;

  private f.a.a_2<Session> sessionProvider;

  private f.a.a_2<BlikManager> blikCodeProvider;

  /**
   * Passed straight to SharedPreferencesFactory.providePreferences whenever Login or Launcher is
   * injected.
   */
  private PlanetMobileModule applicationModule;

  private f.a.a_2<AccountRepository> accountRepositoryProvider;

  private ServiceModule serviceModule;

  private f.a.a_2<ApiService> apiServiceProvider;

  private f.a.a_2<AppLifecycle> appLifecycle;

  private f.a.a_2<ThemeManager> themeProvider;

  private f.a.a_2<BlikRepository> blikRepositoryProvider;

  private f.a.a_2<CardManager> cardManagerProvider;

  private f.a.a_2<AppDatabase> appDatabaseProvider;

  /**
   * A provider of MessageManager, not a store. Only MainActivity injection reads it.
   */
  private f.a.a_2<MessageManager> messageStore;

  private f.a.a_2<CardCarouselFragmentComponent.Builder> cardCarouselFragmentProvider;

  private f.a.a_2<CardHistoryFragmentComponent.Builder> cardHistoryFragmentProvider;

  private f.a.a_2<MethodSelectionFragmentSubcomponent.Builder> methodSelectionFragmentProvider;

  private f.a.a_2<ContactFragmentComponent.Builder> contactFragmentProvider;

  private f.a.a_2<RulesFragmentSubcomponent.Builder> rulesFragmentProvider;

  private f.a.a_2<VerifyCodeFragmentSubcomponent.Builder> verifyCodeFragmentProvider;

  private f.a.a_2<AuthFragmentSubcomponent.Builder> authFragmentProvider;

  private f.a.a_2<RegisterFragmentComponent.Builder> registerFragmentProvider;

  private f.a.a_2<CardSettingsFragmentComponent.Builder> cardSettingsFragmentProvider;

  private f.a.a_2<MessagesActivitySubcomponent.Builder> messagesActivitySubcomponentBuilderProvider;

  private f.a.a_2<LimitsFragmentSubcomponent.Builder> limitsFragmentProvider;

  private f.a.a_2<SoftLockFragmentSubcomponent.Builder> softLockFragmentProvider;

  private f.a.a_2<ChangePinFragmentSubcomponent.Builder> changePinFragmentProvider;

  private f.a.a_2<HardLockFragmentComponent.Builder> hardLockFragmentProvider;

  private f.a.a_2<BlikSettingsActivitySubcomponent.Builder> blikSettingsActivitySubcomponentBuilderProvider;

  private f.a.a_2<MessagesFragmentSubcomponent.Builder> messagesFragmentProvider;

  private f.a.a_2<MessageDetailsFragmentSubcomponent.Builder> messageDetailsFragmentProvider;

  private f.a.a_2<BottomNavigationFragmentComponent.Builder> bottomNavigationFragmentProvider;

  private f.a.a_2<PinAuthenticatorFragmentSubcomponent.Builder> pinAuthenticatorFragmentProvider;

  private f.a.a_2<BiometricAuthenticatorFragmentComponent.Builder> biometricAuthenticatorFragmentProvider;

  /**
   * This is an inner, non-static class because both injection and the map read the outer
   * component's fields through AppComponentImpl.this. It can only be created from an existing
   * AppComponentImpl.
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivityComponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
    }

    private d.a.c_2<Fragment> fragmentInjector() {
      // A new map is built on every call. Each activity injection gets its own copy, filled from
      // whatever the outer provider fields hold at that moment.
      return d.a.d_2.a(fragmentInjectorMap());
    }

    // Maps each fragment class to the provider of its injector factory
    private Map<Class<? extends Fragment>, f.a.a_2<d.a.b_2.b_3<? extends Fragment>>> fragmentInjectorMap() {
      // The 26 passed here equals the number of entries chained below. Adding or removing a
      // fragment means changing this count and making the same edit in the other three activity
      // subcomponents, whose maps list the same 26 classes in the same order.
      return d.b.c_2.<Class<? extends Fragment>, f.a.a_2<d.a.b_2.b_3<? extends Fragment>>>b(26)
          .c(CardCarouselFragment.class, (f.a.a_2) AppComponentImpl.this.cardCarouselFragmentProvider)
          .c(CardHistoryFragment.class, (f.a.a_2) AppComponentImpl.this.cardHistoryFragmentProvider)
          .c(MethodSelectionFragment.class, (f.a.a_2) AppComponentImpl.this.methodSelectionFragmentProvider)
          .c(ContactFragment.class, (f.a.a_2) AppComponentImpl.this.contactFragmentProvider)
          .c(RulesFragment.class, (f.a.a_2) AppComponentImpl.this.rulesFragmentProvider)
          .c(VerifyCodeFragment.class, (f.a.a_2) AppComponentImpl.this.verifyCodeFragmentProvider)
          .c(AuthFragment.class, (f.a.a_2) AppComponentImpl.this.authFragmentProvider)
          .c(RegisterFragment.class, (f.a.a_2) AppComponentImpl.this.registerFragmentProvider)
          .c(CardSettingsFragment.class, (f.a.a_2) AppComponentImpl.this.cardSettingsFragmentProvider)
          .c(LimitsFragment.class, (f.a.a_2) AppComponentImpl.this.limitsFragmentProvider)
          .c(SoftLockFragment.class, (f.a.a_2) AppComponentImpl.this.softLockFragmentProvider)
          .c(ChangePinFragment.class, (f.a.a_2) AppComponentImpl.this.changePinFragmentProvider)
          .c(HardLockFragment.class, (f.a.a_2) AppComponentImpl.this.hardLockFragmentProvider)
          .c(MessagesFragment.class, (f.a.a_2) AppComponentImpl.this.messagesFragmentProvider)
          .c(MessageDetailsFragment.class, (f.a.a_2) AppComponentImpl.this.messageDetailsFragmentProvider)
          .c(BottomNavigationFragment.class, (f.a.a_2) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .c(PinAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .c(BiometricAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .c(PinWithBiometricAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .c(MobilePaymentFragment.class, (f.a.a_2) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .c(PatternAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .c(CardSelectionFragment.class, (f.a.a_2) AppComponentImpl.this.cardSelectionFragmentProvider)
          .c(CardNotActivatedFragment.class, (f.a.a_2) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .c(BlikCodeActivity.ExpiredCodeFragment.class, (f.a.a_2) AppComponentImpl.this.expiredCodeFragmentProvider)
          .c(ActiveCodeFragment.class, (f.a.a_2) AppComponentImpl.this.activeCodeFragmentProvider)
          .c(CarouselFragment.class, (f.a.a_2) AppComponentImpl.this.carouselFragmentProvider)
          .a();
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The fragment injector is set first. Each later field takes its value from a provider at
      // injection time, not when the subcomponent was built.
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      // setApiClient receives the BlikRepository. MainActivity gets the same provider's value
      // through setPinService, and LauncherActivity through setQuickPaymentService.
      LoginActivityFieldSetter.setApiClient(instance, AppComponentImpl.this.blikRepositoryProvider.get());
      // blikCodeProvider yields the BlikManager, so the blik handler here is that manager.
      LoginActivityFieldSetter.setBlikHandler(instance, AppComponentImpl.this.blikCodeProvider.get());
      // setPresenter receives the Session instance, not a separate presenter type.
      LoginActivityFieldSetter.setPresenter(instance, AppComponentImpl.this.sessionProvider.get());
      LoginActivityFieldSetter.setThemeProvider(instance, getTheme());
      LoginActivityFieldSetter.setAuthStore(instance, AppComponentImpl.this.accountRepositoryProvider.get());
      // Preferences come from a static call on the module itself, not from a provider field, so
      // providePreferences runs again on every injection.
      LoginActivityFieldSetter.setPreferences(instance, SharedPreferencesFactory.providePreferences(AppComponentImpl.this.applicationModule));
      return instance;
    }

    /**
     * Injects the given activity and discards the instance returned by the helper.
     */
    @Override
    public void a(LoginActivity activity) {
      injectLoginActivity(activity);
    }
  }

  /**
   * Like the other three activity builders, this one refuses to build until c(...) has stored an
   * activity.
   */
  private final class LoginActivitySubcomponentBuilder extends LoginActivityComponent.Builder {
    private LoginActivity activity;

    @Override
    public LoginActivityComponent b() {
      // A build without an earlier c(...) fails here with an IllegalStateException naming the
      // activity class. The subcomponent's constructor receives this builder but reads nothing
      // from it.
      if (activity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void c(LoginActivity activity) {
      // Keeps whatever d.b.d_2.a returns for the given activity. b() later checks only that this
      // field is non-null.
      this.activity = d.b.d_2.a(activity);
    }
  }

  private final class RecoveryActivitySubcomponentImpl implements RecoveryActivitySubcomponent {
    private RecoveryActivitySubcomponentImpl(RecoveryActivitySubcomponentBuilder builder) {
    }

    private d.a.c_2<Fragment> fragmentInjector() {
      return d.a.d_2.a(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, f.a.a_2<d.a.b_2.b_3<? extends Fragment>>> fragmentInjectorMap() {
      return d.b.c_2.<Class<? extends Fragment>, f.a.a_2<d.a.b_2.b_3<? extends Fragment>>>b(26)
          .c(CardCarouselFragment.class, (f.a.a_2) AppComponentImpl.this.cardCarouselFragmentProvider)
          .c(CardHistoryFragment.class, (f.a.a_2) AppComponentImpl.this.cardHistoryFragmentProvider)
          .c(MethodSelectionFragment.class, (f.a.a_2) AppComponentImpl.this.methodSelectionFragmentProvider)
          .c(ContactFragment.class, (f.a.a_2) AppComponentImpl.this.contactFragmentProvider)
          .c(RulesFragment.class, (f.a.a_2) AppComponentImpl.this.rulesFragmentProvider)
          .c(VerifyCodeFragment.class, (f.a.a_2) AppComponentImpl.this.verifyCodeFragmentProvider)
          .c(AuthFragment.class, (f.a.a_2) AppComponentImpl.this.authFragmentProvider)
          .c(RegisterFragment.class, (f.a.a_2) AppComponentImpl.this.registerFragmentProvider)
          .c(CardSettingsFragment.class, (f.a.a_2) AppComponentImpl.this.cardSettingsFragmentProvider)
          .c(LimitsFragment.class, (f.a.a_2) AppComponentImpl.this.limitsFragmentProvider)
          .c(SoftLockFragment.class, (f.a.a_2) AppComponentImpl.this.softLockFragmentProvider)
          .c(ChangePinFragment.class, (f.a.a_2) AppComponentImpl.this.changePinFragmentProvider)
          .c(HardLockFragment.class, (f.a.a_2) AppComponentImpl.this.hardLockFragmentProvider)
          .c(MessagesFragment.class, (f.a.a_2) AppComponentImpl.this.messagesFragmentProvider)
          .c(MessageDetailsFragment.class, (f.a.a_2) AppComponentImpl.this.messageDetailsFragmentProvider)
          .c(BottomNavigationFragment.class, (f.a.a_2) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .c(PinAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .c(BiometricAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .c(PinWithBiometricAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .c(MobilePaymentFragment.class, (f.a.a_2) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .c(PatternAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .c(CardSelectionFragment.class, (f.a.a_2) AppComponentImpl.this.cardSelectionFragmentProvider)
          .c(CardNotActivatedFragment.class, (f.a.a_2) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .c(BlikCodeActivity.ExpiredCodeFragment.class, (f.a.a_2) AppComponentImpl.this.expiredCodeFragmentProvider)
          .c(ActiveCodeFragment.class, (f.a.a_2) AppComponentImpl.this.activeCodeFragmentProvider)
          .c(CarouselFragment.class, (f.a.a_2) AppComponentImpl.this.carouselFragmentProvider)
          .a();
    }

    private RecoveryActivity injectRecoveryActivity(RecoveryActivity instance) {
      // RecoveryActivity receives only the fragment injector. No service field is set for it.
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      return instance;
    }

    @Override
    public void a(RecoveryActivity activity) {
      injectRecoveryActivity(activity);
    }
  }

  private final class RecoveryActivitySubcomponentBuilder extends RecoveryActivitySubcomponent.Builder {
    private RecoveryActivity activity;

    @Override
    public RecoveryActivitySubcomponent b() {
      if (activity == null) {
        throw new IllegalStateException(RecoveryActivity.class.getCanonicalName() + " must be set");
      }
      return new RecoveryActivitySubcomponentImpl(this);
    }

    @Override
    public void c(RecoveryActivity activity) {
      this.activity = d.b.d_2.a(activity);
    }
  }

  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
    }

    private d.a.c_2<Fragment> fragmentInjector() {
      return d.a.d_2.a(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, f.a.a_2<d.a.b_2.b_3<? extends Fragment>>> fragmentInjectorMap() {
      return d.b.c_2.<Class<? extends Fragment>, f.a.a_2<d.a.b_2.b_3<? extends Fragment>>>b(26)
          .c(CardCarouselFragment.class, (f.a.a_2) AppComponentImpl.this.cardCarouselFragmentProvider)
          .c(CardHistoryFragment.class, (f.a.a_2) AppComponentImpl.this.cardHistoryFragmentProvider)
          .c(MethodSelectionFragment.class, (f.a.a_2) AppComponentImpl.this.methodSelectionFragmentProvider)
          .c(ContactFragment.class, (f.a.a_2) AppComponentImpl.this.contactFragmentProvider)
          .c(RulesFragment.class, (f.a.a_2) AppComponentImpl.this.rulesFragmentProvider)
          .c(VerifyCodeFragment.class, (f.a.a_2) AppComponentImpl.this.verifyCodeFragmentProvider)
          .c(AuthFragment.class, (f.a.a_2) AppComponentImpl.this.authFragmentProvider)
          .c(RegisterFragment.class, (f.a.a_2) AppComponentImpl.this.registerFragmentProvider)
          .c(CardSettingsFragment.class, (f.a.a_2) AppComponentImpl.this.cardSettingsFragmentProvider)
          .c(LimitsFragment.class, (f.a.a_2) AppComponentImpl.this.limitsFragmentProvider)
          .c(SoftLockFragment.class, (f.a.a_2) AppComponentImpl.this.softLockFragmentProvider)
          .c(ChangePinFragment.class, (f.a.a_2) AppComponentImpl.this.changePinFragmentProvider)
          .c(HardLockFragment.class, (f.a.a_2) AppComponentImpl.this.hardLockFragmentProvider)
          .c(MessagesFragment.class, (f.a.a_2) AppComponentImpl.this.messagesFragmentProvider)
          .c(MessageDetailsFragment.class, (f.a.a_2) AppComponentImpl.this.messageDetailsFragmentProvider)
          .c(BottomNavigationFragment.class, (f.a.a_2) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .c(PinAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .c(BiometricAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .c(PinWithBiometricAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .c(MobilePaymentFragment.class, (f.a.a_2) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .c(PatternAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .c(CardSelectionFragment.class, (f.a.a_2) AppComponentImpl.this.cardSelectionFragmentProvider)
          .c(CardNotActivatedFragment.class, (f.a.a_2) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .c(BlikCodeActivity.ExpiredCodeFragment.class, (f.a.a_2) AppComponentImpl.this.expiredCodeFragmentProvider)
          .c(ActiveCodeFragment.class, (f.a.a_2) AppComponentImpl.this.activeCodeFragmentProvider)
          .c(CarouselFragment.class, (f.a.a_2) AppComponentImpl.this.carouselFragmentProvider)
          .a();
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Main and Launcher hand their injector to InjectionHelper, while Login and Recovery use
      // FragmentActivityInjectionHelper. Switching one helper for the other changes which helper
      // receives the injector.
      InjectionHelper.setInjector(instance, fragmentInjector());
      // messageStore is a provider of MessageManager, and its value lands in the field set by
      // setMessagesProvider.
      MainActivityInjector.setMessagesProvider(instance, AppComponentImpl.this.messageStore.get());
      MainActivityInjector.setPinService(instance, AppComponentImpl.this.blikRepositoryProvider.get());
      return instance;
    }

    @Override
    public void a(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    private MainActivity activity;

    @Override
    public MainActivitySubcomponent b() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void c(MainActivity activity) {
      this.activity = d.b.d_2.a(activity);
    }
  }

  private final class LauncherActivitySubcomponentImpl implements LauncherActivityComponent {
    private LauncherActivitySubcomponentImpl(LauncherActivitySubcomponentBuilder builder) {
    }

    private d.a.c_2<Fragment> fragmentInjector() {
      return d.a.d_2.a(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, f.a.a_2<d.a.b_2.b_3<? extends Fragment>>> fragmentInjectorMap() {
      return d.b.c_2.<Class<? extends Fragment>, f.a.a_2<d.a.b_2.b_3<? extends Fragment>>>b(26)
          .c(CardCarouselFragment.class, (f.a.a_2) AppComponentImpl.this.cardCarouselFragmentProvider)
          .c(CardHistoryFragment.class, (f.a.a_2) AppComponentImpl.this.cardHistoryFragmentProvider)
          .c(MethodSelectionFragment.class, (f.a.a_2) AppComponentImpl.this.methodSelectionFragmentProvider)
          .c(ContactFragment.class, (f.a.a_2) AppComponentImpl.this.contactFragmentProvider)
          .c(RulesFragment.class, (f.a.a_2) AppComponentImpl.this.rulesFragmentProvider)
          .c(VerifyCodeFragment.class, (f.a.a_2) AppComponentImpl.this.verifyCodeFragmentProvider)
          .c(AuthFragment.class, (f.a.a_2) AppComponentImpl.this.authFragmentProvider)
          .c(RegisterFragment.class, (f.a.a_2) AppComponentImpl.this.registerFragmentProvider)
          .c(CardSettingsFragment.class, (f.a.a_2) AppComponentImpl.this.cardSettingsFragmentProvider)
          .c(LimitsFragment.class, (f.a.a_2) AppComponentImpl.this.limitsFragmentProvider)
          .c(SoftLockFragment.class, (f.a.a_2) AppComponentImpl.this.softLockFragmentProvider)
          .c(ChangePinFragment.class, (f.a.a_2) AppComponentImpl.this.changePinFragmentProvider)
          .c(HardLockFragment.class, (f.a.a_2) AppComponentImpl.this.hardLockFragmentProvider)
          .c(MessagesFragment.class, (f.a.a_2) AppComponentImpl.this.messagesFragmentProvider)
          .c(MessageDetailsFragment.class, (f.a.a_2) AppComponentImpl.this.messageDetailsFragmentProvider)
          .c(BottomNavigationFragment.class, (f.a.a_2) AppComponentImpl.this.bottomNavigationFragmentProvider)
          .c(PinAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.pinAuthenticatorFragmentProvider)
          .c(BiometricAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.biometricAuthenticatorFragmentProvider)
          .c(PinWithBiometricAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentProvider)
          .c(MobilePaymentFragment.class, (f.a.a_2) AppComponentImpl.this.mobilePaymentFragmentProvider)
          .c(PatternAuthenticatorFragment.class, (f.a.a_2) AppComponentImpl.this.patternAuthenticatorFragmentProvider)
          .c(CardSelectionFragment.class, (f.a.a_2) AppComponentImpl.this.cardSelectionFragmentProvider)
          .c(CardNotActivatedFragment.class, (f.a.a_2) AppComponentImpl.this.cardNotActivatedFragmentProvider)
          .c(BlikCodeActivity.ExpiredCodeFragment.class, (f.a.a_2) AppComponentImpl.this.expiredCodeFragmentProvider)
          .c(ActiveCodeFragment.class, (f.a.a_2) AppComponentImpl.this.activeCodeFragmentProvider)
          .c(CarouselFragment.class, (f.a.a_2) AppComponentImpl.this.carouselFragmentProvider)
          .a();
    }

    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      InjectionHelper.setInjector(instance, fragmentInjector());
      // Like LoginActivity, this calls the static preferences factory with the module on each
      // injection.
      LauncherActivityInjector.setPreferences(instance, SharedPreferencesFactory.providePreferences(AppComponentImpl.this.applicationModule));
      // setSessionManager receives the AppLifecycle, not the Session.
      LauncherActivityInjector.setSessionManager(instance, AppComponentImpl.this.appLifecycle.get());
      LauncherActivityInjector.setThemeManager(instance, AppComponentImpl.this.themeProvider.get());
      // setStartupTasks receives the AccountRepository, the same provider LoginActivity uses for
      // setAuthStore.
      LauncherActivityInjector.setStartupTasks(instance, AppComponentImpl.this.accountRepositoryProvider.get());
      LauncherActivityInjector.setQuickPaymentService(instance, AppComponentImpl.this.blikRepositoryProvider.get());
      // deviceInfoProvider yields the NotificationRouter, whatever its field name suggests.
      LauncherActivityInjector.setNotificationRouter(instance, AppComponentImpl.this.deviceInfoProvider.get());
      return instance;
    }

    @Override
    public void a(LauncherActivity activity) {
      injectLauncherActivity(activity);
    }
  }

  private final class LauncherActivitySubcomponentBuilder extends LauncherActivityComponent.Builder {
    private LauncherActivity activity;

    @Override
    public LauncherActivityComponent b() {
      if (activity == null) {
        throw new IllegalStateException(LauncherActivity.class.getCanonicalName() + " must be set");
      }
      return new LauncherActivitySubcomponentImpl(this);
    }

    @Override
    public void c(LauncherActivity activity) {
      this.activity = d.b.d_2.a(activity);
    }
  }

  /**
   * This builder is static so it can exist before any component does. Its constructor is private,
   * so only code inside AppComponentImpl can create one.
   */
  public static final class AppComponentBuilder {
    private PlanetMobileModule module;

    private AppComponentBuilder() {
    }

    /**
     * The module is mandatory. build() throws IllegalStateException naming PlanetMobileModule
     * until module(...) has been called.
     */
    public AppComponent build() {
      if (module == null) {
        throw new IllegalStateException(PlanetMobileModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * Returns this so the call can be chained straight into build(). A second call replaces the
     * module stored earlier.
     */
    public AppComponentBuilder module(PlanetMobileModule module) {
      this.module = d.b.d_2.a(module);
      return this;
    }
  }
}
