/*
 * Supplies PaymentFlowWrapperManager from AppModule with no inputs. get() delegates to the static
 * method, which null-checks the module's result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.payment.PaymentFlowWrapperManager;

public final class PaymentFlowWrapperManagerProvider implements Factory<PaymentFlowWrapperManager> {
  private final AppModule module;

  public PaymentFlowWrapperManagerProvider(AppModule module) {
    this.module = module;
  }

  public static PaymentFlowWrapperManagerProvider create(AppModule module) {
    return new PaymentFlowWrapperManagerProvider(module);
  }

  public static PaymentFlowWrapperManager providePaymentFlowWrapperManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentFlowWrapperManager());
  }

  @Override
  public PaymentFlowWrapperManager get() {
    // No manager is stored here, so any single shared instance must come from the module or an
    // outer scope.
    return providePaymentFlowWrapperManager(module);
  }
}
