/*
 * Static helper that asks UseCaseModule for the product eligibility checker and throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import app.pritazo.ProductEligibilityChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProductEligibilityCheckerFactory implements Factory<ProductEligibilityChecker> {
    public static ProductEligibilityChecker provideProductEligibilityChecker(final UseCaseModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideProductEligibilityChecker());
    }
}
