package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.CartManager;

import app.checkout.PersonalizationViewModel;
import app.pritazo.GetProductDetail;

public abstract class PersonalizationViewModelFactoryProvider implements Factory<PersonalizationViewModel.PersonalizationViewModelFactory> {
    /**
     * Stateless; the personalization factory is built from the use case and the cart manager passed
     * in.
     */
    public static PersonalizationViewModel.PersonalizationViewModelFactory providePersonalizationFactory(FlowModule factories, GetProductDetail getProductDetail, CartManager cartManager) {
        return Preconditions.checkNotNullFromProvides(factories.providePersonalizationFactory(getProductDetail, cartManager));
    }
}
