/*
 * Static injection helper that writes a supplied view-model factory into the shipping methods
 * fragment's factory field.
 */
package app.shipping;

import com.evtetec.tdstoo.ui.shipping.ShippingMethodsFragment;

import app.checkout.ShippingMethodsViewModel;

import dagger.MembersInjector;

public abstract class ShippingMethodsFragmentInjector implements MembersInjector {

    public static void injectPresenterFactory(ShippingMethodsFragment fragment,
                                              ShippingMethodsViewModel.ShippingMethodsViewModelFactory viewModelFactory) {
        fragment.factory = viewModelFactory;
    }

}
