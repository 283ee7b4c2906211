package app.di2;

import com.evtetec.tdstoo.managers.payment.PaymentFlowWrapperManager;

/**
 * Needs only AppModule and resolves no dependency, so each get() simply calls
 * providePaymentFlowWrapperManager again.
 */
public final class PaymentFlowWrapperManagerProvider implements lq.d_2<PaymentFlowWrapperManager> {
  private final AppModule module;

  public PaymentFlowWrapperManagerProvider(AppModule module) {
    this.module = module;
  }

  public static PaymentFlowWrapperManagerProvider create(AppModule module) {
    return new PaymentFlowWrapperManagerProvider(module);
  }

  public static PaymentFlowWrapperManager providePaymentFlowWrapperManager(AppModule instance) {
    return lq.g_2.e(instance.providePaymentFlowWrapperManager());
  }

  @Override
  public PaymentFlowWrapperManager get() {
    return providePaymentFlowWrapperManager(module);
  }
}
