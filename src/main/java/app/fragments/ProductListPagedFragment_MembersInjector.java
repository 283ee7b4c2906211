/*
 * Static setters that each write one dependency into a field of a ProductListPagedFragment. Each
 * call overwrites its field without a null check, and the four methods are independent of one
 * another, so their order does not matter.
 */
package app.fragments;

import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore;
import com.evtetec.tdstoo.ui.fragments.productlist.ProductListPagedFragment;
import com.evtetec.tdstoo.ui.models.WishListViewModel;

import app.checkout.ProductListViewModel;

import app.ui.interaction.MainActivityNavigator;

import dagger.MembersInjector;

public abstract class ProductListPagedFragment_MembersInjector implements MembersInjector {
    /**
     * Writes the view-model factory into the field named factory.
     */
    public static void injectViewModelFactory(ProductListPagedFragment productListPagedFragment, ProductListViewModel.ProductListViewModelFactory productListViewModelFactory) {
        productListPagedFragment.factory = productListViewModelFactory;
    }

    /**
     * Writes the MainActivityNavigator into the navigator field.
     */
    public static void injectPresenter(ProductListPagedFragment productListPagedFragment, MainActivityNavigator mainActivityNavigator) {
        productListPagedFragment.navigator = mainActivityNavigator;
    }

    /**
     * Writes the data store into its own fragment field.
     */
    public static void injectDataStore(ProductListPagedFragment productListPagedFragment, ShopDisneyDataStore shopDisneyDataStore) {
        productListPagedFragment.shopDisneyDataStore = shopDisneyDataStore;
    }

    /**
     * Writes WishListViewModel.Factory into wishListFactory, a field separate from factory.
     */
    public static void injectWishListFactory(ProductListPagedFragment productListPagedFragment, WishListViewModel.Factory factory) {
        productListPagedFragment.wishListFactory = factory;
    }
}
