package com.landavia.planetmobile.android.di;

import androidx.fragment.app.Fragment;
import com.landavia.planetmobile.android.activity.FragmentActivityInjectionHelper;
import com.landavia.planetmobile.android.analysis.CardSelectionFragment;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.api2.ApiClient;
import com.landavia.planetmobile.android.auth.AuthFragment;
import com.landavia.planetmobile.android.auth.VerifyCodeFragment;
import com.landavia.planetmobile.android.auth.biometric.PinWithBiometricAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.fingerprint.BiometricAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.pattern.PatternAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.pin.PinAuthenticatorFragment;
import com.landavia.planetmobile.android.blik.AbstractBlikAuthActivityFieldSetter;
import com.landavia.planetmobile.android.blik.ActiveCodeFragment;
import com.landavia.planetmobile.android.blik.BlikAuthActivity;
import com.landavia.planetmobile.android.blik.BlikAuthActivityFieldSetter;
import com.landavia.planetmobile.android.blik.BlikAuthResultActivity;
import com.landavia.planetmobile.android.blik.BlikAuthResultActivityFieldSetter;
import com.landavia.planetmobile.android.blik.BlikChangeAccountActivity;
import com.landavia.planetmobile.android.blik.BlikChangeAccountActivityFieldSetter;
import com.landavia.planetmobile.android.blik.BlikCodeActivity;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.blik.BlikTimeoutActivity;
import com.landavia.planetmobile.android.blik.BlikTimeoutActivityFieldSetter;
import com.landavia.planetmobile.android.blik.CarouselFragment;
import com.landavia.planetmobile.android.blik.p1.BlikStatusStringMap;
import com.landavia.planetmobile.android.blik.p1.BlikTxnTypeStringMap;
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
import com.landavia.planetmobile.android.di2.ActiveCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.ContextFactory;
import com.landavia.planetmobile.android.di2.BiometricAuthenticatorFragmentComponent;
import com.landavia.planetmobile.android.di2.BlikAuthActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikAuthResultActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikChangeAccountActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BlikTimeoutActivityComponent;
import com.landavia.planetmobile.android.di2.BottomNavigationFragmentComponent;
import com.landavia.planetmobile.android.di2.CardCarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.CardHistoryFragmentComponent;
import com.landavia.planetmobile.android.di2.CardNotActivatedFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSelectionFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSettingsFragmentComponent;
import com.landavia.planetmobile.android.di2.CarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.ChangePinFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.ContactFragmentComponent;
import com.landavia.planetmobile.android.di2.ExpiredCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.FinancialOperationDetailsActivityComponent;
import com.landavia.planetmobile.android.di2.HardLockFragmentComponent;
import com.landavia.planetmobile.android.di2.LimitsFragmentSubcomponent;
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
import com.landavia.planetmobile.android.di2.SoftLockFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.VerifyCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.messages.MessageDetailsFragment;
import com.landavia.planetmobile.android.messages.MessagesFragment;
import com.landavia.planetmobile.android.navigation.BottomNavigationFragment;
import com.landavia.planetmobile.android.recovery.ContactFragment;
import com.landavia.planetmobile.android.recovery.MethodSelectionFragment;
import com.landavia.planetmobile.android.registration.RegisterFragment;
import com.landavia.planetmobile.android.registration.RulesFragment;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root component for the app's BLIK activities. It holds one provider per dependency or fragment
 * builder, and the four inner builder and implementation pairs below read these fields directly.
 * For that reason those classes are non-static inner classes rather than nested static ones.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<PinWithBiometricAuthenticatorFragmentSubcomponent.PinWithBiometricAuthenticatorFragmentSubcomponentBuilder> pinWithBiometricAuthenticatorFragmentProvider;

    private Provider<MobilePaymentFragmentSubcomponent.MobilePaymentFragmentSubcomponentBuilder> mobilePaymentFragmentProvider;

    private Provider<PatternAuthenticatorFragmentSubcomponent.PatternAuthenticatorFragmentSubcomponentBuilder> patternAuthenticatorFragmentProvider;

    private Provider<CardSelectionFragmentComponent.Builder> cardSelectionFragmentProvider;

    private Provider<CardNotActivatedFragmentComponent.Builder> cardNotActivatedFragmentProvider;

    private Provider<ExpiredCodeFragmentSubcomponent.ExpiredCodeFragmentSubcomponentBuilder> expiredCodeFragmentProvider;

    private Provider<ActiveCodeFragmentSubcomponent.ActiveCodeFragmentSubcomponentBuilder> activeCodeFragmentProvider;

    private Provider<CarouselFragmentComponent.Builder> carouselFragmentProvider;

    /**
     * Supplies the BlikManager that all four BLIK activities receive through setBlikManager.
     */
    private Provider<BlikManager> blikCodeProvider;
    private PlanetMobileModule applicationModule;
    /**
     * Supplies a RulesRepository, which only BlikChangeAccountActivity receives, as its error
     * handler.
     */
    private Provider<RulesRepository> accountRepositoryProvider;
    private ContextFactory networkModule;
    private Provider<ApiClient> apiClientProvider;
    /**
     * Supplies the PlanetApi passed as the "account" to the auth, auth-result and change-account
     * activities.
     */
    private Provider<PlanetApi> blikRepositoryProvider;
    private Provider<CardsRepository> cardRepositoryProvider;

    /**
     * Supplies the BlikStatusStringMap, which only BlikAuthResultActivity receives, as its result
     * handler.
     */
    private Provider<BlikStatusStringMap> blikCodeRepositoryProvider;
    /**
     * Supplies the BlikTxnTypeStringMap used as the error handler by the auth, auth-result and
     * timeout activities.
     */
    private Provider<BlikTxnTypeStringMap> blikAuthRepositoryProvider;
    private Provider<CardCarouselFragmentComponent.Builder> cardCarouselFragmentProvider;
    private Provider<CardHistoryFragmentComponent.Builder> cardHistoryFragmentProvider;
    private Provider<MethodSelectionFragmentSubcomponent.MethodSelectionFragmentSubcomponentBuilder> methodSelectionFragmentProvider;
    private Provider<ContactFragmentComponent.Builder> contactFragmentProvider;
    private Provider<RulesFragmentSubcomponent.RulesFragmentSubcomponentBuilder> rulesFragmentProvider;
    private Provider<VerifyCodeFragmentSubcomponent.VerifyCodeFragmentSubcomponentBuilder> verifyCodeFragmentProvider;
    private Provider<RegisterFragmentComponent.Builder> authFragmentProvider;
    private Provider<RegisterFragmentComponent2.Builder> registerFragmentProvider;
    private Provider<FinancialOperationDetailsActivityComponent.Builder> financialOperationDetailsActivityProvider;
    private Provider<CardSettingsFragmentComponent.Builder> cardSettingsFragmentProvider;
    private Provider<MessagesActivitySubcomponent.MessagesActivitySubcomponentBuilder> authFragmentProvider2;
    private Provider<LimitsFragmentSubcomponent.LimitsFragmentSubcomponentBuilder> limitsFragmentProvider;
    private Provider<SoftLockFragmentSubcomponent.SoftLockFragmentSubcomponentBuilder> softLockFragmentProvider;
    private Provider<ChangePinFragmentSubcomponent.ChangePinFragmentSubcomponentBuilder> changePinFragmentProvider;
    private Provider<HardLockFragmentComponent.Builder> hardLockFragmentProvider;
    private Provider<MessagesFragmentSubcomponent.MessagesFragmentSubcomponentBuilder> messagesFragmentProvider;
    private Provider<MessageDetailsFragmentSubcomponent.MessageDetailsFragmentSubcomponentBuilder> messageDetailsFragmentProvider;
    private Provider<BottomNavigationFragmentComponent.Builder> bottomNavigationFragmentProvider;
    private Provider<PinAuthenticatorFragmentSubcomponent.PinAuthenticatorFragmentSubcomponentBuilder> pinAuthenticatorFragmentProvider;
    private Provider<BiometricAuthenticatorFragmentComponent.Builder> biometricAuthenticatorFragmentProvider;

    /**
     * Builder for the BlikAuthActivity subcomponent. seedActivity must be called before build, or
     * build fails.
     */
    private final class BlikAuthSubcomponentBuilder extends BlikAuthActivitySubcomponent.BlikAuthActivitySubcomponentBuilder {
        private BlikAuthActivity activity;

        @Override
        public BlikAuthActivitySubcomponent build() {
            // Calling build without a prior seedActivity throws IllegalStateException, naming the
            // missing activity class.
            if (activity == null) {
                throw new IllegalStateException(BlikAuthActivity.class.getCanonicalName() + " must be set");
            }
            return new BlikAuthSubcomponentImpl(this);
        }

        @Override
        public void seedActivity(BlikAuthActivity activity) {
            // A null activity is rejected here, so a non-null field at build time means a real
            // activity was seeded.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects one BlikAuthActivity. It reads all its dependencies from the enclosing component's
     * providers.
     */
    private final class BlikAuthSubcomponentImpl implements BlikAuthActivitySubcomponent {
        private BlikAuthSubcomponentImpl(BlikAuthSubcomponentBuilder builder) {

        }

        /**
         * Builds a new DispatchingAndroidInjector from a freshly built fragment map on each call.
         * Two injections of the same activity therefore never share a dispatcher.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.a(fragmentInjectorMap());
        }

        /**
         * Maps each fragment class to the provider of its injector builder, with 26 entries,
         * matching the size passed to newMapBuilder. Adding or removing a fragment means changing
         * the count and the same entry in the other three copies of this map. Only providers are
         * stored, so no fragment builder is created until a fragment of that class is injected.
         * The map is rebuilt on every call and is not cached.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // AuthFragment is keyed to authFragmentProvider, a RegisterFragmentComponent.Builder
            // source, while RegisterFragment uses RegisterFragmentComponent2.Builder. Keep the two
            // pairings apart when editing.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, cardCarouselFragmentProvider).put(CardHistoryFragment.class, cardHistoryFragmentProvider).put(MethodSelectionFragment.class, methodSelectionFragmentProvider).put(ContactFragment.class, contactFragmentProvider).put(RulesFragment.class, rulesFragmentProvider).put(VerifyCodeFragment.class, verifyCodeFragmentProvider).put(AuthFragment.class, authFragmentProvider).put(RegisterFragment.class, registerFragmentProvider).put(CardSettingsFragment.class, cardSettingsFragmentProvider).put(LimitsFragment.class, limitsFragmentProvider).put(SoftLockFragment.class, softLockFragmentProvider).put(ChangePinFragment.class, changePinFragmentProvider).put(HardLockFragment.class, hardLockFragmentProvider).put(MessagesFragment.class, messagesFragmentProvider).put(MessageDetailsFragment.class, messageDetailsFragmentProvider).put(BottomNavigationFragment.class, bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, expiredCodeFragmentProvider).put(ActiveCodeFragment.class, activeCodeFragmentProvider).put(CarouselFragment.class, carouselFragmentProvider).build();
        }

        /**
         * Wires the fragment injector first, then the dependencies. Every value comes from a
         * shared outer provider, so whether it is a new or a reused object depends on how that
         * provider was bound, not on this method.
         */
        private BlikAuthActivity injectAuthActivity(BlikAuthActivity instance) {
            FragmentActivityInjectionHelper.setInjector(instance, dispatchingFragmentInjector());
            // The "account" slot takes a PlanetApi, and the error handler takes a
            // BlikTxnTypeStringMap. These are the types the field setters receive here, whatever
            // the provider names suggest.
            AbstractBlikAuthActivityFieldSetter.setAccount(instance, blikRepositoryProvider.get());
            AbstractBlikAuthActivityFieldSetter.setErrorHandler(instance, blikAuthRepositoryProvider.get());
            BlikAuthActivityFieldSetter.setBlikManager(instance, blikCodeProvider.get());
            return instance;
        }

        /**
         * Entry point used on the activity. The injected instance returned by the helper is
         * dropped because the fields are set in place.
         */
        @Override
        public void inject(BlikAuthActivity activity) {
            injectAuthActivity(activity);
        }
    }

    /**
     * Builder for the BlikAuthResultActivity subcomponent. It follows the same seed-before-build
     * rule as the auth builder.
     */
    private final class BlikAuthResultSubcomponentBuilder extends BlikAuthResultActivitySubcomponent.BlikAuthResultActivitySubcomponentBuilder {
        private BlikAuthResultActivity activity;

        @Override
        public BlikAuthResultActivitySubcomponent build() {
            // Throws IllegalStateException when build runs before seedActivity.
            if (activity == null) {
                throw new IllegalStateException(BlikAuthResultActivity.class.getCanonicalName() + " must be set");
            }
            return new BlikAuthResultSubcomponentImpl(this);
        }

        @Override
        public void seedActivity(BlikAuthResultActivity activity) {
            // Rejects a null activity.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects one BlikAuthResultActivity with the same base fields as BlikAuthActivity plus a
     * result handler.
     */
    private final class BlikAuthResultSubcomponentImpl implements BlikAuthResultActivitySubcomponent {
        private BlikAuthResultSubcomponentImpl(BlikAuthResultSubcomponentBuilder builder) {

        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.a(fragmentInjectorMap());
        }

        /**
         * Same 26 entries, in the same order, as the other three fragment maps. Change all of them
         * together.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, cardCarouselFragmentProvider).put(CardHistoryFragment.class, cardHistoryFragmentProvider).put(MethodSelectionFragment.class, methodSelectionFragmentProvider).put(ContactFragment.class, contactFragmentProvider).put(RulesFragment.class, rulesFragmentProvider).put(VerifyCodeFragment.class, verifyCodeFragmentProvider).put(AuthFragment.class, authFragmentProvider).put(RegisterFragment.class, registerFragmentProvider).put(CardSettingsFragment.class, cardSettingsFragmentProvider).put(LimitsFragment.class, limitsFragmentProvider).put(SoftLockFragment.class, softLockFragmentProvider).put(ChangePinFragment.class, changePinFragmentProvider).put(HardLockFragment.class, hardLockFragmentProvider).put(MessagesFragment.class, messagesFragmentProvider).put(MessageDetailsFragment.class, messageDetailsFragmentProvider).put(BottomNavigationFragment.class, bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, expiredCodeFragmentProvider).put(ActiveCodeFragment.class, activeCodeFragmentProvider).put(CarouselFragment.class, carouselFragmentProvider).build();
        }

        /**
         * Fragment injector first, then the shared base fields through
         * AbstractBlikAuthActivityFieldSetter, then the fields specific to this activity.
         */
        private BlikAuthResultActivity injectAuthResultActivity(BlikAuthResultActivity instance) {
            FragmentActivityInjectionHelper.setInjector(instance, dispatchingFragmentInjector());
            AbstractBlikAuthActivityFieldSetter.setAccount(instance, blikRepositoryProvider.get());
            AbstractBlikAuthActivityFieldSetter.setErrorHandler(instance, blikAuthRepositoryProvider.get());
            // The result handler takes a BlikStatusStringMap from blikCodeRepositoryProvider. It
            // is the only field this activity gets beyond what BlikAuthActivity gets.
            BlikAuthResultActivityFieldSetter.setResultHandler(instance, blikCodeRepositoryProvider.get());
            BlikAuthResultActivityFieldSetter.setBlikManager(instance, blikCodeProvider.get());
            return instance;
        }

        @Override
        public void inject(BlikAuthResultActivity activity) {
            injectAuthResultActivity(activity);
        }
    }

    /**
     * Builder for the BlikChangeAccountActivity subcomponent. seedActivity is required before
     * build.
     */
    private final class BlikChangeAccountSubcomponentBuilder extends BlikChangeAccountActivitySubcomponent.BlikChangeAccountActivitySubcomponentBuilder {
        private BlikChangeAccountActivity activity;

        @Override
        public BlikChangeAccountActivitySubcomponent build() {
            // Throws IllegalStateException when build runs before seedActivity.
            if (activity == null) {
                throw new IllegalStateException(BlikChangeAccountActivity.class.getCanonicalName() + " must be set");
            }
            return new BlikChangeAccountSubcomponentImpl(this);
        }

        @Override
        public void seedActivity(BlikChangeAccountActivity activity) {
            // Rejects a null activity.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects one BlikChangeAccountActivity. It uses its own field setter for the account and
     * error handler, not AbstractBlikAuthActivityFieldSetter.
     */
    private final class BlikChangeAccountSubcomponentImpl implements BlikChangeAccountActivitySubcomponent {
        private BlikChangeAccountSubcomponentImpl(BlikChangeAccountSubcomponentBuilder builder) {

        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.a(fragmentInjectorMap());
        }

        /**
         * Same 26 entries as the other fragment maps. Keep them identical.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, cardCarouselFragmentProvider).put(CardHistoryFragment.class, cardHistoryFragmentProvider).put(MethodSelectionFragment.class, methodSelectionFragmentProvider).put(ContactFragment.class, contactFragmentProvider).put(RulesFragment.class, rulesFragmentProvider).put(VerifyCodeFragment.class, verifyCodeFragmentProvider).put(AuthFragment.class, authFragmentProvider).put(RegisterFragment.class, registerFragmentProvider).put(CardSettingsFragment.class, cardSettingsFragmentProvider).put(LimitsFragment.class, limitsFragmentProvider).put(SoftLockFragment.class, softLockFragmentProvider).put(ChangePinFragment.class, changePinFragmentProvider).put(HardLockFragment.class, hardLockFragmentProvider).put(MessagesFragment.class, messagesFragmentProvider).put(MessageDetailsFragment.class, messageDetailsFragmentProvider).put(BottomNavigationFragment.class, bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, expiredCodeFragmentProvider).put(ActiveCodeFragment.class, activeCodeFragmentProvider).put(CarouselFragment.class, carouselFragmentProvider).build();
        }

        /**
         * The account, BlikManager and error handler are set after the fragment injector. The
         * error handler's type here differs from that of the other activities.
         */
        private BlikChangeAccountActivity injectChangeAccountActivity(BlikChangeAccountActivity instance) {
            FragmentActivityInjectionHelper.setInjector(instance, dispatchingFragmentInjector());
            BlikChangeAccountActivityFieldSetter.setAccount(instance, blikRepositoryProvider.get());
            BlikChangeAccountActivityFieldSetter.setBlikManager(instance, blikCodeProvider.get());
            // Unlike the other BLIK activities, the error handler here comes from
            // accountRepositoryProvider, which supplies a RulesRepository, not from the
            // BlikTxnTypeStringMap provider.
            BlikChangeAccountActivityFieldSetter.setErrorHandler(instance, accountRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(BlikChangeAccountActivity activity) {
            injectChangeAccountActivity(activity);
        }
    }

    /**
     * Builder for the BlikTimeoutActivity component. It extends
     * BlikTimeoutActivityComponent.Builder rather than a nested subcomponent builder, and
     * seedActivity is still required.
     */
    private final class BlikTimeoutSubcomponentBuilder extends BlikTimeoutActivityComponent.Builder {
        private BlikTimeoutActivity activity;

        @Override
        public BlikTimeoutActivityComponent build() {
            // Throws IllegalStateException when build runs before seedActivity.
            if (activity == null) {
                throw new IllegalStateException(BlikTimeoutActivity.class.getCanonicalName() + " must be set");
            }
            return new BlikTimeoutSubcomponentImpl(this);
        }

        @Override
        public void seedActivity(BlikTimeoutActivity activity) {
            // Rejects a null activity.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects one BlikTimeoutActivity. It is the smallest of the four, with no account field.
     */
    private final class BlikTimeoutSubcomponentImpl implements BlikTimeoutActivityComponent {
        private BlikTimeoutSubcomponentImpl(BlikTimeoutSubcomponentBuilder builder) {

        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.a(fragmentInjectorMap());
        }

        /**
         * Same 26 entries as the other fragment maps. Keep them identical.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(26).put(CardCarouselFragment.class, cardCarouselFragmentProvider).put(CardHistoryFragment.class, cardHistoryFragmentProvider).put(MethodSelectionFragment.class, methodSelectionFragmentProvider).put(ContactFragment.class, contactFragmentProvider).put(RulesFragment.class, rulesFragmentProvider).put(VerifyCodeFragment.class, verifyCodeFragmentProvider).put(AuthFragment.class, authFragmentProvider).put(RegisterFragment.class, registerFragmentProvider).put(CardSettingsFragment.class, cardSettingsFragmentProvider).put(LimitsFragment.class, limitsFragmentProvider).put(SoftLockFragment.class, softLockFragmentProvider).put(ChangePinFragment.class, changePinFragmentProvider).put(HardLockFragment.class, hardLockFragmentProvider).put(MessagesFragment.class, messagesFragmentProvider).put(MessageDetailsFragment.class, messageDetailsFragmentProvider).put(BottomNavigationFragment.class, bottomNavigationFragmentProvider).put(PinAuthenticatorFragment.class, pinAuthenticatorFragmentProvider).put(BiometricAuthenticatorFragment.class, biometricAuthenticatorFragmentProvider).put(PinWithBiometricAuthenticatorFragment.class, pinWithBiometricAuthenticatorFragmentProvider).put(MobilePaymentFragment.class, mobilePaymentFragmentProvider).put(PatternAuthenticatorFragment.class, patternAuthenticatorFragmentProvider).put(CardSelectionFragment.class, cardSelectionFragmentProvider).put(CardNotActivatedFragment.class, cardNotActivatedFragmentProvider).put(BlikCodeActivity.ExpiredCodeFragment.class, expiredCodeFragmentProvider).put(ActiveCodeFragment.class, activeCodeFragmentProvider).put(CarouselFragment.class, carouselFragmentProvider).build();
        }

        /**
         * Sets the fragment injector, then the error handler, then the BlikManager.
         */
        private BlikTimeoutActivity injectTimeoutActivity(BlikTimeoutActivity instance) {
            FragmentActivityInjectionHelper.setInjector(instance, dispatchingFragmentInjector());
            // This activity gets no account or result handler, only the fragment injector, the
            // BlikTxnTypeStringMap error handler and the BlikManager.
            BlikTimeoutActivityFieldSetter.setErrorHandler(instance, blikAuthRepositoryProvider.get());
            BlikTimeoutActivityFieldSetter.setBlikManager(instance, blikCodeProvider.get());
            return instance;
        }

        @Override
        public void inject(BlikTimeoutActivity activity) {
            injectTimeoutActivity(activity);
        }
    }
}
