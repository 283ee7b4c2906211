/*
 * Wires the payments screens to their dependencies. The constructor stores the host's providers
 * and builds providers wrapped in DoubleCheck for the payment client, the PaymentsManager over
 * that client, and the PaymentViewModelFactory over an unscoped PaymentViewModel provider. It also
 * builds a DispatchingAndroidInjector whose factory map comes from injectorFactories. Screens are
 * injected through the inject methods or through androidInjector(), which runs a members-injector
 * filled from the stored providers. viewModelProviders gives each caller new entry view models
 * over the same manager. The injector and the map it reads refer to each other, which works only
 * because the injector is built lazily on its first get.
 */
package com.evtetec.wdpro.paymentsui.di;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.BaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adobe.AdobeNotificationTrackingHelper;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.commons.security.AESDecryptionHandler;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.payments.business.NodePaymentApiClient;
import com.evtetec.wdpro.payments.business.PaymentApiClient;
import com.evtetec.wdpro.payments.models.PaymentsEnvironment;
import com.evtetec.wdpro.paymentsui.activities.AddCreditCardActivity;
import com.evtetec.wdpro.paymentsui.activities.AddCreditCardActivity_MembersInjector;
import com.evtetec.wdpro.paymentsui.activities.AddStoredValueActivity;
import com.evtetec.wdpro.paymentsui.activities.AddStoredValueActivity_MembersInjector;
import com.evtetec.wdpro.paymentsui.activities.DpayBarcodeScanner;
import com.evtetec.wdpro.paymentsui.activities.DpayOpenWalletActivity;
import com.evtetec.wdpro.paymentsui.activities.DpayOpenWalletActivity_MembersInjector;
import com.evtetec.wdpro.paymentsui.activities.WalletMergeActivity;
import com.evtetec.wdpro.paymentsui.fragments.AddEditAddressCompactFragment;
import com.evtetec.wdpro.paymentsui.fragments.AddEditAddressCompactFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.AddEditCreditCardFragment;
import com.evtetec.wdpro.paymentsui.fragments.AddEditCreditCardFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.AddEditCreditCompactFragment;
import com.evtetec.wdpro.paymentsui.fragments.AddEditCreditCompactFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.AddEditGiftCardCompactFragment;
import com.evtetec.wdpro.paymentsui.fragments.AddEditGiftCardFragment;
import com.evtetec.wdpro.paymentsui.fragments.AddEditRewardsCardCompactFragment;
import com.evtetec.wdpro.paymentsui.fragments.AddEditRewardsCardFragment;
import com.evtetec.wdpro.paymentsui.fragments.AddEditSVCardCompactFragment;
import com.evtetec.wdpro.paymentsui.fragments.AddEditSVCardCompactFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.AddEditSVCardFragment;
import com.evtetec.wdpro.paymentsui.fragments.AddEditSVCardFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.AddressListCompactFragment;
import com.evtetec.wdpro.paymentsui.fragments.AddressListCompactFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.PaymentCheckoutFragment;
import com.evtetec.wdpro.paymentsui.fragments.PaymentCheckoutFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.PaymentCompactFragment;
import com.evtetec.wdpro.paymentsui.fragments.PaymentCompactFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.PaymentDetailsFragment;
import com.evtetec.wdpro.paymentsui.fragments.PaymentDetailsFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.PaymentFragment;
import com.evtetec.wdpro.paymentsui.fragments.PaymentFragment_Checkout_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.PaymentFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.PaymentOneClickFragment;
import com.evtetec.wdpro.paymentsui.fragments.PaymentOneClickFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.PaymentOptionsFragment;
import com.evtetec.wdpro.paymentsui.fragments.PaymentOptionsFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.SaveDvicFragment;
import com.evtetec.wdpro.paymentsui.fragments.SaveDvicFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.StoredValueFragment;
import com.evtetec.wdpro.paymentsui.fragments.StoredValueFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.WalletConsentFragment;
import com.evtetec.wdpro.paymentsui.fragments.WalletConsentFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.fragments.WalletFragment;
import com.evtetec.wdpro.paymentsui.fragments.WalletFragment_MembersInjector;
import com.evtetec.wdpro.paymentsui.manager.PaymentsManager;
import com.evtetec.wdpro.paymentsui.manager.PaymentsManagerImpl;
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel;
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel_Factory;
import com.evtetec.wdpro.paymentsui.viewmodel.GiftCardsEntryViewModel;
import com.evtetec.wdpro.paymentsui.viewmodel.GiftCardsEntryViewModel_Factory;
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel;
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory;
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel_Factory;
import com.evtetec.wdpro.paymentsui.viewmodel.RewardsCardEntryViewModel;
import com.evtetec.wdpro.paymentsui.viewmodel.RewardsCardEntryViewModel_Factory;
import com.squareup.otto.StickyEventBus;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

