package app.di2;

import app.checkout.TeldeZoViewModel;
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;

public abstract class ContentCustomControllerModule implements lq.d_2 {

    /**
     * Despite its name, this returns TeldeZoViewModel.Factory, built from the content custom
     * controller adapter.
     */
    public static TeldeZoViewModel.Factory provideContentCustomController(ComponentFactories componentFactories,
                                                                             ContentCustomControllerAdapter contentCustomControllerAdapter) {
        return lq.g_2.e(componentFactories.provideContentCustomControllerFactory(contentCustomControllerAdapter));
    }

}
