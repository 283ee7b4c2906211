package app.di2;

import com.evtetec.tdstoo.network.ShippingApi;

import app.api.ShippingService;
import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Abstract and stateless. Only the static method is used, and it goes through
 * OcApiModule.provideShippingRepository.
 */
public abstract class ShippingServiceFactory implements InjectFactory<ShippingService> {

  public static ShippingService provideShippingService(
      final OcApiModule module,
      final ShippingApi api) {

    return Preconditions2.checkNotNull(module.provideShippingRepository(api));
  }
}