/**
 * The payments part of the app's component, as Dagger would generate it from PaymentsUIModule and
 * PaymentAbstractUiModule: the payment manager over the payment client, the shared
 * PaymentViewModelFactory, the entry view models keyed by class (the "view_models" map) and the
 * dagger-android injectors that each payments screen gets through the application.
 */
public final class PaymentsGraph implements PaymentsComponent {

    /**
     * Host-supplied providers. The constructor only stores them or passes them to factories; they
     * are called when a screen is injected or a view model is built, so each screen gets whatever
     * the host provides at that moment.
     */
    private final Provider<StickyEventBus> bus;
    private final Provider<AuthenticationManager> authenticationManager;
    private final Provider<Navigator.NavigationListener> navigationListener;
    private final Provider<AnalyticsHelper> analyticsHelper;
    private final Provider<CrashHelper> crashHelper;
    private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelper;
    private final Provider<Optional<ScreenReporter>> screenReporter;
    private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserver;
    private final Provider<Time> time;
    private final Provider<PaymentsEnvironment> environment;
    private final Provider<Context> context;
    /**
     * The host's own factory, passed to some screens alongside paymentViewModelFactory. For
     * example, AddCreditCardActivity receives it but AddStoredValueActivity does not.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    /**
     * Built in the constructor and memoized by DoubleCheck, so all screens and view models of one
     * graph share the same manager, view model factory and dispatching injector.
     */
    private final Provider<PaymentsManager> paymentsManager;
    private final Provider<PaymentViewModelFactory> paymentViewModelFactory;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjector;

