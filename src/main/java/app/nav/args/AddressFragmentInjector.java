/*
 * Assigns the given ShippingAddressViewModel factory to the fragment's factory field, storing
 * whatever is passed, including null.
 */
package app.nav.args;

import app.checkout.ShippingAddressViewModel;

import com.evtetec.tdstoo.ui.address.AddressFragment;

import dagger.MembersInjector;

public abstract class AddressFragmentInjector implements MembersInjector {

    public static void injectFragment(AddressFragment fragment, ShippingAddressViewModel.Factory factory) {
        fragment.factory = factory;
    }
}
