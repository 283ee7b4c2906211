package app.di2;

import com.evtetec.tdstoo.managers.CartManager;

import app.checkout.ProductDetailViewModel;
import app.pritazo.GetProductDetail;

public abstract class CartFlowFactory implements lq.d_2 {
    /**
     * Stateless; the product detail factory is built from the use case and the cart manager passed
     * in.
     */
    public static ProductDetailViewModel.ProductDetailViewModelFactory provideCartFlow(ComponentFactories factories, GetProductDetail getProductDetail, CartManager cartManager) {
        return (ProductDetailViewModel.ProductDetailViewModelFactory) lq.g_2.e(factories.provideCartFactory(getProductDetail, cartManager));
    }
}
