package com.landavia.planetmobile.android.di;

import androidx.fragment.app.Fragment;
import com.landavia.planetmobile.android.ButtonStyle;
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
import com.landavia.planetmobile.android.blik.CarouselFragment;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.cards.CardCarouselFragment;
import com.landavia.planetmobile.android.cards.CardHistoryFragment;
import com.landavia.planetmobile.android.cards.CardNotActivatedFragment;
import com.landavia.planetmobile.android.cards.CardSettingsActivity;
import com.landavia.planetmobile.android.cards.CardSettingsActivityInjector;
import com.landavia.planetmobile.android.cards.CardSettingsFragment;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.cards.CardsActivitySetters;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.FinancialOperationDetailsActivity;
import com.landavia.planetmobile.android.cards.FinancialOperationDetailsActivitySetters;
import com.landavia.planetmobile.android.cards.TransactionHistoryCache;
import com.landavia.planetmobile.android.cards.settings.limits.LimitsFragment;
import com.landavia.planetmobile.android.cards.settings.lock.HardLockFragment;
import com.landavia.planetmobile.android.cards.settings.lock.SoftLockFragment;
import com.landavia.planetmobile.android.cards.settings.mobilepayment.MobilePaymentFragment;
import com.landavia.planetmobile.android.cards.settings.pin.ChangePinFragment;
import com.landavia.planetmobile.android.di2.ActiveCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.AuthFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.AuthSettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BiometricAuthenticatorFragmentComponent;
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
import com.landavia.planetmobile.android.di2.ContactFragmentComponent;
import com.landavia.planetmobile.android.di2.ContextFactory;
import com.landavia.planetmobile.android.di2.ExpiredCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.FinancialOperationDetailsActivityComponent;
import com.landavia.planetmobile.android.di2.HardLockFragmentComponent;
import com.landavia.planetmobile.android.di2.LimitsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessageDetailsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessagesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MethodSelectionFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MobilePaymentFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PatternAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinWithBiometricAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PlanetMobileModule;
import com.landavia.planetmobile.android.di2.RegisterFragmentComponent;
import com.landavia.planetmobile.android.di2.RegistrationActivitySubcomponent;
import com.landavia.planetmobile.android.di2.RulesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.SettingsRulesActivitySubcomponent;
import com.landavia.planetmobile.android.di2.SoftLockFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.VerifyCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.messages.MessageDetailsFragment;
import com.landavia.planetmobile.android.messages.MessagesFragment;
import com.landavia.planetmobile.android.navigation.BottomNavigationFragment;
import com.landavia.planetmobile.android.recovery.ContactFragment;
import com.landavia.planetmobile.android.recovery.MethodSelectionFragment;
import com.landavia.planetmobile.android.registration.RegisterFragment;
import com.landavia.planetmobile.android.registration.RegistrationActivity;
import com.landavia.planetmobile.android.registration.RulesFragment;
import com.landavia.planetmobile.android.shared.CardScreenHelper;
import com.landavia.planetmobile.android.util.LazyProfileLoader;
import com.landavia.planetmobile.android.wallet.WalletManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

