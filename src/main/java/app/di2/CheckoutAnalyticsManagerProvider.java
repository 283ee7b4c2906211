/*
 * Dagger factory for the checkout analytics manager. get resolves the analytics manager from its
 * provider and hands it, through the static helper, to AppModule's
 * provideCheckoutAnalyticsManager, which must not return null.
 */
package app.di2;

import com.evtetec.tdstoo.managers.AdobeAnalyticsManager;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutAnalyticsManagerProvider implements Factory<CheckoutAnalyticsManager> {
    private final AppModule module;
    private final Provider<AdobeAnalyticsManager> adobeAnalyticsManagerProvider;

    public CheckoutAnalyticsManagerProvider(
            final AppModule module,
            final Provider<AdobeAnalyticsManager> adobeAnalyticsManagerProvider) {
        this.module = module;
        this.adobeAnalyticsManagerProvider = adobeAnalyticsManagerProvider;
    }

    public static CheckoutAnalyticsManagerProvider create(
            final AppModule module,
            final Provider<AdobeAnalyticsManager> adobeAnalyticsManagerProvider) {
        return new CheckoutAnalyticsManagerProvider(module, adobeAnalyticsManagerProvider);
    }

    public static CheckoutAnalyticsManager provideCheckoutAnalyticsManager(
            final AppModule module,
            final AdobeAnalyticsManager adobeAnalyticsManager) {
        // A null from the module method becomes a NullPointerException here instead of a null
        // dependency.
        return Preconditions.checkNotNullFromProvides(module.provideCheckoutAnalyticsManager(adobeAnalyticsManager));
    }

    @Override
    public CheckoutAnalyticsManager get() {
        // Asks the provider again on every get; this factory caches no instance.
        return provideCheckoutAnalyticsManager(
                module,
                adobeAnalyticsManagerProvider.get());
    }
}
