/*
 * Provides BagPromoViewModel.Factory from FlowModule. The class is abstract with a single static
 * method, so callers pass the module and the adapter directly instead of going through Providers.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.checkout.BagPromoViewModel;
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;

public abstract class BagPromoViewModelFactoryProvider implements Factory<BagPromoViewModel.Factory> {

    /**
     * Returns BagPromoViewModel.Factory, built from the content custom
     * controller adapter.
     */
    public static BagPromoViewModel.Factory provideBagPromoFactory(FlowModule componentFactories,
                                                                             ContentCustomControllerAdapter contentCustomControllerAdapter) {
        // A null from FlowModule throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(componentFactories.provideBagPromoFactory(contentCustomControllerAdapter));
    }

}