// Dagger component: builders and injectors for activities and fragments, and the providers they read.
public final class AppComponentImpl implements AppComponent {
  /**
   * These provider fields are not final and are set outside the constructors shown here.
   * Components read them only when they inject, not when they are built. Every field used by an
   * inject method or a fragment map must therefore be assigned before the first injection, or that
   * injection fails with a NullPointerException.
   */
  private Provider<PinWithBiometricAuthenticatorFragmentSubcomponent.Builder> pinWithBiometricAuthenticatorFragmentProvider;
  private Provider<MobilePaymentFragmentSubcomponent.Builder> mobilePaymentFragmentProvider;
  private Provider<PatternAuthenticatorFragmentSubcomponent.Builder> patternAuthenticatorFragmentProvider;
  private Provider<CardSelectionFragmentComponent.Builder> cardSelectionFragmentProvider;
  private Provider<CardNotActivatedFragmentComponent.Builder> cardNotActivatedFragmentProvider;
  private Provider<ExpiredCodeFragmentSubcomponent.Builder> expiredCodeFragmentProvider;
  private Provider<ActiveCodeFragmentSubcomponent.Builder> activeCodeFragmentProvider;
  private Provider<CarouselFragmentComponent.Builder> carouselFragmentProvider;
  private Provider<ButtonStyle> buttonStyleProvider;
  private Provider<TransactionHistoryCache> transactionHistoryCacheProvider;
  private Provider<CardScreenHelper> cardScreenHelperProvider;
  private Provider<LazyProfileLoader> profileLoaderProvider;
  private PlanetMobileModule applicationModule;
  private ContextFactory networkModule;
  private Provider<ApiClient> apiClientProvider;
  private Provider<WalletManager> walletManagerProvider;
  private Provider<CardsRepository> cardRepositoryProvider;
  private Provider<BlikManager> blikManagerProvider;
  private Provider<CardCarouselFragmentComponent.Builder> cardCarouselFragmentProvider;
  private Provider<CardHistoryFragmentComponent.Builder> cardHistoryFragmentProvider;
  private Provider<MethodSelectionFragmentSubcomponent.Builder> methodSelectionFragmentProvider;
  private Provider<ContactFragmentComponent.Builder> contactFragmentProvider;
  private Provider<RulesFragmentSubcomponent.Builder> rulesFragmentProvider;
  private Provider<VerifyCodeFragmentSubcomponent.Builder> verifyCodeFragmentProvider;
  private Provider<AuthFragmentSubcomponent.Builder> authFragmentProvider;
  private Provider<RegisterFragmentComponent.Builder> registerFragmentProvider;
  private Provider<CardSettingsFragmentComponent.Builder> cardSettingsFragmentProvider;
  private Provider<AuthSettingsActivitySubcomponent.Builder> authSettingsActivityProvider;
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
   * Builder for the ActiveCodeFragment subcomponent. The fragment must be seeded before build().
   * The subcomponent receives this builder, so it is built from the seeded state.
   */
  private final class ActiveCodeFragmentSubcomponentBuilder extends ActiveCodeFragmentSubcomponent.Builder {
    private ActiveCodeFragment fragment;

