/*
 * Dagger member-injection helpers: each static method writes one dependency straight into a public
 * field of the given fragment, with no null check.
 */
package app.fragments.args;

import com.evtetec.tdstoo.ui.fragments.productdetail.CustomizableProductDetailFragment;

import app.checkout.ProductDetailViewModel;

import app.checkout2.GetBasketItemCount;

import dagger.MembersInjector;

public abstract class CustomizableProductDetailFragment_MembersInjector implements MembersInjector {
    public static void injectViewModelFactory(CustomizableProductDetailFragment fragment,
            ProductDetailViewModel.ProductDetailViewModelFactory factory) { fragment.factory = factory; }

    /**
     * The eventHandler parameter lands in the getBasketItemsCount field.
     */
    public static void injectEventHandler(CustomizableProductDetailFragment fragment, GetBasketItemCount eventHandler) {
        fragment.getBasketItemsCount = eventHandler;
    }

}
