package com.landavia.planetmobile.android.di;

import androidx.fragment.app.Fragment;
import com.landavia.planetmobile.android.activity.BaseActivity_MembersInjector;
import com.landavia.planetmobile.android.activity.InjectionHelper_MembersInjector;
import com.landavia.planetmobile.android.analysis.CardSelectionFragment;
import com.landavia.planetmobile.android.auth.AuthFragment;
import com.landavia.planetmobile.android.auth.VerifyCodeFragment;
import com.landavia.planetmobile.android.auth.biometric.PinWithBiometricAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.fingerprint.BiometricAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.pattern.PatternAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.pin.PinAuthenticatorFragment;
import com.landavia.planetmobile.android.blik.ActiveCodeFragment;
import com.landavia.planetmobile.android.blik.BlikActivity;
import com.landavia.planetmobile.android.blik.BlikActivity_MembersInjector;
import com.landavia.planetmobile.android.blik.BlikCodeActivity;
import com.landavia.planetmobile.android.blik.BlikCodeActivity_MembersInjector;
import com.landavia.planetmobile.android.blik.BlikEnrollmentActivity;
import com.landavia.planetmobile.android.blik.BlikEnrollmentActivity_MembersInjector;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.blik.BlikSoloActivity;
import com.landavia.planetmobile.android.blik.BlikSoloActivity_MembersInjector;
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
import com.landavia.planetmobile.android.config.core.GlobalConfiguration;
import com.landavia.planetmobile.android.contact.ContactActivity;
import com.landavia.planetmobile.android.contact.ContactActivity_MembersInjector;
import com.landavia.planetmobile.android.di2.ActiveCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.AppModule;
import com.landavia.planetmobile.android.di2.AuthFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.BiometricAuthenticatorFragmentComponent;
import com.landavia.planetmobile.android.di2.BlikActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikCodeActivityComponent;
import com.landavia.planetmobile.android.di2.BlikEnrollmentActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikSoloActivityComponent;
import com.landavia.planetmobile.android.di2.BottomNavigationFragmentComponent;
import com.landavia.planetmobile.android.di2.CardCarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.CardHistoryFragmentComponent;
import com.landavia.planetmobile.android.di2.CardNotActivatedFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSelectionFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSettingsFragmentComponent;
import com.landavia.planetmobile.android.di2.CardsActivityComponent;
import com.landavia.planetmobile.android.di2.CarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.ChangePinFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.ContactActivityComponent;
import com.landavia.planetmobile.android.di2.ContactFragmentComponent;
import com.landavia.planetmobile.android.di2.ExpiredCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.HardLockFragmentComponent;
import com.landavia.planetmobile.android.di2.LimitsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MainActivitySubcomponent;
import com.landavia.planetmobile.android.di2.MessageDetailsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessagesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MethodSelectionFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MobilePaymentFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PatternAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinWithBiometricAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PlanetMobileModule;
import com.landavia.planetmobile.android.di2.RegisterFragmentComponent;
import com.landavia.planetmobile.android.di2.RulesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.SoftLockFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.VerifyCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.inquiry.InquiryHistoryRepository;
import com.landavia.planetmobile.android.messages.MessageDetailsFragment;
import com.landavia.planetmobile.android.messages.MessagesFragment;
import com.landavia.planetmobile.android.navigation.BottomNavigationFragment;
import com.landavia.planetmobile.android.api2.ApiClient;
import com.landavia.planetmobile.android.recovery.ContactFragment;
import com.landavia.planetmobile.android.recovery.MethodSelectionFragment;
import com.landavia.planetmobile.android.registration.RegisterFragment;
import com.landavia.planetmobile.android.registration.RulesFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root component. Every activity subcomponent below is a non-static inner class, so it reads this
 * instance's provider fields each time it injects. Those fields must be assigned before any
 * subcomponent's inject runs, or the fragment maps and member injectors receive null.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * The fragment builder providers from here on are shared. Each activity subcomponent puts these
   * same provider objects into its own fragment map, so replacing one here changes fragment
   * injection under every activity.
   */
  private Provider<PinWithBiometricAuthenticatorFragmentSubcomponent.Builder>
      pinWithBiometricAuthenticatorFragmentSubcomponentBuilderProvider;

  private Provider<MobilePaymentFragmentSubcomponent.Builder>
      mobilePaymentFragmentSubcomponentBuilderProvider;

  private Provider<PatternAuthenticatorFragmentSubcomponent.Builder>
      patternAuthenticatorFragmentSubcomponentBuilderProvider;

  private Provider<CardSelectionFragmentComponent.Builder> cardSelectionFragmentComponentBuilderProvider;

  private Provider<CardNotActivatedFragmentComponent.Builder>
      cardNotActivatedFragmentComponentBuilderProvider;

  private Provider<ExpiredCodeFragmentSubcomponent.Builder> expiredCodeFragmentSubcomponentBuilderProvider;

  private Provider<ActiveCodeFragmentSubcomponent.Builder> activeCodeFragmentSubcomponentBuilderProvider;

  private Provider<CarouselFragmentComponent.Builder> carouselFragmentComponentBuilderProvider;

  /**
   * BlikManager, InquiryHistoryRepository and GlobalConfiguration are fetched with get() on every
   * activity injection. Whether two activities end up sharing an instance depends on how these
   * providers were built, not on this class.
   */
  private Provider<BlikManager> blikManagerProvider;

  private PlanetMobileModule planetMobileModule;

  private Provider<InquiryHistoryRepository> inquiryHistoryRepositoryProvider;

  private AppModule appModule;

  private Provider<ApiClient> apiClientProvider;

  private Provider<GlobalConfiguration> globalConfigurationProvider;

  private Provider<CardsRepository> cardsRepositoryProvider;

  private Provider<CardCarouselFragmentComponent.Builder> cardCarouselFragmentComponentBuilderProvider;

  private Provider<CardHistoryFragmentComponent.Builder> cardHistoryFragmentComponentBuilderProvider;

  private Provider<MethodSelectionFragmentSubcomponent.Builder>
      methodSelectionFragmentSubcomponentBuilderProvider;

  private Provider<ContactFragmentComponent.Builder> contactFragmentComponentBuilderProvider;

  private Provider<RulesFragmentSubcomponent.Builder> rulesFragmentSubcomponentBuilderProvider;

  private Provider<VerifyCodeFragmentSubcomponent.Builder> verifyCodeFragmentSubcomponentBuilderProvider;

  private Provider<AuthFragmentSubcomponent.Builder> authFragmentSubcomponentBuilderProvider;

  private Provider<RegisterFragmentComponent.Builder> registerFragmentComponentBuilderProvider;

  private Provider<CardSettingsFragmentComponent.Builder> cardSettingsFragmentComponentBuilderProvider;

  private Provider<CardsActivityComponent.Builder> cardsActivityComponentBuilderProvider;

  private Provider<LimitsFragmentSubcomponent.Builder> limitsFragmentSubcomponentBuilderProvider;

  private Provider<SoftLockFragmentSubcomponent.Builder> softLockFragmentSubcomponentBuilderProvider;

  private Provider<ChangePinFragmentSubcomponent.Builder> changePinFragmentSubcomponentBuilderProvider;

  private Provider<HardLockFragmentComponent.Builder> hardLockFragmentComponentBuilderProvider;

  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<MessagesFragmentSubcomponent.Builder> messagesFragmentSubcomponentBuilderProvider;

  private Provider<MessageDetailsFragmentSubcomponent.Builder>
      messageDetailsFragmentSubcomponentBuilderProvider;

  private Provider<BottomNavigationFragmentComponent.Builder>
      bottomNavigationFragmentComponentBuilderProvider;

  private Provider<PinAuthenticatorFragmentSubcomponent.Builder>
      pinAuthenticatorFragmentSubcomponentBuilderProvider;

  private Provider<BiometricAuthenticatorFragmentComponent.Builder>
      biometricAuthenticatorFragmentComponentBuilderProvider;

  /**
   * Activity subcomponent for BlikEnrollmentActivity. It holds no state; each inject call builds a
   * fresh fragment map and dispatching injector from the outer providers.
   */
  private final class BlikEnrollmentSubcomponentImpl
      implements BlikEnrollmentActivitySubcomponent {

    /**
     * Reached only through build(), which has already checked that an activity was set. No builder
     * state is read here.
     */
    private BlikEnrollmentSubcomponentImpl(
        BlikEnrollmentSubcomponentBuilder builder) {}

    /**
     * Called once per inject, so every injected activity gets its own DispatchingAndroidInjector
     * over a map built at that moment.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    // Maps each fragment class to the provider of its injector factory.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorFactories() {
      // 26 is the expected size and matches the 26 puts below. It is only a capacity hint, so a
      // mismatch changes sizing, not content. Lookup is by the fragment's own class, so a fragment
      // class that is not a key here cannot be injected under this activity. The raw (Provider)
      // cast is needed because Provider<X.Builder> does not convert to
      // Provider<AndroidInjector.Factory<? extends Fragment>> under Java generics. The compiler
      // therefore cannot check that a provider fits its key, and a wrong pairing shows up only
      // when that fragment is injected. Adding a fragment means adding the same put to all five
      // activity maps, since none of them is shared.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentComponentBuilderProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentComponentBuilderProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentSubcomponentBuilderProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentComponentBuilderProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentSubcomponentBuilderProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentSubcomponentBuilderProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentSubcomponentBuilderProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentComponentBuilderProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentComponentBuilderProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentSubcomponentBuilderProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentSubcomponentBuilderProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentSubcomponentBuilderProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentComponentBuilderProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentSubcomponentBuilderProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentSubcomponentBuilderProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentComponentBuilderProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentComponentBuilderProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentSubcomponentBuilderProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentComponentBuilderProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentComponentBuilderProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentSubcomponentBuilderProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentSubcomponentBuilderProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentComponentBuilderProvider)
          .build();
    }

    /**
     * Base-class member first, then the activity's own members. Enrollment is the only activity
     * here that also receives the inquiry history repository.
     */
    private BlikEnrollmentActivity injectBlikEnrollmentActivity(
        BlikEnrollmentActivity instance) {
      // Hands the activity the per-injection fragment injector, so fragments under it resolve
      // through the map above.
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, fragmentInjector());
      BlikEnrollmentActivity_MembersInjector
          .injectGlobalConfiguration(instance, AppComponentImpl.this.globalConfigurationProvider.get());
      BlikEnrollmentActivity_MembersInjector
          .injectBlikManager(instance, AppComponentImpl.this.blikManagerProvider.get());
      BlikEnrollmentActivity_MembersInjector
          .injectInquiryHistoryRepository(instance, AppComponentImpl.this.inquiryHistoryRepositoryProvider.get());
      // The same instance that was passed in, now filled in place.
      return instance;
    }

    @Override
    public void inject(BlikEnrollmentActivity activity) {
      injectBlikEnrollmentActivity(activity);
    }
  }

  private final class BlikEnrollmentSubcomponentBuilder
      extends BlikEnrollmentActivitySubcomponent.Builder {
    private BlikEnrollmentActivity activity;

    /**
     * Fails fast with IllegalStateException when setActivity was never called. The message names
     * the activity class by its canonical name.
     */
    @Override
    public BlikEnrollmentActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(BlikEnrollmentActivity.class.getCanonicalName() + " must be set");
      }
      return new BlikEnrollmentSubcomponentImpl(this);
    }

    /**
     * A null activity is rejected here with NullPointerException, so the null check in build()
     * only catches a missing call.
     */
    @Override
    public void setActivity(BlikEnrollmentActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Activity subcomponent for BlikCodeActivity. It registers the same 26 fragment entries as the
   * other activities and keeps no state between injections.
   */
  private final class BlikCodeSubcomponentImpl
      implements BlikCodeActivityComponent {

    private BlikCodeSubcomponentImpl(BlikCodeSubcomponentBuilder builder) {}

    /**
     * Built anew on every inject; no injector is cached across activity instances.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    // Maps each fragment class to the provider of its injector factory.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorFactories() {
      // Same 26 keys and raw casts as the other activity maps, for the same reasons. A fragment
      // missing here cannot be injected under BlikCodeActivity even if another activity's map has
      // it.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentComponentBuilderProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentComponentBuilderProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentSubcomponentBuilderProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentComponentBuilderProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentSubcomponentBuilderProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentSubcomponentBuilderProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentSubcomponentBuilderProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentComponentBuilderProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentComponentBuilderProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentSubcomponentBuilderProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentSubcomponentBuilderProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentSubcomponentBuilderProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentComponentBuilderProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentSubcomponentBuilderProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentSubcomponentBuilderProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentComponentBuilderProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentComponentBuilderProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentSubcomponentBuilderProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentComponentBuilderProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentComponentBuilderProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentSubcomponentBuilderProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentSubcomponentBuilderProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentComponentBuilderProvider)
          .build();
    }

    /**
     * Fragment injector first through the base-class injector, then configuration and BlikManager.
     * This activity receives no inquiry history repository.
     */
    private BlikCodeActivity injectBlikCodeActivity(BlikCodeActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, fragmentInjector());
      BlikCodeActivity_MembersInjector
          .injectGlobalConfiguration(instance, AppComponentImpl.this.globalConfigurationProvider.get());
      BlikCodeActivity_MembersInjector
          .injectBlikManager(instance, AppComponentImpl.this.blikManagerProvider.get());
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

    /**
     * Throws IllegalStateException unless setActivity was called first.
     */
    @Override
    public BlikCodeActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(BlikCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new BlikCodeSubcomponentImpl(this);
    }

    /**
     * Rejects null immediately via checkNotNull.
     */
    @Override
    public void setActivity(BlikCodeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Activity subcomponent for BlikSoloActivity. Unlike the others, its fragment injector field is
   * set through InjectionHelper's members injector rather than BaseActivity's.
   */
  private final class BlikSoloSubcomponentImpl implements BlikSoloActivityComponent {

    private BlikSoloSubcomponentImpl(BlikSoloSubcomponentBuilder builder) {}

    /**
     * Built anew on every inject, like the other activity subcomponents.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    // Maps each fragment class to the provider of its injector factory.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorFactories() {
      // Same 26 keys and raw casts as the other activity maps. Any change to the fragment set has
      // to be repeated here.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentComponentBuilderProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentComponentBuilderProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentSubcomponentBuilderProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentComponentBuilderProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentSubcomponentBuilderProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentSubcomponentBuilderProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentSubcomponentBuilderProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentComponentBuilderProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentComponentBuilderProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentSubcomponentBuilderProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentSubcomponentBuilderProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentSubcomponentBuilderProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentComponentBuilderProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentSubcomponentBuilderProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentSubcomponentBuilderProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentComponentBuilderProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentComponentBuilderProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentSubcomponentBuilderProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentComponentBuilderProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentComponentBuilderProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentSubcomponentBuilderProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentSubcomponentBuilderProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentComponentBuilderProvider)
          .build();
    }

    /**
     * BlikManager is set before GlobalConfiguration here, the reverse of the enrollment and code
     * activities.
     */
    private BlikSoloActivity injectBlikSoloActivity(BlikSoloActivity instance) {
      // The field lives on InjectionHelper here, so BlikSoloActivity receives it through that
      // type's injector.
      InjectionHelper_MembersInjector.injectFragmentInjector(
          instance, fragmentInjector());
      BlikSoloActivity_MembersInjector.injectBlikManager(instance, AppComponentImpl.this.blikManagerProvider.get());
      BlikSoloActivity_MembersInjector.injectGlobalConfiguration(
          instance, AppComponentImpl.this.globalConfigurationProvider.get());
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

    /**
     * Throws IllegalStateException unless setActivity was called first.
     */
    @Override
    public BlikSoloActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(BlikSoloActivity.class.getCanonicalName() + " must be set");
      }
      return new BlikSoloSubcomponentImpl(this);
    }

    /**
     * Rejects null immediately via checkNotNull.
     */
    @Override
    public void setActivity(BlikSoloActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Activity subcomponent for BlikActivity. Apart from the fragment injector, its only member is
   * BlikManager.
   */
  private final class BlikSubcomponentImpl2
      implements BlikActivitySubcomponent {

    private BlikSubcomponentImpl2(BlikSubcomponentBuilder2 builder) {}

    /**
     * Built anew on every inject, with a map read from the outer providers at that moment.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    // Maps each fragment class to the provider of its injector factory.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorFactories() {
      // Same 26 keys and raw casts as the other activity maps; keep them in step when fragments
      // are added or removed.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentComponentBuilderProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentComponentBuilderProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentSubcomponentBuilderProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentComponentBuilderProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentSubcomponentBuilderProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentSubcomponentBuilderProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentSubcomponentBuilderProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentComponentBuilderProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentComponentBuilderProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentSubcomponentBuilderProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentSubcomponentBuilderProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentSubcomponentBuilderProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentComponentBuilderProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentSubcomponentBuilderProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentSubcomponentBuilderProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentComponentBuilderProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentComponentBuilderProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentSubcomponentBuilderProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentComponentBuilderProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentComponentBuilderProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentSubcomponentBuilderProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentSubcomponentBuilderProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentComponentBuilderProvider)
          .build();
    }

    /**
     * No configuration or repository is injected for this activity, only the fragment injector and
     * BlikManager.
     */
    private BlikActivity injectBlikActivity(BlikActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, fragmentInjector());
      BlikActivity_MembersInjector
              .injectBlikManager(instance, AppComponentImpl.this.blikManagerProvider.get());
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

    /**
     * Throws IllegalStateException unless setActivity was called first.
     */
    @Override
    public BlikActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(BlikActivity.class.getCanonicalName() + " must be set");
      }
      return new BlikSubcomponentImpl2(this);
    }

    /**
     * Rejects null immediately via checkNotNull.
     */
    @Override
    public void setActivity(BlikActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Activity subcomponent for ContactActivity. Its theme comes from the outer component's
   * getTheme() rather than from a provider field.
   */
  private final class ContactSubcomponentImpl
      implements ContactActivityComponent {

    private ContactSubcomponentImpl(ContactSubcomponentBuilder builder) {}

    /**
     * Built anew on every inject, like the other activity subcomponents.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    // Maps each fragment class to the provider of its injector factory.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorFactories() {
      // Same 26 keys and raw casts as the other activity maps. ContactFragment is registered here
      // as in every other map.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26)
          .put(CardCarouselFragment.class, (Provider) AppComponentImpl.this.cardCarouselFragmentComponentBuilderProvider)
          .put(CardHistoryFragment.class, (Provider) AppComponentImpl.this.cardHistoryFragmentComponentBuilderProvider)
          .put(MethodSelectionFragment.class, (Provider) AppComponentImpl.this.methodSelectionFragmentSubcomponentBuilderProvider)
          .put(ContactFragment.class, (Provider) AppComponentImpl.this.contactFragmentComponentBuilderProvider)
          .put(RulesFragment.class, (Provider) AppComponentImpl.this.rulesFragmentSubcomponentBuilderProvider)
          .put(VerifyCodeFragment.class, (Provider) AppComponentImpl.this.verifyCodeFragmentSubcomponentBuilderProvider)
          .put(AuthFragment.class, (Provider) AppComponentImpl.this.authFragmentSubcomponentBuilderProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentComponentBuilderProvider)
          .put(CardSettingsFragment.class, (Provider) AppComponentImpl.this.cardSettingsFragmentComponentBuilderProvider)
          .put(LimitsFragment.class, (Provider) AppComponentImpl.this.limitsFragmentSubcomponentBuilderProvider)
          .put(SoftLockFragment.class, (Provider) AppComponentImpl.this.softLockFragmentSubcomponentBuilderProvider)
          .put(ChangePinFragment.class, (Provider) AppComponentImpl.this.changePinFragmentSubcomponentBuilderProvider)
          .put(HardLockFragment.class, (Provider) AppComponentImpl.this.hardLockFragmentComponentBuilderProvider)
          .put(MessagesFragment.class, (Provider) AppComponentImpl.this.messagesFragmentSubcomponentBuilderProvider)
          .put(MessageDetailsFragment.class, (Provider) AppComponentImpl.this.messageDetailsFragmentSubcomponentBuilderProvider)
          .put(BottomNavigationFragment.class, (Provider) AppComponentImpl.this.bottomNavigationFragmentComponentBuilderProvider)
          .put(PinAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(BiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.biometricAuthenticatorFragmentComponentBuilderProvider)
          .put(PinWithBiometricAuthenticatorFragment.class, (Provider) AppComponentImpl.this.pinWithBiometricAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(MobilePaymentFragment.class, (Provider) AppComponentImpl.this.mobilePaymentFragmentSubcomponentBuilderProvider)
          .put(PatternAuthenticatorFragment.class, (Provider) AppComponentImpl.this.patternAuthenticatorFragmentSubcomponentBuilderProvider)
          .put(CardSelectionFragment.class, (Provider) AppComponentImpl.this.cardSelectionFragmentComponentBuilderProvider)
          .put(CardNotActivatedFragment.class, (Provider) AppComponentImpl.this.cardNotActivatedFragmentComponentBuilderProvider)
          .put(BlikCodeActivity.ExpiredCodeFragment.class, (Provider) AppComponentImpl.this.expiredCodeFragmentSubcomponentBuilderProvider)
          .put(ActiveCodeFragment.class, (Provider) AppComponentImpl.this.activeCodeFragmentSubcomponentBuilderProvider)
          .put(CarouselFragment.class, (Provider) AppComponentImpl.this.carouselFragmentComponentBuilderProvider)
          .build();
    }

    /**
     * The fragment injector is set before the theme. The theme is read from getTheme() at each
     * injection, so no value is cached here.
     */
    private ContactActivity injectContactActivity(ContactActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, fragmentInjector());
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

    /**
     * Throws IllegalStateException unless setActivity was called first.
     */
    @Override
    public ContactActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(ContactActivity.class.getCanonicalName() + " must be set");
      }
      return new ContactSubcomponentImpl(this);
    }

    /**
     * Rejects null immediately via checkNotNull.
     */
    @Override
    public void setActivity(ContactActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }
}
