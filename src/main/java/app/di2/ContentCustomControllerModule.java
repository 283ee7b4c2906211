package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.checkout.TeldeZoViewModel;
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;

public abstract class ContentCustomControllerModule implements Factory<TeldeZoViewModel.Factory> {

    /**
     * Despite its name, this returns TeldeZoViewModel.Factory, built from the content custom
     * controller adapter.
     */
    public static TeldeZoViewModel.Factory provideContentCustomController(FlowModule componentFactories,
                                                                             ContentCustomControllerAdapter contentCustomControllerAdapter) {
        return Preconditions.checkNotNullFromProvides(componentFactories.provideContentCustomControllerFactory(contentCustomControllerAdapter));
    }

}