    @Override
    public ActiveCodeFragmentSubcomponent build() {
      // build() without a prior seedInstance() fails here with IllegalStateException, naming the
      // expected class. This keeps a subcomponent from being created unbound.
      if (fragment == null) {
        throw new IllegalStateException(ActiveCodeFragment.class.getCanonicalName() + " must be set");
      }
      // This runs only after the null check, so the subcomponent is never constructed from an
      // unseeded builder.
      return new ActiveCodeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActiveCodeFragment fragment) {
      // A null fragment is rejected at seeding time with a NullPointerException from checkNotNull.
      // So once seedInstance returns, the field is non-null. Calling it again replaces the earlier
      // fragment.
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Same seed-then-build contract as the other builders. The activity type is written with its
   * full package name, since only the class itself appears without an import.
   */
  private final class SettingsRulesActivitySubcomponentBuilder extends SettingsRulesActivitySubcomponent.Builder {
    private com.landavia.planetmobile.android.settings.rules.RulesActivity activity;

    @Override
    public SettingsRulesActivitySubcomponent build() {
      // build() rejects an unseeded builder with IllegalStateException rather than producing a
      // subcomponent for a missing activity.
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
   * Activity component for FinancialOperationDetailsActivity. It holds no state of its own: every
   * dependency is pulled from the enclosing component's fields at injection time.
   */
  private final class FinancialOperationDetailsActivityComponentImpl implements FinancialOperationDetailsActivityComponent {
    /**
     * The builder is taken only so that a seeded builder is needed to construct this. Nothing from
     * it is stored, so the seeded activity is not kept by the component.
     */
    private FinancialOperationDetailsActivityComponentImpl(FinancialOperationDetailsActivityComponentBuilder builder) {
    }

    /**
     * A new dispatching injector is built from a fresh map on every call. Each injected activity
     * gets its own instance, which reads the enclosing providers as they stand at that moment.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    /**
     * The raw (Provider) casts lift the generic check between each key class and its builder
     * provider. The pairing is kept only by hand: a key set next to the wrong fragment's builder
     * still compiles, and fails only when a fragment of that class is injected.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
      // The expected size 26 matches the 26 put calls below. If an entry is added or removed,
      // update the number too, or the map only resizes. A second put for a class already present
      // replaces the first one. Fragment classes absent from this map cannot be injected through
      // this activity's dispatching injector. The same 26 entries are repeated in each activity
      // component in this file, so a fragment added to one map and not the others is injectable
      // only under that activity.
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
     * The fragment injector is set before the other members. The repository and screen helper are
     * taken from their providers once per injection. Whether that is a shared or a new instance
     * depends on how those providers are bound, not on this method.
     */
    private FinancialOperationDetailsActivity injectFinancialOperationDetailsActivity(FinancialOperationDetailsActivity activity) {
      // Without this step, fragments hosted by this activity that ask it for their injector would
      // have none, and their own injection could not run.
      FragmentActivityInjectionHelper.injectFragmentInjector(activity, fragmentInjector());
      FinancialOperationDetailsActivitySetters.injectCardsRepository(activity,
          AppComponentImpl.this.cardRepositoryProvider.get());
      FinancialOperationDetailsActivitySetters.injectCardScreenHelper(activity,
          AppComponentImpl.this.cardScreenHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(FinancialOperationDetailsActivity activity) {
      injectFinancialOperationDetailsActivity(activity);
    }
  }

  /**
   * Same contract as the other builders: seedInstance must get a non-null activity before build(),
   * or build() throws IllegalStateException.
   */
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
   * Activity component for CardSettingsActivity. Like the other activity components it keeps
   * nothing from its builder and reads all dependencies from the enclosing component when inject
   * runs.
   */
  private final class CardSettingsActivityComponentImpl implements CardSettingsActivityComponent {
    private CardSettingsActivityComponentImpl(CardSettingsActivityComponentBuilder builder) {
    }

    /**
     * Rebuilt on every call, so each CardSettingsActivity gets its own dispatching injector over
     * the shared 26-entry fragment map.
     */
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
     * The fragment injector goes in first, then the screen helper, theme, button style and
     * repository. Each provider is read once per call to this method.
     */
    private CardSettingsActivity injectCardSettingsActivity(CardSettingsActivity activity) {
      FragmentActivityInjectionHelper.injectFragmentInjector(activity, fragmentInjector());
      CardSettingsActivityInjector.injectCardScreenHelper(activity, AppComponentImpl.this.cardScreenHelperProvider.get());
      // The theme comes from the enclosing component's getTheme() on each injection, not from a
      // provider field, so it is evaluated anew for every activity injected.
      CardSettingsActivityInjector.injectTheme(activity, AppComponentImpl.this.getTheme());
      CardSettingsActivityInjector.injectButtonStyle(activity,
          AppComponentImpl.this.buttonStyleProvider.get());
      CardSettingsActivityInjector.injectCardsRepository(activity,
          AppComponentImpl.this.cardRepositoryProvider.get());
      return activity;
    }

    @Override
    public void inject(CardSettingsActivity activity) {
      injectCardSettingsActivity(activity);
    }
  }

  /**
   * Seed-then-build builder for CardSettingsActivity. A missing seed fails in build(); a null seed
   * fails in seedInstance().
   */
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
   * Subcomponent for RegistrationActivity. It gets the same fragment map as the other activities
   * but no other members.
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
     * Only the fragment injector is set here. RegistrationActivity gets no repository, theme or
     * other dependency from this component, so anything else it uses must come from elsewhere.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity activity) {
      FragmentActivityInjectionHelper.injectFragmentInjector(activity, fragmentInjector());
      return activity;
    }

    @Override
    public void inject(RegistrationActivity activity) {
      injectRegistrationActivity(activity);
    }
  }

  /**
   * Same seeding rule as the other builders: build() on an unseeded builder throws
   * IllegalStateException.
   */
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
   * Activity component for CardsActivity. It receives the widest set of members of the activity
   * components shown here, all read from enclosing fields at injection time.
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
     * The fragment injector is set first, then five members, each taken from its provider once per
     * call. All of the named fields, including walletManagerProvider, profileLoaderProvider and
     * transactionHistoryCacheProvider, must be assigned before the first CardsActivity is
     * injected.
     */
    private CardsActivity injectCardsActivity(CardsActivity activity) {
      FragmentActivityInjectionHelper.injectFragmentInjector(activity, fragmentInjector());
      CardsActivitySetters.injectCardsRepository(activity,
          AppComponentImpl.this.cardRepositoryProvider.get());
      CardsActivitySetters.injectWalletManager(activity,
          AppComponentImpl.this.walletManagerProvider.get());
      // As in CardSettingsActivity, the theme is read through getTheme() on every injection rather
      // than from a stored provider.
      CardsActivitySetters.injectTheme(activity, AppComponentImpl.this.getTheme());
      CardsActivitySetters.injectProfileLoader(activity, AppComponentImpl.this.profileLoaderProvider.get());
      CardsActivitySetters.injectTransactionHistoryCache(activity,
          AppComponentImpl.this.transactionHistoryCacheProvider.get());
      return activity;
    }

    @Override
    public void inject(CardsActivity activity) {
      injectCardsActivity(activity);
    }
  }

  /**
   * Builder for CardsActivityComponent. seedInstance rejects null, and build() rejects a builder
   * that was never seeded.
   */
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
}
