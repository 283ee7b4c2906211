/*
 * Builds the BrowseTabViewModel factory by handing analytics, tab loading, hashed-ID and product
 * lookups, recommendation click reporting, remote configuration and a Context to
 * FlowModule.provideBrowseFactory. Only a static method is exposed, so the caller must already
 * hold the module and all the dependencies. Nothing here stores them or reads Providers.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.browse.BrowseTabLoader;
import app.browse2.BrowseTabViewModel;
import app.checkout2.GetVppaHashedProductId;
import app.pritazo.GetProductDetail;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;
import recommendations3.ReportRecommendationClick;
import recommendations3.ReportRecommendationClickForRequest;

/**
 * This class is abstract and has no instance state; it only hosts provideBrowseFactory.
 */
public abstract class BrowseTabViewModelFactoryProvider implements Factory<BrowseTabViewModel.BrowseTabViewModelFactory> {

    /**
     * Forwards eight dependencies, including an Android Context, to
     * FlowModule.provideBrowseFactory in declared order. The BrowseTabLoader parameter is
     * named as a use case but is passed straight through.
     */
    public static BrowseTabViewModel.BrowseTabViewModelFactory provideBrowseFactory(FlowModule componentFactories,
                                                                                   CheckoutAnalyticsManager checkoutAnalyticsManager,
                                                                                 BrowseTabLoader browseTabUseCase,
                                                                                 GetVppaHashedProductId getHashedProductId,
                                                                                 GetProductDetail getProductDetail,
                                                                                 ReportRecommendationClickForRequest reportRecommendationClickForRequest,
                                                                                 ReportRecommendationClick reportRecommendationClick,
                                                                                 RemoteConfigurationCache remoteConfigurationCache,
                                                                                 Context context) {
        // The call's argument order matches the parameter list one to one. Inserting a dependency
        // means updating this list, the call and FlowModule.provideBrowseFactory at the same
        // position. A null factory from the module throws NullPointerException here instead of
        // being returned.
        return Preconditions.checkNotNullFromProvides(componentFactories.provideBrowseFactory(checkoutAnalyticsManager,browseTabUseCase,getHashedProductId,
                getProductDetail,reportRecommendationClickForRequest,reportRecommendationClick,remoteConfigurationCache,context));
    }
}
