/*
 * Binds the shared infrastructure of the commons layer into the dependency graph. Static methods
 * build concrete objects: a main-thread Handler, one bus offered as both Bus and StickyEventBus,
 * coroutine dispatchers told apart by name, a locale manager, the reachability monitor, a proxied
 * remote-config client and encrypted preferences. Abstract methods only declare bindings that are
 * filled elsewhere in the graph. The constants are names that other code must reuse to reach the
 * same objects.
 */
package com.evtetec.wdpro.commons.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClient;
import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClientImpl;
import com.evtetec.wdpro.commons.deeplink.DeepLinkInterceptor;
import com.evtetec.wdpro.commons.deeplink.DeepLinkInterceptors;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProviders;
import com.evtetec.wdpro.commons.managers.ILocaleManager;
import com.evtetec.wdpro.commons.managers.LocaleManagerWrapper;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityUrlProvider;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.security.SharedPreferencesEncrypted;
import com.evtetec.wdpro.commons.settings.ReachabilityUrlSecretConfig;
import com.evtetec.wdpro.commons.viewmodels.ViewModelFactory;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.squareup.otto.Bus;
import com.squareup.otto.StickyEventBus;

import java.util.Map;
import java.util.Set;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;


public abstract class CommonsModule {

    /**
     * A dispatcher requested without one of these names gets the default dispatcher instead.
     */
    public static final String IO_DISPATCHER = "ioDispatcher";
    public static final String MAIN_DISPATCHER = "mainDispatcher";
    /**
     * Preferences file name; changing it opens a new, empty file and leaves data written earlier
     * unread.
     */
    public static final String SHARED_ENCRYPTED_NAME = "disney_shared_prefs";
    public static final String VIEW_MODELS = "view_models";

    /**
     * The map holds a provider for each ViewModel class rather than instances, so no ViewModel is
     * built until its provider is called.
     */
    @Singleton
    static ViewModelProvider.Factory provideViewModelFactory(@Named(VIEW_MODELS)
                                                             Map<Class<? extends ViewModel>,
                                                                     Provider<ViewModel>>
                                                             providers) {
        return new ViewModelFactory(providers);
    }

    abstract ScreenReporter screenReporter();

    @DeepLinkInterceptors
    abstract Set<DeepLinkInterceptor> provideDeepLinkInterceptorsSet();

    @DeepLinkNavigationProviders
    abstract Set<DeepLinkNavigationProvider> provideDeepLinkNavigationProvidersSet();

    @Named(VIEW_MODELS)
    abstract Map<Class<? extends ViewModel>, ViewModel> provideViewModelMap();

    @Singleton
    @Named("MainThreadHandler")
    static Handler getMainThreadHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Singleton
    static Bus provideBus() {
        return new StickyEventBus();
    }

    @Singleton
    static CoroutineDispatcher provideDefaultCoroutineDispatcher() {
        return Dispatchers.getDefault();
    }

    @Singleton
    @Named(IO_DISPATCHER)
    static CoroutineDispatcher provideIOCoroutineDispatcher() {
        return Dispatchers.getIO();
    }

    /**
     * Unscoped: each request gets a new wrapper.
     */
    static ILocaleManager provideLocaleManager() {
        return new LocaleManagerWrapper();
    }

    @Singleton
    @Named(MAIN_DISPATCHER)
    static CoroutineDispatcher provideMainCoroutineDispatcher() {
        return Dispatchers.getMain();
    }

    @Singleton
    static ReachabilityMonitor provideReachabilityMonitor(Context context, Bus bus,
                                                          CommonsEnvironment environment,
                                                          ReachabilityUrlProvider reachabilityUrlProvider) {
        return new ReachabilityMonitor(context, bus, reachabilityUrlProvider);
    }

    /**
     * Callers receive the ProxyFactory proxy around the concrete client, not the client itself.
     */
    @Singleton
    static RemoteConfigApiClient provideRemoteConfigApiClient(ProxyFactory proxyFactory,
                                                              RemoteConfigApiClientImpl impl) {
        return proxyFactory.createProxy(impl);
    }

    @Singleton
    static StickyEventBus provideStickyBus(Bus bus) {
        return (StickyEventBus) bus;
    }

    abstract ReachabilityUrlSecretConfig provideReachabilityUrlSecretConfig();

    /**
     * Keys are encrypted with deterministic AES256_SIV, so a key always maps to the same stored
     * name for lookup, and values are encrypted with AES256_GCM. The master key alias and the file
     * name must stay fixed to read earlier data, and the key needs neither user authentication nor
     * StrongBox hardware.
     */
    @Singleton
    @SharedPreferencesEncrypted
    static SharedPreferences providesEncryptedSharedPreferences(Context context) {
        return EncryptedSharedPreferences.create(
                context,
                SHARED_ENCRYPTED_NAME,
                new MasterKey.Builder(context, "_androidx_security_master_key_").setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .setUserAuthenticationRequired(false, MasterKey.getDefaultAuthenticationValidityDurationSeconds())
                        .setRequestStrongBoxBacked(false).build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    }

}
