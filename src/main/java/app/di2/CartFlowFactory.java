package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.CartManager;

import app.checkout.ProductDetailViewModel;
import app.pritazo.GetProductDetail;

public abstract class CartFlowFactory implements Factory<ProductDetailViewModel.ProductDetailViewModelFactory> {
    /**
     * Stateless; the product detail factory is built from the use case and the cart manager passed
     * in.
     */
    public static ProductDetailViewModel.ProductDetailViewModelFactory provideCartFlow(FlowModule factories, GetProductDetail getProductDetail, CartManager cartManager) {
        return (ProductDetailViewModel.ProductDetailViewModelFactory) Preconditions.checkNotNullFromProvides(factories.provideCartFactory(getProductDetail, cartManager));
    }
}
