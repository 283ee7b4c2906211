/*
 * Dagger member-injection helpers for the flat product detail fragment: each static method assigns
 * one dependency directly to a public fragment field, four in all, without checking for null.
 */
package app.fragments.args;

import com.evtetec.tdstoo.ui.fragments.productdetail.FlatProductDetailFragment;
import com.evtetec.tdstoo.ui.models.WishListViewModel;

import app.checkout.ProductDetailViewModel;

import app.checkout2.GetBasketItemCount;

import app.pritazo.BadgeLabelMapper;

import dagger.MembersInjector;

public abstract class FlatProductDetailFragment_MembersInjector implements MembersInjector {
    /**
     * Assigns the ProductDetailViewModel factory to the fragment's factory field.
     */
    public static void injectAdapterFactory(FlatProductDetailFragment fragment,
            ProductDetailViewModel.ProductDetailViewModelFactory factory) { fragment.factory = factory; }

    public static void injectEventHandler(FlatProductDetailFragment fragment, GetBasketItemCount handler) {
        fragment.getBasketItemsCount = handler;
    }

    /**
     * The BadgeLabelMapper is stored in the field getProductTextLabelColors.
     */
    public static void injectDataSource(FlatProductDetailFragment fragment, BadgeLabelMapper source) {
        fragment.getProductTextLabelColors = source;
    }

    public static void injectWishListFactory(FlatProductDetailFragment fragment, WishListViewModel.Factory factory) { fragment.wishListFactory = factory; }

}
