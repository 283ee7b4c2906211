/*
 * Builds the AuthenticationManager through AppModule2.provideAuthenticationManager from eight
 * collaborators: the Android Context, the account manager, auth environment, API client,
 * authenticator listener, authentication data, user data and analytics helper. Unlike most
 * factories in this package, every provider here is typed, so get() needs no casts. Each get()
 * re-reads all eight providers and calls the module again, because nothing is stored between
 * calls.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.httpclient.authentication.UserDataProvider;

import javax.inject.Provider;

public final class AuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<DisneyAccountManager> disneyAccountManagerProvider;

  private final Provider<AuthEnvironment> authEnvironmentProvider;

  private final Provider<AuthenticationApiClient> apiClientProvider;

  private final Provider<AuthenticatorListener> listenerProvider;

  /**
   * authDataProvider and userDataProvider are Providers of the data-provider types, not the data
   * providers themselves. get() unwraps each of them with get().
   */
  private final Provider<AuthenticationDataProvider> authDataProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<AuthenticationAnalyticsHelper> analyticsHelperProvider;

  /**
   * The parameter order is shared by the constructor, create(), provideAuthenticationManager and
   * get(). A new dependency has to go in at the same position in all four places.
   */
  public AuthenticationManagerFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<DisneyAccountManager> disneyAccountManagerProvider,
      Provider<AuthEnvironment> authEnvironmentProvider,
      Provider<AuthenticationApiClient> apiClientProvider,
      Provider<AuthenticatorListener> listenerProvider,
      Provider<AuthenticationDataProvider> authDataProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<AuthenticationAnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.disneyAccountManagerProvider = disneyAccountManagerProvider;
    this.authEnvironmentProvider = authEnvironmentProvider;
    this.apiClientProvider = apiClientProvider;
    this.listenerProvider = listenerProvider;
    this.authDataProvider = authDataProvider;
    this.userDataProvider = userDataProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static AuthenticationManagerFactory create(AppModule2 module,
      Provider<Context> contextProvider,
      Provider<DisneyAccountManager> disneyAccountManagerProvider,
      Provider<AuthEnvironment> authEnvironmentProvider,
      Provider<AuthenticationApiClient> apiClientProvider,
      Provider<AuthenticatorListener> listenerProvider,
      Provider<AuthenticationDataProvider> authDataProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<AuthenticationAnalyticsHelper> analyticsHelperProvider) {
    return new AuthenticationManagerFactory(module, contextProvider, disneyAccountManagerProvider, authEnvironmentProvider, apiClientProvider, listenerProvider, authDataProvider, userDataProvider, analyticsHelperProvider);
  }

  /**
   * This static entry point serves callers that already hold all eight dependencies. get() also
   * funnels through it, so the null check lives in one place.
   */
  public static AuthenticationManager provideAuthenticationManager(AppModule2 instance,
      Context context, DisneyAccountManager disneyAccountManager,
      AuthEnvironment authEnvironment, AuthenticationApiClient apiClient,
      AuthenticatorListener listener, AuthenticationDataProvider authDataProvider,
      UserDataProvider userDataProvider, AuthenticationAnalyticsHelper analyticsHelper) {
    // A null from the module throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationManager(context, disneyAccountManager, authEnvironment, apiClient, listener, authDataProvider, userDataProvider, analyticsHelper));
  }

  @Override
  public AuthenticationManager get() {
    // Arguments are evaluated left to right, so the providers run in declared order, Context first
    // and analytics helper last, before the module is called. If one of them throws, the later
    // providers are not read.
    return provideAuthenticationManager(module, contextProvider.get(), disneyAccountManagerProvider.get(), authEnvironmentProvider.get(), apiClientProvider.get(), listenerProvider.get(), authDataProvider.get(), userDataProvider.get(), analyticsHelperProvider.get());
  }
}
