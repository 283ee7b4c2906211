package app.di2;

import com.evtetec.tdstoo.network.ShippingApi;

import app.api.ShippingService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and stateless. Only the static method is used, and it goes through
 * RepositoryModule.provideShippingRepository.
 */
public abstract class ShippingServiceFactory implements Factory<ShippingService> {

  public static ShippingService provideShippingService(
      final RepositoryModule module,
      final ShippingApi api) {

    return Preconditions.checkNotNull(module.provideShippingRepository(api));
  }
}
