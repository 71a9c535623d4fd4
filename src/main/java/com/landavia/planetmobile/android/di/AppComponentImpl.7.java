package com.landavia.planetmobile.android.di;

import androidx.fragment.app.Fragment;
import com.landavia.planetmobile.android.AppComponents;
import com.landavia.planetmobile.android.activity.FragmentActivityInjectionHelper;
import com.landavia.planetmobile.android.analysis.CardSelectionFragment;
import com.landavia.planetmobile.android.api2.ApiClient;
import com.landavia.planetmobile.android.auth.AuthFragment;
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
import com.landavia.planetmobile.android.core.SettingsController;
import com.landavia.planetmobile.android.di2.ActiveCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.AuthSettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BiometricAuthenticatorFragmentComponent;
import com.landavia.planetmobile.android.di2.BlikSettingsActivitySubcomponent;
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
import com.landavia.planetmobile.android.di2.ExpiredCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.HardLockFragmentComponent;
import com.landavia.planetmobile.android.di2.LimitsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MainCardActivitySubcomponent;
import com.landavia.planetmobile.android.di2.MessageDetailsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessagesActivitySubcomponent;
import com.landavia.planetmobile.android.di2.MessagesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MethodSelectionFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MobilePaymentFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PatternAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinWithBiometricAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PlanetMobileModule;
import com.landavia.planetmobile.android.di2.RegisterFragmentComponent;
import com.landavia.planetmobile.android.di2.RegisterFragmentComponent2;
import com.landavia.planetmobile.android.di2.RulesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.SettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.SoftLockFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.VerifyCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.fcm.FcmTokenRegistrar;
import com.landavia.planetmobile.android.messages.MessageDetailsFragment;
import com.landavia.planetmobile.android.messages.MessageManager;
import com.landavia.planetmobile.android.messages.MessagesActivity;
import com.landavia.planetmobile.android.messages.MessagesActivityInjector;
import com.landavia.planetmobile.android.messages.MessagesFragment;
import com.landavia.planetmobile.android.navigation.BottomNavigationFragment;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.recovery.ContactFragment;
import com.landavia.planetmobile.android.recovery.MethodSelectionFragment;
import com.landavia.planetmobile.android.registration.RegisterFragment;
import com.landavia.planetmobile.android.registration.RulesFragment;
import com.landavia.planetmobile.android.settings.SettingsActivity;
import com.landavia.planetmobile.android.settings.SettingsActivityInjector;
import com.landavia.planetmobile.android.settings.auth.AuthSettingsActivity;
import com.landavia.planetmobile.android.settings.auth.AuthSettingsActivityAccessor;
import com.landavia.planetmobile.android.settings.blik.BlikActivity;
import com.landavia.planetmobile.android.settings.blik.BlikActivityFieldSetter;
import com.landavia.planetmobile.android.settings.maincard.MainCardActivity;
import com.landavia.planetmobile.android.settings.maincard.MainCardActivityInjector;
import com.landavia.planetmobile.android.util.LazyProfileLoader;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/*
 * Builders and injectors that wire several activities to their dependencies.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Each fragment builder provider from here through biometricAuthenticatorFragmentProvider backs
   * exactly one entry in every activity's fragment map. Adding or removing one means editing all
   * five maps.
   */
  private Provider<PinWithBiometricAuthenticatorFragmentSubcomponent.Builder>
      pinWithBiometricAuthenticatorFragmentProvider;

  private Provider<MobilePaymentFragmentSubcomponent.Builder> mobilePaymentFragmentProvider;

  private Provider<PatternAuthenticatorFragmentSubcomponent.Builder> patternAuthenticatorFragmentProvider;

  private Provider<CardSelectionFragmentComponent.Builder> cardSelectionFragmentProvider;

  private Provider<CardNotActivatedFragmentComponent.Builder> cardNotActivatedFragmentProvider;

  /**
   * Keyed to the nested class BlikCodeActivity.ExpiredCodeFragment, so a top-level fragment with
   * the same simple name would not match.
   */
  private Provider<ExpiredCodeFragmentSubcomponent.Builder> expiredCodeFragmentProvider;

  private Provider<ActiveCodeFragmentSubcomponent.Builder> activeCodeFragmentProvider;

  private Provider<CarouselFragmentComponent.Builder> carouselFragmentProvider;

  /**
   * Read only by the SettingsActivity injection.
   */
  private Provider<LazyProfileLoader> lazyProfileLoaderProvider;

  /**
   * Supplies BlikManager to both BlikActivity and SettingsActivity, with one get() call in each
   * injection.
   */
  private Provider<BlikManager> blikCodeProvider;

  private PlanetMobileModule applicationModule;

  /**
   * Read only by the SettingsActivity injection.
   */
  private Provider<SettingsController> settingsControllerProvider;

  private ContextFactory contextFactory;

  private Provider<FcmTokenRegistrar> fcmTokenRegistrarProvider;

  private Provider<ApiClient> apiClientProvider;

  private Provider<AppComponents> appComponentsProvider;

  /**
   * Read only by the BlikActivity injection, which sets it as the activity's API.
   */
  private Provider<PlanetApi> planetApiProvider;

  /**
   * Supplies CardManager to both MainCardActivity and SettingsActivity.
   */
  private Provider<CardManager> cardManagerProvider;

  /**
   * Read only by the MessagesActivity injection.
   */
  private Provider<MessageManager> messageManagerProvider;

  private Provider<CardCarouselFragmentComponent.Builder> cardCarouselFragmentProvider;

  private Provider<CardHistoryFragmentComponent.Builder> cardHistoryFragmentProvider;

  private Provider<MethodSelectionFragmentSubcomponent.Builder> methodSelectionFragmentProvider;

  private Provider<ContactFragmentComponent.Builder> contactFragmentProvider;

  private Provider<RulesFragmentSubcomponent.Builder> rulesFragmentProvider;

  private Provider<VerifyCodeFragmentSubcomponent.Builder> verifyCodeFragmentProvider;

  /**
   * Going by types, AuthFragment is served by the RegisterFragmentComponent builder held here, and
   * RegisterFragment is served by the RegisterFragmentComponent2 builder below. The field names
   * match the map keys, but the component type names do not.
   */
  private Provider<RegisterFragmentComponent.Builder> authFragmentProvider;

  /**
   * Keyed to RegisterFragment in the fragment maps. Its builder type is
   * RegisterFragmentComponent2, not RegisterFragmentComponent.
   */
  private Provider<RegisterFragmentComponent2.Builder> registerFragmentProvider;

  private Provider<CardSettingsFragmentComponent.Builder> cardSettingsFragmentProvider;

  /**
   * Builds the MessagesActivity subcomponent. Activity builders like this one are not entries in
   * the fragment maps, which hold fragment builders only.
   */
  private Provider<MessagesActivitySubcomponent.Builder> messagesActivityProvider;

  private Provider<LimitsFragmentSubcomponent.Builder> limitsFragmentProvider;

  private Provider<SoftLockFragmentSubcomponent.Builder> softLockFragmentProvider;

  private Provider<ChangePinFragmentSubcomponent.Builder> changePinFragmentProvider;

  private Provider<HardLockFragmentComponent.Builder> hardLockFragmentProvider;

  /**
   * Builds the subcomponent that injects BlikActivity. Like the other activity builders, it is
   * kept out of the fragment maps.
   */
  private Provider<BlikSettingsActivitySubcomponent.Builder> blikSubcomponentBuilderProvider;

  private Provider<MessagesFragmentSubcomponent.Builder> messagesFragmentProvider;

  private Provider<MessageDetailsFragmentSubcomponent.Builder> messageDetailsFragmentProvider;

  private Provider<BottomNavigationFragmentComponent.Builder> bottomNavigationFragmentProvider;

  private Provider<PinAuthenticatorFragmentSubcomponent.Builder> pinAuthenticatorFragmentProvider;

  private Provider<BiometricAuthenticatorFragmentComponent.Builder> biometricAuthenticatorFragmentProvider;

  /**
   * Despite its name, this subcomponent injects BlikActivity from the settings.blik package. It is
   * not linked to BlikCodeActivity, whose nested ExpiredCodeFragment is only a key in the fragment
   * maps.
   */
  private final class BlikSettingsActivitySubcomponentImpl implements BlikSettingsActivitySubcomponent {
    private BlikSettingsActivitySubcomponentImpl(BlikSettingsActivitySubcomponentBuilder builder) {
    }

    /**
     * A new dispatcher and map are built on every inject call, so each activity instance gets its
     * own fragment injector. The provider fields are read at that moment, so they must already be
     * assigned before any activity is injected.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOfProviderOfAndroidInjector());
    }

    /**
     * The raw (Provider) casts fit each typed builder provider into the map's shared value type.
     * Because the compiler cannot check that a builder really is an AndroidInjector.Factory for
     * its key, a wrong pairing compiles and only fails at run time, when that fragment is
     * injected.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOfProviderOfAndroidInjector() {
      // Each key is an exact fragment class, and each value is the provider of the builder that
      // injects that fragment. A fragment whose class is not a key here gets no injector from this
      // activity's dispatcher. A new injectable fragment therefore has to be added here and to the
      // matching map in the other four activity subcomponents, or it will inject under some
      // activities and not others.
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
     * The fragment injector is handed over first, then each field is set through its static
     * setter. Every provider's get() runs once per injection. Whether that yields a shared object
     * or a fresh one depends on the provider's own binding, not on this method.
     */
    private BlikActivity injectBlikActivity(BlikActivity instance) {
      FragmentActivityInjectionHelper.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // BlikActivity is the only activity here that receives PlanetApi directly.
      BlikActivityFieldSetter.injectBlikApi(instance, planetApiProvider.get());
      BlikActivityFieldSetter.injectBlikManager(instance, blikCodeProvider.get());
      // The theme comes from the enclosing component's getTheme() rather than from a provider
      // field. SettingsActivity receives a value from the same call.
      BlikActivityFieldSetter.injectTheme(instance, getTheme());
      return instance;
    }

    /**
     * This is the entry point the activity calls. The returned instance is dropped because every
     * field is set on the object passed in.
     */
    @Override
    public void inject(BlikActivity instance) {
      injectBlikActivity(instance);
    }
  }

  /**
   * Collects the BlikActivity to inject. build() refuses to run until seedInstance has been given
   * one.
   */
  private final class BlikSettingsActivitySubcomponentBuilder extends BlikSettingsActivitySubcomponent.Builder {
    private BlikActivity seedInstance;

    @Override
    public BlikSettingsActivitySubcomponent build() {
      // Calling build() without a prior seedInstance call fails here with IllegalStateException
      // naming the activity class. Nothing is half-built.
      if (seedInstance == null) {
        throw new IllegalStateException(BlikActivity.class.getCanonicalName() + " must be set");
      }
      return new BlikSettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlikActivity instance) {
      // A null activity is rejected at once by checkNotNull with a NullPointerException, so
      // seedInstance never holds null once set.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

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
      // This map holds the same 26 entries as the BlikActivity map. Keep the copies identical so
      // that every fragment injects the same way under every activity.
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
     * Beyond the fragment injector, MainCardActivity receives only the CardManager.
     */
    private MainCardActivity injectMainCardActivity(MainCardActivity instance) {
      FragmentActivityInjectionHelper.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MainCardActivityInjector.injectCardManager(instance, cardManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(MainCardActivity instance) {
      injectMainCardActivity(instance);
    }
  }

  /**
   * build() and seedInstance follow the same rules as the BlikActivity builder: the seed must be
   * set, and it must be non-null.
   */
  private final class MainCardActivitySubcomponentBuilder extends MainCardActivitySubcomponent.Builder {
    private MainCardActivity seedInstance;

    @Override
    public MainCardActivitySubcomponent build() {
      // The exception message carries MainCardActivity's canonical class name, so the failing
      // builder can be identified.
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
      // This map repeats the 26-entry list unchanged. Any edit made to one copy belongs in all
      // five.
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
     * The AuthSettingsActivity gets its fingerprint manager from the enclosing component's
     * getFingerprint(), not from a provider. SettingsActivity uses the same source.
     */
    private AuthSettingsActivity injectAuthSettingsActivity(AuthSettingsActivity instance) {
      FragmentActivityInjectionHelper.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      AuthSettingsActivityAccessor.injectFingerprintAuthManager(instance, getFingerprint());
      return instance;
    }

    @Override
    public void inject(AuthSettingsActivity instance) {
      injectAuthSettingsActivity(instance);
    }
  }

  /**
   * This builder follows the same seed rules as the other activity builders in this class.
   */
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
      // The SettingsActivity map matches the others entry for entry, including the expected size
      // of 26.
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
     * SettingsActivity takes the widest set of dependencies here: the BLIK manager, profile
     * loader, fingerprint manager, card manager, settings controller and theme. Each provider is
     * read once per injection.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      FragmentActivityInjectionHelper.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SettingsActivityInjector.injectBlikManager(instance, blikCodeProvider.get());
      SettingsActivityInjector.injectLazyProfileLoader(instance, lazyProfileLoaderProvider.get());
      SettingsActivityInjector.injectFingerprintAuthManager(instance, getFingerprint());
      SettingsActivityInjector.injectCardManager(instance, cardManagerProvider.get());
      SettingsActivityInjector.injectSettingsController(instance, settingsControllerProvider.get());
      SettingsActivityInjector.injectTheme(instance, getTheme());
      return instance;
    }

    @Override
    public void inject(SettingsActivity instance) {
      injectSettingsActivity(instance);
    }
  }

  /**
   * build() fails with IllegalStateException until seedInstance has supplied a non-null
   * SettingsActivity.
   */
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
      // Same 26 entries as the other activity maps, so MessagesActivity can host any of the listed
      // fragments.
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
     * Beyond the fragment injector, MessagesActivity receives only the MessageManager.
     */
    private MessagesActivity injectMessagesActivity(MessagesActivity instance) {
      FragmentActivityInjectionHelper.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MessagesActivityInjector.injectMessageManager(instance, messageManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(MessagesActivity instance) {
      injectMessagesActivity(instance);
    }
  }

  /**
   * A null seed is rejected in seedInstance, and a missing seed is rejected in build().
   */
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
}
