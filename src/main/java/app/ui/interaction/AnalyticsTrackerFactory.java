/*
 * A Dagger factory that builds a new MainActivityNavigator on every get from an analytics manager
 * taken from the held provider, so no navigator is cached here.
 */
package app.ui.interaction;

import com.evtetec.tdstoo.managers.AdobeAnalyticsManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnalyticsTrackerFactory implements Factory<MainActivityNavigator> {
    private final Provider<AdobeAnalyticsManager> provider;

    public AnalyticsTrackerFactory(Provider<AdobeAnalyticsManager> provider) {
        this.provider = provider;
    }

    public static AnalyticsTrackerFactory create(Provider<AdobeAnalyticsManager> provider) {
        return new AnalyticsTrackerFactory(provider);
    }

    /**
     * Builds the navigator directly from a manager, with no provider involved.
     */
    public static MainActivityNavigator newInstance(AdobeAnalyticsManager trackerMain) {
        return new MainActivityNavigator(trackerMain);
    }

    @Override
    public MainActivityNavigator get() {
        // Calls provider.get() each time, so whether the manager is shared is decided by the
        // provider.
        return newInstance(provider.get());
    }
}
