/*
 * Static helper that asks FlowModule for the size chart view model factory, built around the given
 * size chart fetcher, and rejects a null result.
 */
package app.di2;

import app.checkout.SizeChartViewModel;
import app.pritazo.SizeChartFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SizeChartViewModelFactoryProvider implements Factory<SizeChartViewModel.Factory> {
    public static SizeChartViewModel.Factory provideProductSizeChartFactory(
            final FlowModule componentFactories,
            final SizeChartFetcher sizeChartFetcher) {
        return Preconditions.checkNotNullFromProvides(componentFactories.provideProductSizeChartFactory(sizeChartFetcher));
    }
}
