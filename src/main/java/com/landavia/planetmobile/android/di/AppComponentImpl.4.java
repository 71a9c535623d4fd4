package com.landavia.planetmobile.android.di;

import androidx.fragment.app.Fragment;
import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.activity.FragmentActivityInjectionHelper;
import com.landavia.planetmobile.android.analysis.CardSelectionFragment;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.api2.ApiClient;
import com.landavia.planetmobile.android.auth.AuthFragment;
import com.landavia.planetmobile.android.auth.OperationActivityFieldSetter;
import com.landavia.planetmobile.android.auth.OperationAuthenticationActivity;
import com.landavia.planetmobile.android.auth.VerifyCodeFragment;
import com.landavia.planetmobile.android.auth.biometric.PinWithBiometricAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.fingerprint.BiometricAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.pattern.PatternAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.pin.PinAuthenticatorFragment;
import com.landavia.planetmobile.android.blik.ActiveCodeFragment;
import com.landavia.planetmobile.android.blik.BlikCodeActivity;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.blik.BlikOperationAuthenticationActivity;
import com.landavia.planetmobile.android.blik.BlikOperationAuthenticationActivityFieldSetter;
import com.landavia.planetmobile.android.blik.CarouselFragment;
import com.landavia.planetmobile.android.cards.CardCarouselFragment;
import com.landavia.planetmobile.android.cards.CardHistoryFragment;
import com.landavia.planetmobile.android.cards.CardNotActivatedFragment;
import com.landavia.planetmobile.android.cards.CardSettingsFragment;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.settings.limits.LimitsFragment;
import com.landavia.planetmobile.android.cards.settings.lock.HardLockFragment;
import com.landavia.planetmobile.android.cards.settings.lock.SoftLockFragment;
import com.landavia.planetmobile.android.cards.settings.mobilepayment.MobilePaymentFragment;
import com.landavia.planetmobile.android.cards.settings.pin.ChangePinFragment;
import com.landavia.planetmobile.android.database.PlanetMobileDatabase;
import com.landavia.planetmobile.android.di2.ActiveCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.AppInfoActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BiometricAuthenticatorFragmentComponent;
import com.landavia.planetmobile.android.di2.BlikOperationAuthenticationActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikSettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikTxnDetailsActivityComponent;
import com.landavia.planetmobile.android.di2.BottomNavigationFragmentComponent;
import com.landavia.planetmobile.android.di2.CardCarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.CardHistoryFragmentComponent;
import com.landavia.planetmobile.android.di2.CardNotActivatedFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSelectionFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSettingsFragmentComponent;
import com.landavia.planetmobile.android.di2.CarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.ChangePinFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.ContactFragmentComponent;
import com.landavia.planetmobile.android.di2.ContextFactory;
import com.landavia.planetmobile.android.di2.DetachActivityComponent;
import com.landavia.planetmobile.android.di2.ExpiredCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.HardLockFragmentComponent;
import com.landavia.planetmobile.android.di2.LimitsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessageDetailsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessagesActivitySubcomponent;
import com.landavia.planetmobile.android.di2.MessagesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MethodSelectionFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MobilePaymentFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.OperationAuthenticationActivitySubcomponent;
import com.landavia.planetmobile.android.di2.PatternAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinChangeActivitySubcomponent;
import com.landavia.planetmobile.android.di2.PinWithBiometricAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PlanetMobileModule;
import com.landavia.planetmobile.android.di2.RegisterFragmentComponent;
import com.landavia.planetmobile.android.di2.RegisterFragmentComponent2;
import com.landavia.planetmobile.android.di2.RulesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.SoftLockFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.VerifyCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.messages.MessageDetailsFragment;
import com.landavia.planetmobile.android.messages.MessagesFragment;
import com.landavia.planetmobile.android.navigation.BottomNavigationFragment;
import com.landavia.planetmobile.android.recovery.ContactFragment;
import com.landavia.planetmobile.android.recovery.MethodSelectionFragment;
import com.landavia.planetmobile.android.registration.RegisterFragment;
import com.landavia.planetmobile.android.registration.RulesFragment;
import com.landavia.planetmobile.android.settings.appversion.AppInfoActivity;
import com.landavia.planetmobile.android.settings.appversion.AppInfoActivityAccessor;
import com.landavia.planetmobile.android.settings.detach.DetachActivity;
import com.landavia.planetmobile.android.settings.detach.DetachActivityInjector;
import com.landavia.planetmobile.android.settings.pinchange.PinChangeActivity;
import com.landavia.planetmobile.android.settings.pinchange.PinChangeInjector;
import com.landavia.planetmobile.android.theme.ThemeRepository;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Application-level component. It holds one provider per injectable fragment or activity builder
 * and per shared service. The inner activity subcomponents are non-static and read these fields
 * each time they inject, not once when they are built. Every provider must therefore be assigned
 * before any activity is injected.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * These fields are shared by all activity subcomponents below. Reassigning one changes what
   * every later injection receives.
   */
  private Provider<PinWithBiometricAuthenticatorFragmentSubcomponent.PinWithBiometricAuthenticatorFragmentSubcomponentBuilder> pinWithBiometricAuthenticatorFragmentProvider;
  private Provider<MobilePaymentFragmentSubcomponent.MobilePaymentFragmentSubcomponentBuilder> mobilePaymentFragmentProvider;
  private Provider<PatternAuthenticatorFragmentSubcomponent.PatternAuthenticatorFragmentSubcomponentBuilder> patternAuthenticatorFragmentProvider;
  private Provider<CardSelectionFragmentComponent.Builder> cardSelectionFragmentProvider;
  private Provider<CardNotActivatedFragmentComponent.Builder> cardNotActivatedFragmentProvider;
  private Provider<ExpiredCodeFragmentSubcomponent.ExpiredCodeFragmentSubcomponentBuilder> expiredCodeFragmentProvider;
  private Provider<ActiveCodeFragmentSubcomponent.ActiveCodeFragmentSubcomponentBuilder> activeCodeFragmentProvider;
  private Provider<CarouselFragmentComponent.Builder> carouselFragmentProvider;
  private Provider<ButtonStyle> sessionProvider;
  private Provider<BlikManager> blikCodeProvider;
  private PlanetMobileModule applicationModule;
  private ContextFactory contextFactory;
  private Provider<ApiClient> apiClientProvider;
  private Provider<ThemeRepository> themeRepositoryProvider;
  private Provider<PlanetApi> blikRepositoryProvider;
  private Provider<PlanetMobileDatabase> databaseProvider;
  private Provider<CardsRepository> cardRepositoryProvider;
  private Provider<CardCarouselFragmentComponent.Builder> cardCarouselFragmentProvider;
  private Provider<CardHistoryFragmentComponent.Builder> cardHistoryFragmentProvider;
  private Provider<MethodSelectionFragmentSubcomponent.MethodSelectionFragmentSubcomponentBuilder> methodSelectionFragmentProvider;
  private Provider<ContactFragmentComponent.Builder> contactFragmentProvider;
  private Provider<RulesFragmentSubcomponent.RulesFragmentSubcomponentBuilder> rulesFragmentProvider;
  private Provider<VerifyCodeFragmentSubcomponent.VerifyCodeFragmentSubcomponentBuilder> verifyCodeFragmentProvider;
  /**
   * AuthFragment is keyed to this provider and RegisterFragment to the next one, as the maps below
   * show.
   */
  private Provider<RegisterFragmentComponent.Builder> authFragmentProvider;
  private Provider<RegisterFragmentComponent2.Builder> registerFragmentProvider;
  private Provider<CardSettingsFragmentComponent.Builder> cardSettingsFragmentProvider;
  private Provider<MessagesActivitySubcomponent.Builder> messagesActivityProvider;
  private Provider<LimitsFragmentSubcomponent.LimitsFragmentSubcomponentBuilder> limitsFragmentProvider;
  private Provider<SoftLockFragmentSubcomponent.SoftLockFragmentSubcomponentBuilder> softLockFragmentProvider;
  private Provider<ChangePinFragmentSubcomponent.ChangePinFragmentSubcomponentBuilder> changePinFragmentProvider;
  private Provider<HardLockFragmentComponent.Builder> hardLockFragmentProvider;
  private Provider<BlikSettingsActivitySubcomponent.BlikSettingsActivitySubcomponentBuilder> blikSettingsActivityProvider;
  private Provider<MessagesFragmentSubcomponent.MessagesFragmentSubcomponentBuilder> messagesFragmentProvider;
  private Provider<BlikTxnDetailsActivityComponent.Builder> blikTransactionDetailsActivityProvider;
  private Provider<MessageDetailsFragmentSubcomponent.MessageDetailsFragmentSubcomponentBuilder> messageDetailsFragmentProvider;
  private Provider<BottomNavigationFragmentComponent.Builder> bottomNavigationFragmentProvider;
  private Provider<PinAuthenticatorFragmentSubcomponent.PinAuthenticatorFragmentSubcomponentBuilder> pinAuthenticatorFragmentProvider;
  private Provider<BiometricAuthenticatorFragmentComponent.Builder> biometricAuthenticatorFragmentProvider;

  /**
   * Follows the dagger-android builder contract: seedInstance receives the activity and build
   * creates the subcomponent for it.
   */
  private final class BlikOperationAuthenticationActivitySubcomponentBuilder 
      extends BlikOperationAuthenticationActivitySubcomponent.Builder {
    private BlikOperationAuthenticationActivity activity;

    @Override
    public BlikOperationAuthenticationActivitySubcomponent build() {
      // Reached only when build is called without seedInstance. seedInstance cannot leave the
      // field null, because it rejects null.
      if (activity == null) {
        throw new IllegalStateException(BlikOperationAuthenticationActivity.class.getCanonicalName() + " must be set");
      }
      return new BlikOperationAuthenticationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlikOperationAuthenticationActivity activity) {
      // A null activity fails here with an exception, before build is called.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects a BLIK operation activity: fragment injector, presenter, theme and BLIK manager.
   */
  private final class BlikOperationAuthenticationActivitySubcomponentImpl
      implements BlikOperationAuthenticationActivitySubcomponent {
    /**
     * The builder is accepted but not read. The injection methods use the outer component's fields
     * directly.
     */
    private BlikOperationAuthenticationActivitySubcomponentImpl(BlikOperationAuthenticationActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      // A new map and a new dispatching injector are built on every call. The map holds providers,
      // not builders, so a fragment's builder is only requested when that fragment is actually
      // injected.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Every activity subcomponent in this file builds the same 26-entry map, so the activities
     * share one set of fragment injectors. A new injectable fragment has to be put into each of
     * these maps. Otherwise it can be injected under some activities and not others.
     */
    private Map<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // The size hint of 26 matches the 26 entries below. A fragment added here without raising
      // the number still works, but the hint no longer fits. Each key is an exact fragment class,
      // not a supertype, so a subclass of a listed fragment has no entry of its own. A fragment
      // whose class is missing from this map cannot be injected through this activity.
      return MapBuilder.<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, (javax.inject.Provider) cardCarouselFragmentProvider).put(CardHistoryFragment.class, (javax.inject.Provider) cardHistoryFragmentProvider).put(MethodSelectionFragment.class, (javax.inject.Provider) methodSelectionFragmentProvider).put(ContactFragment.class, (javax.inject.Provider) contactFragmentProvider).put(RulesFragment.class, (javax.inject.Provider) rulesFragmentProvider).put(VerifyCodeFragment.class, (javax.inject.Provider) verifyCodeFragmentProvider).put(AuthFragment.class, (javax.inject.Provider) authFragmentProvider).put(RegisterFragment.class, (javax.inject.Provider) registerFragmentProvider).put(CardSettingsFragment.class, (javax.inject.Provider) cardSettingsFragmentProvider).put(LimitsFragment.class, (javax.inject.Provider) limitsFragmentProvider).put(SoftLockFragment.class, (javax.inject.Provider) softLockFragmentProvider).put(ChangePinFragment.class, (javax.inject.Provider) changePinFragmentProvider).put(HardLockFragment.class, (javax.inject.Provider) hardLockFragmentProvider).put(MessagesFragment.class, (javax.inject.Provider) messagesFragmentProvider).put(MessageDetailsFragment.class, (javax.inject.Provider) messageDetailsFragmentProvider).put(BottomNavigationFragment.class, (javax.inject.Provider) bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, (javax.inject.Provider) pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, (javax.inject.Provider) biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, (javax.inject.Provider) pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, (javax.inject.Provider) mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, (javax.inject.Provider) patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, (javax.inject.Provider) cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, (javax.inject.Provider) cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, (javax.inject.Provider) expiredCodeFragmentProvider).put(ActiveCodeFragment.class, (javax.inject.Provider) activeCodeFragmentProvider).put(CarouselFragment.class, (javax.inject.Provider) carouselFragmentProvider).build();
    }

    /**
     * Fills the same fields as the plain operation activity below, plus the BLIK manager. The
     * instance is returned so the call can be chained.
     */
    private BlikOperationAuthenticationActivity injectBlikActivity(BlikOperationAuthenticationActivity instance) {
      // Installs this activity's fragment injector, so that fragments attached to it are resolved
      // through the map above.
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      // Each injection takes a fresh get() from the shared provider. Whether that yields the same
      // object each time is decided by the provider, not here.
      OperationActivityFieldSetter.setPresenter(instance, sessionProvider.get());
      OperationActivityFieldSetter.setThemeProvider(instance, getTheme());
      // This is the only field that sets a BLIK operation activity apart from a plain operation
      // activity.
      BlikOperationAuthenticationActivityFieldSetter.setBlikManager(instance, blikCodeProvider.get());
      return instance;
    }

    @Override
    public void inject(BlikOperationAuthenticationActivity activity) {
      injectBlikActivity(activity);
    }
  }

  /**
   * Same contract as the BLIK builder above: the activity must be seeded, and not with null,
   * before build.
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

  /**
   * Injects a plain operation activity with the fragment injector, presenter and theme, and no
   * BLIK manager.
   */
  private final class OperationAuthenticationActivitySubcomponentImpl
      implements OperationAuthenticationActivitySubcomponent {
    private OperationAuthenticationActivitySubcomponentImpl(OperationAuthenticationActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Each value is cast to a raw Provider because Java generics are invariant. A Provider of a
      // specific builder type is not a Provider of AndroidInjector.Factory<? extends Fragment>, so
      // the cast is what lets them share one map. Nothing checks the builder type at this point: a
      // provider whose builder is not a fragment injector factory fails only when that fragment is
      // injected.
      return MapBuilder.<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, (javax.inject.Provider) cardCarouselFragmentProvider).put(CardHistoryFragment.class, (javax.inject.Provider) cardHistoryFragmentProvider).put(MethodSelectionFragment.class, (javax.inject.Provider) methodSelectionFragmentProvider).put(ContactFragment.class, (javax.inject.Provider) contactFragmentProvider).put(RulesFragment.class, (javax.inject.Provider) rulesFragmentProvider).put(VerifyCodeFragment.class, (javax.inject.Provider) verifyCodeFragmentProvider).put(AuthFragment.class, (javax.inject.Provider) authFragmentProvider).put(RegisterFragment.class, (javax.inject.Provider) registerFragmentProvider).put(CardSettingsFragment.class, (javax.inject.Provider) cardSettingsFragmentProvider).put(LimitsFragment.class, (javax.inject.Provider) limitsFragmentProvider).put(SoftLockFragment.class, (javax.inject.Provider) softLockFragmentProvider).put(ChangePinFragment.class, (javax.inject.Provider) changePinFragmentProvider).put(HardLockFragment.class, (javax.inject.Provider) hardLockFragmentProvider).put(MessagesFragment.class, (javax.inject.Provider) messagesFragmentProvider).put(MessageDetailsFragment.class, (javax.inject.Provider) messageDetailsFragmentProvider).put(BottomNavigationFragment.class, (javax.inject.Provider) bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, (javax.inject.Provider) pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, (javax.inject.Provider) biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, (javax.inject.Provider) pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, (javax.inject.Provider) mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, (javax.inject.Provider) patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, (javax.inject.Provider) cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, (javax.inject.Provider) cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, (javax.inject.Provider) expiredCodeFragmentProvider).put(ActiveCodeFragment.class, (javax.inject.Provider) activeCodeFragmentProvider).put(CarouselFragment.class, (javax.inject.Provider) carouselFragmentProvider).build();
    }

    /**
     * Shares its presenter and theme setters with the BLIK variant. A change to one of them should
     * be mirrored in the other.
     */
    private OperationAuthenticationActivity injectOperationActivity(OperationAuthenticationActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      OperationActivityFieldSetter.setPresenter(instance, sessionProvider.get());
      OperationActivityFieldSetter.setThemeProvider(instance, getTheme());
      return instance;
    }

    @Override
    public void inject(OperationAuthenticationActivity activity) {
      injectOperationActivity(activity);
    }
  }

  /**
   * The detach activity's builder rejects a null activity and refuses to build until an activity
   * is seeded.
   */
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
   * Injects the detach activity with the fragment injector, the detach service and the session
   * manager.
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
     * The detach service comes from the same PlanetApi provider that the PIN change activity uses
     * as its storage.
     */
    private DetachActivity injectDetachActivity(DetachActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      DetachActivityInjector.injectDetachService(instance, blikRepositoryProvider.get());
      // The session manager is taken from the outer component on each injection, like the theme in
      // the other activities.
      DetachActivityInjector.injectSessionManager(instance, getAuth());
      return instance;
    }

    @Override
    public void inject(DetachActivity activity) {
      injectDetachActivity(activity);
    }
  }

  /**
   * The PIN change builder has the same seed-then-build contract. A null activity is rejected in
   * seedInstance.
   */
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
   * Injects the PIN change activity with the fragment injector, storage, prefs and colour theme.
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
     * Storage is drawn from the PlanetApi provider and prefs from the ButtonStyle provider,
     * following the types the fields declare.
     */
    private PinChangeActivity injectPinChangeActivity(PinChangeActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      PinChangeInjector.setStorage(instance, blikRepositoryProvider.get());
      // The same ButtonStyle provider supplies the presenter of the operation activities.
      PinChangeInjector.setPrefs(instance, sessionProvider.get());
      PinChangeInjector.setColorTheme(instance, getTheme());
      return instance;
    }

    @Override
    public void inject(PinChangeActivity activity) {
      injectPinChangeActivity(activity);
    }
  }

  /**
   * The app info builder requires a seeded, non-null activity before build.
   */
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
   * Injects the app info activity with the fragment injector and the cards repository only.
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
     * Apart from the fragment injector, this activity receives only the cards repository. It gets
     * no theme or session objects.
     */
    private AppInfoActivity injectAppInfoActivity(AppInfoActivity instance) {
      FragmentActivityInjectionHelper.setInjector(instance, fragmentInjector());
      // A fresh get() is taken from the shared cards repository provider on each injection.
      AppInfoActivityAccessor.setCard(instance, cardRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AppInfoActivity activity) {
      injectAppInfoActivity(activity);
    }
  }
}