    public PaymentsGraph(Provider<StickyEventBus> bus, Provider<AuthenticationManager> authenticationManager,
                         Provider<Navigator.NavigationListener> navigationListener, Provider<AnalyticsHelper> analyticsHelper,
                         Provider<CrashHelper> crashHelper, Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelper,
                         Provider<Optional<ScreenReporter>> screenReporter,
                         Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserver, Provider<Time> time,
                         Provider<ProxyFactory> proxyFactory, Provider<PaymentsEnvironment> environment,
                         Provider<Context> context, Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.bus = bus;
        this.authenticationManager = authenticationManager;
        this.navigationListener = navigationListener;
        this.analyticsHelper = analyticsHelper;
        this.crashHelper = crashHelper;
        this.adobeNotificationTrackingHelper = adobeNotificationTrackingHelper;
        this.screenReporter = screenReporter;
        this.screenReporterLifecycleObserver = screenReporterLifecycleObserver;
        this.time = time;
        // environment and context also feed WalletMergeActivity's fields and are called again on
        // every inject.
        this.environment = environment;
        this.context = context;
        this.viewModelFactory = viewModelFactory;
        // This single module instance backs every provides call below.
        PaymentsUIModule module = new PaymentsUIModule();
        // DoubleCheck makes the underlying factory run at most once, on the first get, so the
        // graph keeps a single payment client. NodePaymentApiClient::new is handed over as a
        // supplier rather than as a built client.
        Provider<PaymentApiClient> paymentApiClient = DoubleCheck.provider(
                PaymentsUIModule_ProvidePaymentApiClient$dpay_ui_releaseFactory.create(module, proxyFactory, NodePaymentApiClient::new));
        // Must come after paymentApiClient, because the lambda captures that local provider. It
        // calls get only when the manager is first built, so both the manager and its client are
        // created once for each graph.
        this.paymentsManager = DoubleCheck.provider(PaymentsUIModule_ProvidePaymentManager$dpay_ui_releaseFactory.create(
                module, proxyFactory, () -> new PaymentsManagerImpl(paymentApiClient.get())));
        // Unscoped, so each get makes a new PaymentViewModel over the bus, the shared manager and
        // the environment. Only the factory that wraps this provider is kept as a single instance.
        Provider<PaymentViewModel> paymentViewModel = PaymentViewModel_Factory.create(bus, paymentsManager, environment);
        this.paymentViewModelFactory = DoubleCheck.provider(
                PaymentsUIModule_ProvidePaymentsViewModelFactoryFactory.create(module, paymentViewModel));
        // Lazy by construction: injectorFactories reads this.androidInjector and passes it to the
        // members-injectors, and BaseActivity screens receive the dispatching injector itself.
        // Calling injectorFactories directly here would read the field before this assignment and
        // pass null. Inside the lambda it runs on the first get, after the field is set. The
        // second map, keyed by class name, is empty, so lookups use only the class map.
        this.androidInjector = DoubleCheck.provider(() ->
                DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), new HashMap<>()));
    }

    /** The "view_models" map the commons ViewModelProvider.Factory builds the entry view models from. */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        // Builds a new LinkedHashMap on each call, in insertion order. Each value wraps a factory
        // created here, and every get on that value builds a new view model over the bus and the
        // single PaymentsManager.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
        // ::get binds the factory instance created on this line, which gives a Provider<ViewModel>
        // for the map value.
        map.put(CreditCardEntryViewModel.class, CreditCardEntryViewModel_Factory.create(bus, paymentsManager)::get);
        map.put(GiftCardsEntryViewModel.class, GiftCardsEntryViewModel_Factory.create(bus, paymentsManager)::get);
        map.put(RewardsCardEntryViewModel.class, RewardsCardEntryViewModel_Factory.create(bus, paymentsManager)::get);
        return map;
    }

    /** The injector the application hands out to the payments screens (dagger-android). */
    public DispatchingAndroidInjector<Object> androidInjector() {
        // The first call builds the injector and its whole factory map; later calls return that
        // same instance.
        return androidInjector.get();
    }

    @Override
    public void inject(PaymentViewModel viewModel) {
        // PaymentViewModel is built by constructor injection; it has no injected fields.
    }

    @Override
    public void inject(PaymentFragment.Checkout checkout) {
        // Creates a new members-injector on each call. It sets only the view model factory, which
        // is the graph's shared one.
        PaymentFragment_Checkout_MembersInjector.create(paymentViewModelFactory).injectMembers(checkout);
    }

    @Override
    public void inject(WalletMergeActivity walletMergeActivity) {
        // A new AESDecryptionHandler over the host context is made on every inject call. The view
        // model factory is the shared one, and env is whatever the host's environment provider
        // returns now.
        walletMergeActivity.decryptionHandler = new AESDecryptionHandler(context.get());
        walletMergeActivity.viewModelFactory = paymentViewModelFactory.get();
        walletMergeActivity.env = environment.get();
    }

    @Override
    public PaymentsManager getPaymentsManager() {
        // The shared manager. The first call, whether from here or from any screen or view model,
        // builds it together with its client.
        return paymentsManager.get();
    }

    public PaymentViewModelFactory getPaymentViewModelFactory() {
        // The same single factory that the screens receive; it is not part of the overridden
        // component methods.
        return paymentViewModelFactory.get();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // Both locals point to the same provider object. The raw-typed one is needed because the
        // last four fragment injectors take a raw Provider<DispatchingAndroidInjector>, and the
        // unchecked cast changes only the static type.
        Provider<DispatchingAndroidInjector<Object>> injector = androidInjector;
        Provider<DispatchingAndroidInjector> rawInjector = (Provider) androidInjector;
        // Keyed by each screen's exact class. The dispatching injector looks up the runtime class
        // of the object being injected, so a new screen, or a subclass of a listed one, needs its
        // own entry here or its inject call fails.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        // activities
        bind(map, AddCreditCardActivity.class, AddCreditCardActivity_MembersInjector.create(bus, authenticationManager,
                navigationListener, analyticsHelper, crashHelper, adobeNotificationTrackingHelper, injector, screenReporter,
                screenReporterLifecycleObserver, time, paymentViewModelFactory, viewModelFactory));
        // Unlike the activities before and after it, this injector is given no host
        // viewModelFactory.
        bind(map, AddStoredValueActivity.class, AddStoredValueActivity_MembersInjector.create(bus, authenticationManager,
                navigationListener, analyticsHelper, crashHelper, adobeNotificationTrackingHelper, injector, screenReporter,
                screenReporterLifecycleObserver, time, paymentViewModelFactory));
        bind(map, DpayOpenWalletActivity.class, DpayOpenWalletActivity_MembersInjector.create(bus, authenticationManager,
                navigationListener, analyticsHelper, crashHelper, adobeNotificationTrackingHelper, injector, screenReporter,
                screenReporterLifecycleObserver, time, paymentViewModelFactory, viewModelFactory));
        // DpayBarcodeScanner gets only the BaseActivity fields through injectBaseActivity. The
        // cast turns the method reference into the members-injector type that bind expects.
        bind(map, DpayBarcodeScanner.class, (MembersInjector<DpayBarcodeScanner>) this::injectBaseActivity);
        // fragments
        bind(map, AddEditAddressCompactFragment.class, AddEditAddressCompactFragment_MembersInjector.create(bus,
                analyticsHelper, authenticationManager, crashHelper, navigationListener, screenReporter,
                screenReporterLifecycleObserver, injector, paymentViewModelFactory, viewModelFactory));
        bind(map, AddEditCreditCardFragment.class, AddEditCreditCardFragment_MembersInjector.create(bus, analyticsHelper,
                authenticationManager, crashHelper, navigationListener, screenReporter, screenReporterLifecycleObserver,
                injector, paymentViewModelFactory, viewModelFactory));
        bind(map, AddEditCreditCompactFragment.class, AddEditCreditCompactFragment_MembersInjector.create(bus,
                analyticsHelper, authenticationManager, crashHelper, navigationListener, screenReporter,
                screenReporterLifecycleObserver, injector, paymentViewModelFactory, viewModelFactory));
        // One members-injector is built here and shared by the gift-card and rewards-card compact
        // fragments. They still need separate keys because lookup is by exact class.
        MembersInjector<Object> svCompact = AddEditSVCardCompactFragment_MembersInjector.create(bus,
                analyticsHelper, authenticationManager, crashHelper, navigationListener, screenReporter,
                screenReporterLifecycleObserver, injector, paymentViewModelFactory, viewModelFactory);
        bind(map, AddEditGiftCardCompactFragment.class, svCompact);
        bind(map, AddEditRewardsCardCompactFragment.class, svCompact);
        // The same sharing applies to the full-size gift-card and rewards-card fragments.
        MembersInjector<Object> sv = AddEditSVCardFragment_MembersInjector.create(bus, analyticsHelper,
                authenticationManager, crashHelper, navigationListener, screenReporter, screenReporterLifecycleObserver,
                injector, paymentViewModelFactory, viewModelFactory);
        bind(map, AddEditGiftCardFragment.class, sv);
        bind(map, AddEditRewardsCardFragment.class, sv);
        bind(map, AddressListCompactFragment.class, AddressListCompactFragment_MembersInjector.create(bus,
                analyticsHelper, authenticationManager, crashHelper, navigationListener, screenReporter,
                screenReporterLifecycleObserver, injector, paymentViewModelFactory, viewModelFactory));
        // This injector and the ones down to PaymentOptionsFragment take only the payments view
        // model factory, with no host viewModelFactory.
        bind(map, PaymentCheckoutFragment.class, PaymentCheckoutFragment_MembersInjector.create(bus, analyticsHelper,
                authenticationManager, crashHelper, navigationListener, screenReporter, screenReporterLifecycleObserver,
                injector, paymentViewModelFactory));
        bind(map, PaymentCompactFragment.class, PaymentCompactFragment_MembersInjector.create(bus, analyticsHelper,
                authenticationManager, crashHelper, navigationListener, screenReporter, screenReporterLifecycleObserver,
                injector, paymentViewModelFactory));
        bind(map, PaymentDetailsFragment.class, PaymentDetailsFragment_MembersInjector.create(bus, analyticsHelper,
                authenticationManager, crashHelper, navigationListener, screenReporter, screenReporterLifecycleObserver,
                injector, paymentViewModelFactory));
        // PaymentFragment is bound here, but its nested Checkout class is not in this map.
        // Checkout is injected only through inject(PaymentFragment.Checkout).
        bind(map, PaymentFragment.class, PaymentFragment_MembersInjector.create(bus, analyticsHelper,
                authenticationManager, crashHelper, navigationListener, screenReporter, screenReporterLifecycleObserver,
                injector, paymentViewModelFactory));
        bind(map, PaymentOneClickFragment.class, PaymentOneClickFragment_MembersInjector.create(bus, analyticsHelper,
                authenticationManager, crashHelper, navigationListener, screenReporter, screenReporterLifecycleObserver,
                injector, paymentViewModelFactory));
        bind(map, PaymentOptionsFragment.class, PaymentOptionsFragment_MembersInjector.create(bus, analyticsHelper,
                authenticationManager, crashHelper, navigationListener, screenReporter, screenReporterLifecycleObserver,
                injector, paymentViewModelFactory));
        // This fragment and the three after it take rawInjector instead of injector. Of those
        // four, only WalletFragment is also given the host viewModelFactory.
        bind(map, SaveDvicFragment.class, SaveDvicFragment_MembersInjector.create(bus, analyticsHelper,
                authenticationManager, crashHelper, navigationListener, screenReporter, screenReporterLifecycleObserver,
                rawInjector, paymentViewModelFactory));
        bind(map, StoredValueFragment.class, StoredValueFragment_MembersInjector.create(bus, analyticsHelper,
                authenticationManager, crashHelper, navigationListener, screenReporter, screenReporterLifecycleObserver,
                rawInjector, paymentViewModelFactory));
        bind(map, WalletConsentFragment.class, WalletConsentFragment_MembersInjector.create(bus, analyticsHelper,
                authenticationManager, crashHelper, navigationListener, screenReporter, screenReporterLifecycleObserver,
                rawInjector, paymentViewModelFactory));
        bind(map, WalletFragment.class, WalletFragment_MembersInjector.create(bus, analyticsHelper,
                authenticationManager, crashHelper, navigationListener, screenReporter, screenReporterLifecycleObserver,
                rawInjector, paymentViewModelFactory, viewModelFactory));
        // The map is read once, when the memoized injector is first built, so changes to the
        // bindings take effect only in a new graph.
        return map;
    }

    /** DpayBarcodeScanner has only BaseActivity's injected fields. */
    private void injectBaseActivity(BaseActivity instance) {
        // Each provider is called at injection time. This method runs only through the dispatching
        // injector, so androidInjector.get() here returns the instance that is already built.
        BaseActivity_MembersInjector.injectBus(instance, bus.get());
        BaseActivity_MembersInjector.injectAuthenticationManager(instance, authenticationManager.get());
        BaseActivity_MembersInjector.injectNavigationListener(instance, navigationListener.get());
        BaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper.get());
        BaseActivity_MembersInjector.injectCrashHelper(instance, crashHelper.get());
        BaseActivity_MembersInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelper.get());
        BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjector.get());
        BaseActivity_MembersInjector.injectScreenReporter(instance, screenReporter.get());
        BaseActivity_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserver.get());
    }

    /** One contributed subcomponent: its factory makes an injector that runs the screen's members-injector. */
    @SuppressWarnings("unchecked")
    private static <T> void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> type,
                                 MembersInjector<? super T> members) {
        // The factory ignores the instance passed to create and returns an injector that runs
        // members on whatever object it is asked to inject. The dispatching injector passes the
        // same screen to both calls, so each screen gets one injectMembers call.
        AndroidInjector.Factory<T> factory = instance -> target -> members.injectMembers(target);
        // Every lookup gets the same factory object, which is built once per bind call.
        map.put(type, () -> factory);
    }
}
