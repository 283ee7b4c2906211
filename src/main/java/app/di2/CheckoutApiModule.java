package app.di2;

import com.evtetec.tdstoo.network.CheckoutApiAdapter;

import app.api.CheckoutSessionService;

public abstract class CheckoutApiModule implements lq.d_2<CheckoutSessionService> {


  /**
   * Static only. Passes the CheckoutApiAdapter to RepositoryModule.provideCheckoutRepository.
   */
  public static CheckoutSessionService provideCheckoutApi(RepositoryModule repositoryModule, CheckoutApiAdapter checkoutApiAdapter) {
    return lq.g_2.e(repositoryModule.provideCheckoutRepository(checkoutApiAdapter));
  }
}
