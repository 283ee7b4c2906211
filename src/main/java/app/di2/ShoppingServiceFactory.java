package app.di2;

import app.pritazo.ProductEligibilityChecker;
import lq.d_2;
import lq.g_2;

/**
 * Static-only and abstract; never instantiated.
 */
public abstract class ShoppingServiceFactory implements d_2 {
    public static ProductEligibilityChecker provideShoppingService(final UseCaseModule module) {
        // The module result must be a ProductEligibilityChecker.
        return (ProductEligibilityChecker) g_2.e(module.provideEnvironmentSwitcher());
    }
}
