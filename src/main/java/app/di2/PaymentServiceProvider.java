/*
 * Produces PaymentMethodService by passing a PaymentApi to
 * RepositoryModule.provideCheckoutPaymentRepository. The PaymentApi is resolved from its provider
 * at get() time.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.PaymentApi;

import app.api.PaymentMethodService;

import javax.inject.Provider;

public final class PaymentServiceProvider implements Factory<PaymentMethodService> {
  private final RepositoryModule module;

  private final Provider<PaymentApi> apiProvider;

  public PaymentServiceProvider(RepositoryModule module, Provider<PaymentApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static PaymentServiceProvider create(RepositoryModule module,
      Provider<PaymentApi> apiProvider) {
    return new PaymentServiceProvider(module, apiProvider);
  }

  public static PaymentMethodService providePaymentService(RepositoryModule instance,
      PaymentApi api) {
    // The module method is named for a checkout payment repository, but its result is returned as
    // a PaymentMethodService after a null check.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutPaymentRepository(api));
  }

  @Override
  public PaymentMethodService get() {
    // The PaymentApi is requested anew on every call.
    return providePaymentService(module, apiProvider.get());
  }
}
