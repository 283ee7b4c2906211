/*
 * Dagger member-injection helpers for the product detail fragment; each static method assigns one
 * dependency to a public fragment field without checking it.
 */
package app.fragments.args;

import com.evtetec.tdstoo.ui.fragments.productdetail.ProductDetailFragment;
import com.evtetec.tdstoo.ui.models.WishListViewModel;

import app.checkout.ProductDetailViewModel;

import app.checkout2.GetBasketItemCount;

import dagger.MembersInjector;

public abstract class ProductDetailFragment_MembersInjector implements MembersInjector {
    /**
     * Stores the factory in viewModelFactory, the field name this fragment uses instead of
     * factory.
     */
    public static void injectViewModelFactory(ProductDetailFragment fragment,
            ProductDetailViewModel.ProductDetailViewModelFactory factory) {
        fragment.viewModelFactory = factory;

    }

    /**
     * The GetBasketItemCount instance is stored in basketItemsCount.
     */
    public static void injectEventHandler(ProductDetailFragment fragment, GetBasketItemCount eventHandler) {
        fragment.basketItemsCount = eventHandler;
    }

    public static void injectWishListFactory(ProductDetailFragment fragment, WishListViewModel.Factory factory) { fragment.wishListViewModelFactory = factory; }


}
