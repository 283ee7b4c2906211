/*
 * Static injection helpers that each write one supplied dependency into a field of the shipping
 * details fragment: a view-model factory or a SIM card manager. Each method sets only its own
 * field, so the two can be called in either order.
 */
package app.shipping;

import com.evtetec.tdstoo.managers.sim.ISimCardManager;
import com.evtetec.tdstoo.ui.shipping.ShippingDetailsFragment;

import app.checkout.ShippingMethodsViewModel;

import dagger.MembersInjector;

public abstract class ShippingDetailsFragmentInjector implements MembersInjector {

    public static void injectPresenterFactory(ShippingDetailsFragment fragment,
                                              ShippingMethodsViewModel.ShippingMethodsViewModelFactory viewModelFactory) {
        fragment.factory = viewModelFactory;
    }

    public static void injectSimCardManager(ShippingDetailsFragment fragment,
                                            ISimCardManager simCardManager) {
        fragment.simCardManager = simCardManager;
    }

}
