/*
 * Supplies the AuthenticatorListener from AppModule2.provideAuthenticatorListener, which takes no
 * arguments. The factory therefore holds only the module, and get() just delegates to the static
 * method.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;

public final class AuthenticatorListenerFactory implements Factory<AuthenticatorListener> {
  private final AppModule2 module;

  public AuthenticatorListenerFactory(AppModule2 module) {
    this.module = module;
  }

  public static AuthenticatorListenerFactory create(AppModule2 module) {
    return new AuthenticatorListenerFactory(module);
  }

  public static AuthenticatorListener provideAuthenticatorListener(AppModule2 instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatorListener());
  }

  @Override
  public AuthenticatorListener get() {
    return provideAuthenticatorListener(module);
  }
}
