/*
 * Fills the dependency fields of an AddEditCreditCardFragment that already exists. The constructor
 * stores ten providers, and injectMembers pulls one value from each and writes it into the
 * fragment. The eight base-fragment fields go first through BaseFragment_MembersInjector, then
 * payViewModelFactory and viewModelFactory, which this fragment declares. The static inject
 * methods set one field each and can be used without an injector instance.
 */
package com.evtetec.wdpro.paymentsui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.BaseFragment_MembersInjector;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory;
import com.squareup.otto.StickyEventBus;

import dagger.android.DispatchingAndroidInjector;

import java.util.Optional;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Typed over Object so it can be held as a MembersInjector<Object>. Callers must still pass an
 * AddEditCreditCardFragment, which the Object overload enforces by casting.
 */
public final class AddEditCreditCardFragment_MembersInjector implements MembersInjector<Object> {
    /**
     * Providers are stored instead of values, so every injection gets whatever each provider
     * returns at that moment.
     */
    private final Provider<StickyEventBus> busProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    private final Provider<AuthenticationManager> authenticationManagerProvider;

    private final Provider<CrashHelper> crashHelperProvider;

    private final Provider<Navigator.NavigationListener> navigationListenerProvider;

    private final Provider<Optional<ScreenReporter>> screenReporterProvider;

    private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<PaymentViewModelFactory> payViewModelFactoryProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	/**
	 * The cast routes the call to the AddEditCreditCardFragment overload; without it this method
	 * would call itself forever. A wrong type throws a ClassCastException before any field
	 * changes.
	 */
	public void injectMembers(Object instance) {
		injectMembers((AddEditCreditCardFragment)instance);
	}
	
    public AddEditCreditCardFragment_MembersInjector(Provider<StickyEventBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CrashHelper> crashHelperProvider, Provider<Navigator.NavigationListener> navigationListenerProvider, Provider<Optional<ScreenReporter>> screenReporterProvider, Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PaymentViewModelFactory> payViewModelFactoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.busProvider = busProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.navigationListenerProvider = navigationListenerProvider;
        this.screenReporterProvider = screenReporterProvider;
        this.screenReporterLifecycleObserverProvider = screenReporterLifecycleObserverProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.payViewModelFactoryProvider = payViewModelFactoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * A thin wrapper over the constructor that does no null checks. A missing provider surfaces
     * only during injectMembers.
     */
    public static MembersInjector<Object> create(Provider<StickyEventBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CrashHelper> crashHelperProvider, Provider<Navigator.NavigationListener> navigationListenerProvider, Provider<Optional<ScreenReporter>> screenReporterProvider, Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PaymentViewModelFactory> payViewModelFactoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new AddEditCreditCardFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, payViewModelFactoryProvider, viewModelFactoryProvider);
    }

    /**
     * Direct field assignment, which needs payViewModelFactory to be reachable from this package.
     * A null argument is kept as is.
     */
    public static void injectPayViewModelFactory(AddEditCreditCardFragment instance, PaymentViewModelFactory payViewModelFactory) {
        instance.payViewModelFactory = payViewModelFactory;
    }

    /**
     * Writes the general ViewModelProvider.Factory, kept apart from the payment-specific factory.
     */
    public static void injectViewModelFactory(AddEditCreditCardFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

	/**
	 * Base fields are written before this fragment's own. One get per provider per call; if a
	 * provider throws, the remaining fields are left unset.
	 */
	public void injectMembers(AddEditCreditCardFragment instance) {
	    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
	    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
	    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
	    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
	    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
	    // The Optional arrives unopened, and an empty one is stored just as it comes.
	    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
	    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
	    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
	    // Only after the eight base fields are set does the fragment receive its two factories.
	    injectPayViewModelFactory(instance, payViewModelFactoryProvider.get());
	    injectViewModelFactory(instance, viewModelFactoryProvider.get());
	  }
}
