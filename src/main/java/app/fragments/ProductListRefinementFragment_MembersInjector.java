/*
 * Static setters that write the product-list view-model factory and the remote configuration
 * manager into fields of a ProductListRefinementFragment. The two calls are independent, and each
 * replaces the field's previous value.
 */
package app.fragments;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager;
import com.evtetec.tdstoo.ui.fragments.productlist.ProductListRefinementFragment;

import app.checkout.ProductListViewModel;

import dagger.MembersInjector;

public abstract class ProductListRefinementFragment_MembersInjector implements MembersInjector {
    public static void injectViewModelFactory(ProductListRefinementFragment productListRefinementFragment, ProductListViewModel.ProductListViewModelFactory productListViewModelFactory) {
        productListRefinementFragment.factory = productListViewModelFactory;
    }

    /**
     * Stores the manager in remoteConfigManager; no null check is made.
     */
    public static void injectRemoteConfig(ProductListRefinementFragment productListRefinementFragment, RemoteConfigurationManager remoteConfigurationManager) {
        productListRefinementFragment.remoteConfigManager = remoteConfigurationManager;
    }
}
