package com.landavia.planetmobile.android.di;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.analysis.CardSelectionFragment;
import com.landavia.planetmobile.android.analysis.CardSelectionFragmentInjector;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.api2.ApiClient;
import com.landavia.planetmobile.android.auth.biometric.PinWithBiometricAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.biometric.PinWithBiometricFragmentInjector;
import com.landavia.planetmobile.android.auth.fingerprint.BiometricAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.fingerprint.BiometricFragmentInjector;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager_Factory;
import com.landavia.planetmobile.android.auth.pattern.PatternAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.pattern.PatternFragmentInjector;
import com.landavia.planetmobile.android.auth.pin.PinAuthenticatorFragment;
import com.landavia.planetmobile.android.auth.pin.PinFragmentInjector;
import com.landavia.planetmobile.android.blik.ActiveCodeFragment;
import com.landavia.planetmobile.android.blik.ActiveCodeFragmentInjector;
import com.landavia.planetmobile.android.blik.BlikCodeActivity;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.blik.CarouselFragment;
import com.landavia.planetmobile.android.blik.CarouselFragmentInjector;
import com.landavia.planetmobile.android.cards.CardNotActivatedFragment;
import com.landavia.planetmobile.android.cards.CardNotActivatedFragmentInjector;
import com.landavia.planetmobile.android.cards.CardSettingsFragment;
import com.landavia.planetmobile.android.cards.CardSettingsFragmentInjector;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.settings.limits.LimitsFragment;
import com.landavia.planetmobile.android.cards.settings.limits.LimitsFragmentInjector;
import com.landavia.planetmobile.android.cards.settings.lock.HardLockFragment;
import com.landavia.planetmobile.android.cards.settings.lock.HardLockFragmentInjector;
import com.landavia.planetmobile.android.cards.settings.lock.SoftLockFragment;
import com.landavia.planetmobile.android.cards.settings.lock.SoftLockFragmentInjector;
import com.landavia.planetmobile.android.cards.settings.mobilepayment.MobilePaymentFragment;
import com.landavia.planetmobile.android.cards.settings.mobilepayment.MobilePaymentFragmentInjector;
import com.landavia.planetmobile.android.cards.settings.pin.ChangePinFragment;
import com.landavia.planetmobile.android.cards.settings.pin.ChangePinFragmentFieldSetter;
import com.landavia.planetmobile.android.di2.ActiveCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.BiometricAuthenticatorFragmentComponent;
import com.landavia.planetmobile.android.di2.BlikHistoryFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.BlikSettingsActivitySubcomponent;
import com.landavia.planetmobile.android.di2.BottomNavigationFragmentComponent;
import com.landavia.planetmobile.android.di2.CardNotActivatedFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSelectionFragmentComponent;
import com.landavia.planetmobile.android.di2.CardSettingsFragmentComponent;
import com.landavia.planetmobile.android.di2.CarouselFragmentComponent;
import com.landavia.planetmobile.android.di2.ChangePinFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.DataModule;
import com.landavia.planetmobile.android.di2.ExpiredCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.HardLockFragmentComponent;
import com.landavia.planetmobile.android.di2.LimitsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessageDetailsFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MessagesFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.MobilePaymentFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.NetworkModule;
import com.landavia.planetmobile.android.di2.PatternAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.PinWithBiometricAuthenticatorFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.RegisterFragmentComponent;
import com.landavia.planetmobile.android.di2.SharedPreferencesFactory;
import com.landavia.planetmobile.android.di2.SoftLockFragmentSubcomponent;
import com.landavia.planetmobile.android.di2.ThemeFactory;
import com.landavia.planetmobile.android.di2.VerifyCodeFragmentSubcomponent;
import com.landavia.planetmobile.android.fcm.FcmTokenRegistrar;
import com.landavia.planetmobile.android.messages.MessageDetailsFragment;
import com.landavia.planetmobile.android.messages.MessageDetailsInjector;
import com.landavia.planetmobile.android.messages.MessageManager;
import com.landavia.planetmobile.android.messages.MessagesFragment;
import com.landavia.planetmobile.android.messages.MessagesFragmentInjector;
import com.landavia.planetmobile.android.navigation.BottomNavigationFragment;
import com.landavia.planetmobile.android.navigation.BottomNavigationFragmentInjector;
import com.landavia.planetmobile.android.registration.RegisterFragment;
import com.landavia.planetmobile.android.registration.RegisterFragmentInjector;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.theme.ThemeManager;
import com.landavia.planetmobile.android.wallet.WalletManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Application component: holds the providers and builds the per-fragment subcomponents that inject them.
public final class AppComponentImpl implements AppComponent {
    /**
     * These providers are shared by every nested component. Each injection calls get() at that
     * moment, so a provider that is still null makes inject throw NullPointerException, and any
     * reuse of instances is decided by the provider, not by this class.
     */
    private Provider<ButtonStyle> buttonStyleProvider;
    private Provider<WalletManager> walletManagerProvider;
    private Provider<BlikManager> blikManagerProvider;
    /**
     * The module objects are used directly, without a Provider wrapper. ThemeFactory and
     * SharedPreferencesFactory receive applicationModule on each call.
     */
    private DataModule applicationModule;
    private NetworkModule networkModule;
    private Provider<FcmTokenRegistrar> fcmServiceProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<ThemeManager> themeProvider;
    private Provider<PlanetApi> planetApiProvider;
    private Provider<CardsRepository> cardRepositoryProvider;
    private Provider<MessageManager> messageManagerProvider;
    /**
     * These hold providers of subcomponent builders, one per screen type. A screen's components
     * are built through these builders.
     */
    private Provider<VerifyCodeFragmentSubcomponent.VerifyCodeFragmentSubcomponentBuilder>
            verifyCodeFragmentProvider;
    private Provider<BlikSettingsActivitySubcomponent.BlikSettingsActivitySubcomponentBuilder>
            blikSettingsProvider;
    private Provider<CardSettingsFragmentComponent.Builder> cardSettingsFragmentProvider;
    private Provider<LimitsFragmentSubcomponent.LimitsFragmentSubcomponentBuilder> limitsFragmentProvider;
    private Provider<HardLockFragmentComponent.Builder> hardLockFragmentProvider;
    private Provider<BlikHistoryFragmentSubcomponent.BlikHistoryFragmentSubcomponentBuilder>
            blikHistoryFragmentProvider;
    private Provider<MessagesFragmentSubcomponent.MessagesFragmentSubcomponentBuilder>
            messagesFragmentProvider;
    private Provider<BottomNavigationFragmentComponent.Builder> bottomNavigationFragmentProvider;

