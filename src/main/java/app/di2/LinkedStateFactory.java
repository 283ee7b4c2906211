package app.di2;

import app.checkout.SizeChartViewModel;
import app.pritazo.SizeChartFetcher;
import lq.d_2;
import lq.g_2;

/**
 * Static-only and abstract holder of the size-chart factory.
 */
public abstract class LinkedStateFactory implements d_2 {
    public static SizeChartViewModel.Factory provideLinkedState(
            final ComponentFactories componentFactories,
            final SizeChartFetcher sizeChartFetcher) {
        // A result that is not a SizeChartViewModel.Factory fails the cast.
        return (SizeChartViewModel.Factory) g_2.e(componentFactories.provideProductSizeChartFactory(sizeChartFetcher));
    }
}
