/*
 * Turns a CheckoutApiAdapter into a CheckoutSessionService through
 * RepositoryModule.provideCheckoutRepository.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.CheckoutApiAdapter;

import app.api.CheckoutSessionService;

public abstract class CheckoutSessionServiceFactory implements Factory<CheckoutSessionService> {


  public static CheckoutSessionService provideCheckoutRepository(RepositoryModule repositoryModule, CheckoutApiAdapter checkoutApiAdapter) {
    // The module method's name differs from this one, which matters when searching for it. The
    // returned object is checked for null before it is handed back.
    return Preconditions.checkNotNullFromProvides(repositoryModule.provideCheckoutRepository(checkoutApiAdapter));
  }
}