    @Override
    public FingerprintAuthManager getFingerprintAuthManager() {
        // Each call creates a new FingerprintAuthManager and runs member injection on it before
        // returning it, so two callers never receive the same instance from this method.
        return injectFingerprintAuthManager(FingerprintAuthManager_Factory.newInstance());
    }

    @Override
    public Theme getTheme() {
        // Nothing is cached here. Every call asks themeProvider for a ThemeManager and passes it
        // with applicationModule to ThemeFactory, which yields the Theme.
        return ThemeFactory.provideTheme(applicationModule, themeProvider.get());
    }

    @Override
    public ApiClient getNetwork() {
        // Whether callers share one ApiClient depends on apiClientProvider; this method adds no
        // caching of its own.
        return apiClientProvider.get();
    }

    /**
     * This is an inner class and not a static one, so it can read the enclosing component's
     * providers. It sets the BlikManager on a CarouselFragment.
     */
    private final class CarouselFragmentComponentImpl implements CarouselFragmentComponent {
        /**
         * The builder argument is never read, so the seeded fragment does not reach this
         * component. inject acts on whatever instance it is handed, which need not be the one
         * passed to seedInstance. The same holds for every component class below.
         */
        private CarouselFragmentComponentImpl(CarouselFragmentComponentBuilder builder) {}

