/*
 * Dagger factory for the navigation listener. get resolves a context and the authentication
 * manager, then passes both through AppModule2's provideNavigationListener and rejects a null
 * result.
 */
package app.di2;

import android.content.Context;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationListenerProvider implements Factory<Navigator.NavigationListener> {
    private final AppModule2 module;
    /**
     * Resolved only inside get, never at construction.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;

    public NavigationListenerProvider(
            final AppModule2 module,
            final Provider<Context> contextProvider,
            final Provider<AuthenticationManager> authenticationManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
    }

    public static NavigationListenerProvider create(
            final AppModule2 module,
            final Provider<Context> contextProvider,
            final Provider<AuthenticationManager> authenticationManagerProvider) {
        return new NavigationListenerProvider(module, contextProvider, authenticationManagerProvider);
    }

    public static Navigator.NavigationListener provideNavigationListener(
            final AppModule2 module,
            final Context context,
            final AuthenticationManager authenticationManager) {
        // AppModule2 ignores both arguments and returns a listener that reports false for every
        // navigation, but both arguments are still resolved first.
        return Preconditions.checkNotNullFromProvides(module.provideNavigationListener(context, authenticationManager));
    }

    @Override
    public Navigator.NavigationListener get() {
        // Calling authenticationManagerProvider.get builds or fetches the authentication manager
        // even though the listener does not use it.
        return provideNavigationListener(
                module,
                contextProvider.get(),
                authenticationManagerProvider.get());
    }
}
