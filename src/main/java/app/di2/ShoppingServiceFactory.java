package app.di2;

import app.pritazo.ProductEligibilityChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only and abstract; never instantiated.
 */
public abstract class ShoppingServiceFactory implements Factory<ProductEligibilityChecker> {
    public static ProductEligibilityChecker provideShoppingService(final UseCaseModule module) {
        // The module result must be a ProductEligibilityChecker.
        return Preconditions.checkNotNullFromProvides(module.provideProductEligibilityChecker());
    }
}