        private CarouselFragment injectCarouselFragment(CarouselFragment instance) {
            CarouselFragmentInjector.injectBlikManager(instance, blikManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(CarouselFragment carouselFragment) {
            injectCarouselFragment(carouselFragment);
        }
    }

    private final class CarouselFragmentComponentBuilder extends CarouselFragmentComponent.Builder {
        private CarouselFragment carouselFragment;

        @Override
        public CarouselFragmentComponent build() {
            // The seeded fragment only serves this check. build throws IllegalStateException until
            // seedInstance has run, even though the built component never uses the stored value.
            if (carouselFragment == null) {
                throw new IllegalStateException(CarouselFragment.class.getCanonicalName() + " must be set");
            }
            return new CarouselFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(CarouselFragment instance) {
            // checkNotNull throws NullPointerException on null, so a null seed fails here instead
            // of later in build. A second call replaces the first seed. build may be called again,
            // and each call creates a new component.
            this.carouselFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * This component sets the BlikManager on an ActiveCodeFragment, using the same provider as the
     * carousel and the bottom navigation.
     */
    private final class ActiveCodeFragmentSubcomponentImpl implements ActiveCodeFragmentSubcomponent {
        private ActiveCodeFragmentSubcomponentImpl(ActiveCodeFragmentSubcomponentBuilder builder) {}

        private ActiveCodeFragment injectActiveCodeFragment(ActiveCodeFragment instance) {
            ActiveCodeFragmentInjector.injectBlikManager(instance, blikManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(ActiveCodeFragment activeCodeFragment) {
            injectActiveCodeFragment(activeCodeFragment);
        }
    }

    private final class ActiveCodeFragmentSubcomponentBuilder
            extends ActiveCodeFragmentSubcomponent.ActiveCodeFragmentSubcomponentBuilder {
        private ActiveCodeFragment activeCodeFragment;

        @Override
        public ActiveCodeFragmentSubcomponent build() {
            if (activeCodeFragment == null) {
                throw new IllegalStateException(ActiveCodeFragment.class.getCanonicalName() + " must be set");
            }
            return new ActiveCodeFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActiveCodeFragment instance) {
            this.activeCodeFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * This component exists so that the expired-code screen can use the same seed-then-build path
     * as the other screens, even though it injects nothing.
     */
    private final class ExpiredCodeFragmentSubcomponentImpl implements ExpiredCodeFragmentSubcomponent {
        private ExpiredCodeFragmentSubcomponentImpl(ExpiredCodeFragmentSubcomponentBuilder builder) {}

        /**
         * ExpiredCodeFragment has no members to set, so inject does nothing. Building this
         * subcomponent still requires a non-null seeded instance, as with every other builder
         * here.
         */
        @Override
        public void inject(BlikCodeActivity.ExpiredCodeFragment expiredCodeFragment) {}
    }

    private final class ExpiredCodeFragmentSubcomponentBuilder
            extends ExpiredCodeFragmentSubcomponent.ExpiredCodeFragmentSubcomponentBuilder {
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
     * This component supplies the PlanetApi and the CardsRepository to a CardNotActivatedFragment.
     */
    private final class CardNotActivatedFragmentComponentImpl implements CardNotActivatedFragmentComponent {
        private CardNotActivatedFragmentComponentImpl(CardNotActivatedFragmentComponentBuilder builder) {}

        private CardNotActivatedFragment injectCardNotActivatedFragment(CardNotActivatedFragment instance) {
            // The provider calls run in the order written. If a later get() throws, the fields set
            // before it are already on the fragment, so a failed inject can leave it partly
            // filled.
            CardNotActivatedFragmentInjector.injectPlanetApi(instance, planetApiProvider.get());
            CardNotActivatedFragmentInjector.injectCardsRepository(instance, cardRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(CardNotActivatedFragment cardNotActivatedFragment) {
            injectCardNotActivatedFragment(cardNotActivatedFragment);
        }
    }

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
     * This component gives the CardSelectionFragment only the CardsRepository, through a setter
     * rather than an inject method.
     */
    private final class CardSelectionFragmentComponentImpl implements CardSelectionFragmentComponent {
        private CardSelectionFragmentComponentImpl(CardSelectionFragmentComponentBuilder builder) {}

        private CardSelectionFragment injectCardSelectionFragment(CardSelectionFragment instance) {
            CardSelectionFragmentInjector.setCardRepository(instance, cardRepositoryProvider.get());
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

    private final class PatternAuthenticatorFragmentSubcomponentImpl
            implements PatternAuthenticatorFragmentSubcomponent {
        private PatternAuthenticatorFragmentSubcomponentImpl(
                PatternAuthenticatorFragmentSubcomponentBuilder builder) {}

        private PatternAuthenticatorFragment injectPatternAuthenticatorFragment(
                PatternAuthenticatorFragment instance) {
            // setThemeProvider is given the ButtonStyle, not the ThemeManager. The PIN,
            // PIN-with-biometric, biometric and change-PIN screens take the same ButtonStyle
            // provider.
            PatternFragmentInjector.setThemeProvider(instance, buttonStyleProvider.get());
            return instance;
        }

        @Override
        public void inject(PatternAuthenticatorFragment patternAuthenticatorFragment) {
            injectPatternAuthenticatorFragment(patternAuthenticatorFragment);
        }
    }

    private final class PatternAuthenticatorFragmentSubcomponentBuilder
            extends PatternAuthenticatorFragmentSubcomponent.PatternAuthenticatorFragmentSubcomponentBuilder {
        private PatternAuthenticatorFragment patternAuthenticatorFragment;

        @Override
        public PatternAuthenticatorFragmentSubcomponent build() {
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
     * This component supplies the CardsRepository and the WalletManager, in that order, to a
     * MobilePaymentFragment.
     */
    private final class MobilePaymentFragmentSubcomponentImpl implements MobilePaymentFragmentSubcomponent {
        private MobilePaymentFragmentSubcomponentImpl(MobilePaymentFragmentSubcomponentBuilder builder) {}

        private MobilePaymentFragment injectMobilePaymentFragment(MobilePaymentFragment instance) {
            MobilePaymentFragmentInjector.injectCardsRepository(instance, cardRepositoryProvider.get());
            MobilePaymentFragmentInjector.injectWalletManager(instance, walletManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(MobilePaymentFragment mobilePaymentFragment) {
            injectMobilePaymentFragment(mobilePaymentFragment);
        }
    }

    private final class MobilePaymentFragmentSubcomponentBuilder
            extends MobilePaymentFragmentSubcomponent.MobilePaymentFragmentSubcomponentBuilder {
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

    private final class PinWithBiometricAuthenticatorFragmentSubcomponentImpl
            implements PinWithBiometricAuthenticatorFragmentSubcomponent {
        private PinWithBiometricAuthenticatorFragmentSubcomponentImpl(
                PinWithBiometricAuthenticatorFragmentSubcomponentBuilder builder) {}

        private PinWithBiometricAuthenticatorFragment injectPinWithBiometricAuthenticatorFragment(
                PinWithBiometricAuthenticatorFragment instance) {
            PinWithBiometricFragmentInjector.setThemeProvider(instance, buttonStyleProvider.get());
            return instance;
        }

        @Override
        public void inject(PinWithBiometricAuthenticatorFragment pinWithBiometricAuthenticatorFragment) {
            injectPinWithBiometricAuthenticatorFragment(pinWithBiometricAuthenticatorFragment);
        }
    }

    private final class PinWithBiometricAuthenticatorFragmentSubcomponentBuilder
            extends PinWithBiometricAuthenticatorFragmentSubcomponent
            .PinWithBiometricAuthenticatorFragmentSubcomponentBuilder {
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

    private final class PinAuthenticatorFragmentSubcomponentImpl implements PinAuthenticatorFragmentSubcomponent {
        private PinAuthenticatorFragmentSubcomponentImpl(PinAuthenticatorFragmentSubcomponentBuilder builder) {}

        private PinAuthenticatorFragment injectPinAuthenticatorFragment(PinAuthenticatorFragment instance) {
            // The colors slot receives the ButtonStyle.
            PinFragmentInjector.injectColors(instance, buttonStyleProvider.get());
            return instance;
        }

        @Override
        public void inject(PinAuthenticatorFragment pinAuthenticatorFragment) {
            injectPinAuthenticatorFragment(pinAuthenticatorFragment);
        }
    }

    private final class PinAuthenticatorFragmentSubcomponentBuilder
            extends PinAuthenticatorFragmentSubcomponent.PinAuthenticatorFragmentSubcomponentBuilder {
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
     * This component sets both the MessageManager and the BlikManager, in that order, on a
     * BottomNavigationFragment.
     */
    private final class BottomNavigationFragmentComponentImpl implements BottomNavigationFragmentComponent {
        private BottomNavigationFragmentComponentImpl(BottomNavigationFragmentComponentBuilder builder) {}

        private BottomNavigationFragment injectBottomNavigationFragment(BottomNavigationFragment instance) {
            BottomNavigationFragmentInjector.injectMessageManager(instance, messageManagerProvider.get());
            BottomNavigationFragmentInjector.injectBlikManager(instance, blikManagerProvider.get());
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

    private final class MessageDetailsFragmentSubcomponentImpl implements MessageDetailsFragmentSubcomponent {
        private MessageDetailsFragmentSubcomponentImpl(MessageDetailsFragmentSubcomponentBuilder builder) {}

        private MessageDetailsFragment injectMessageDetailsFragment(MessageDetailsFragment instance) {
            // The repository slot is filled with the MessageManager, the same object that the
            // messages list and the bottom navigation receive.
            MessageDetailsInjector.injectRepository(instance, messageManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(MessageDetailsFragment messageDetailsFragment) {
            injectMessageDetailsFragment(messageDetailsFragment);
        }
    }

    private final class MessageDetailsFragmentSubcomponentBuilder
            extends MessageDetailsFragmentSubcomponent.MessageDetailsFragmentSubcomponentBuilder {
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

    private final class MessagesFragmentSubcomponentImpl implements MessagesFragmentSubcomponent {
        private MessagesFragmentSubcomponentImpl(MessagesFragmentSubcomponentBuilder builder) {}

        /**
         * Both of the message-related fields are set on each inject call, with the MessageManager
         * first.
         */
        private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
            MessagesFragmentInjector.injectMessageManager(instance, messageManagerProvider.get());
            MessagesFragmentInjector.injectMessageSyncManager(instance, messageSyncManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(MessagesFragment messagesFragment) {
            injectMessagesFragment(messagesFragment);
        }
    }

    private final class MessagesFragmentSubcomponentBuilder
            extends MessagesFragmentSubcomponent.MessagesFragmentSubcomponentBuilder {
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
     * This component applies the CardsRepository before the PlanetApi, which is the reverse of the
     * order used for CardNotActivatedFragment.
     */
    private final class HardLockFragmentComponentImpl implements HardLockFragmentComponent {
        private HardLockFragmentComponentImpl(HardLockFragmentComponentBuilder builder) {}

        private HardLockFragment injectHardLockFragment(HardLockFragment instance) {
            HardLockFragmentInjector.injectCardsRepository(instance, cardRepositoryProvider.get());
            HardLockFragmentInjector.injectPlanetApi(instance, planetApiProvider.get());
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

    private final class ChangePinFragmentSubcomponentImpl implements ChangePinFragmentSubcomponent {
        private ChangePinFragmentSubcomponentImpl(ChangePinFragmentSubcomponentBuilder builder) {}

        private ChangePinFragment injectChangePinFragment(ChangePinFragment instance) {
            // The setter names do not match the injected types. The card manager slot receives the
            // CardsRepository, the pin service slot receives the PlanetApi, and the theme slot
            // receives the ButtonStyle.
            ChangePinFragmentFieldSetter.setCardManager(instance, cardRepositoryProvider.get());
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
            extends ChangePinFragmentSubcomponent.ChangePinFragmentSubcomponentBuilder {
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

    private final class SoftLockFragmentSubcomponentImpl implements SoftLockFragmentSubcomponent {
        private SoftLockFragmentSubcomponentImpl(SoftLockFragmentSubcomponentBuilder builder) {}

        private SoftLockFragment injectSoftLockFragment(SoftLockFragment instance) {
            // The lock state provider slot receives the CardsRepository, and the lock service slot
            // receives the PlanetApi. These names belong to the fragment's fields, not to the
            // objects.
            SoftLockFragmentInjector.injectLockStateProvider(instance, cardRepositoryProvider.get());
            SoftLockFragmentInjector.injectLockService(instance, planetApiProvider.get());
            return instance;
        }

        @Override
        public void inject(SoftLockFragment softLockFragment) {
            injectSoftLockFragment(softLockFragment);
        }
    }

    private final class SoftLockFragmentSubcomponentBuilder
            extends SoftLockFragmentSubcomponent.SoftLockFragmentSubcomponentBuilder {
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

    private final class LimitsFragmentSubcomponentImpl implements LimitsFragmentSubcomponent {
        private LimitsFragmentSubcomponentImpl(LimitsFragmentSubcomponentBuilder builder) {}

        /**
         * The LimitsFragment receives three dependencies in sequence: PlanetApi, then a formatter,
         * then CardsRepository. A failure in a later get() leaves the earlier fields set.
         */
        private LimitsFragment injectLimitsFragment(LimitsFragment instance) {
            LimitsFragmentInjector.injectPlanetApi(instance, planetApiProvider.get());
            LimitsFragmentInjector.injectLimitTypeFormatter(instance, limitTypeFormatterProvider.get());
            LimitsFragmentInjector.injectCardsRepository(instance, cardRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(LimitsFragment limitsFragment) {
            injectLimitsFragment(limitsFragment);
        }
    }

    private final class LimitsFragmentSubcomponentBuilder
            extends LimitsFragmentSubcomponent.LimitsFragmentSubcomponentBuilder {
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

    private final class CardSettingsFragmentComponentImpl implements CardSettingsFragmentComponent {
        private CardSettingsFragmentComponentImpl(CardSettingsFragmentComponentBuilder builder) {}

        /**
         * The CardsRepository and the switcher come from providers, while the preferences are
         * produced from the module at injection time.
         */
        private CardSettingsFragment injectCardSettingsFragment(CardSettingsFragment instance) {
            CardSettingsFragmentInjector.injectCardsRepository(instance, cardRepositoryProvider.get());
            CardSettingsFragmentInjector.injectContactlessSwitcher(instance, contactlessSwitcherProvider.get());
            // The preferences come from applicationModule at each injection instead of from a
            // stored provider. applicationModule must therefore be set before any
            // CardSettingsFragment is injected.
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

    private final class RegisterFragmentComponentImpl implements RegisterFragmentComponent {
        private RegisterFragmentComponentImpl(RegisterFragmentComponentBuilder builder) {}

        /**
         * The RegisterFragment receives four dependencies in a fixed order. The FcmTokenRegistrar
         * comes from fcmServiceProvider, and the preferences are supplied last.
         */
        private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
            RegisterFragmentInjector.injectInstanceIdStore(instance, instanceIdStoreProvider.get());
            RegisterFragmentInjector.injectFcmTokenRegistrar(instance, fcmServiceProvider.get());
            RegisterFragmentInjector.injectPlanetApi(instance, planetApiProvider.get());
            // The preferences are obtained from applicationModule on every injection, as for
            // CardSettingsFragment. Because they are set last, a failure here leaves the other
            // three fields already assigned.
            RegisterFragmentInjector.injectPreferences(instance,
                    SharedPreferencesFactory.providePreferences(applicationModule));
            return instance;
        }

        @Override
        public void inject(RegisterFragment registerFragment) {
            injectRegisterFragment(registerFragment);
        }
    }
}
