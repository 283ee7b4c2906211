/*
 * Writes the given view-model factory straight into the fragment's factory field, with no null
 * check, so a null argument is stored as is.
 */
package app.nav.args;

import app.checkout.AddressBookViewModel;

import com.evtetec.tdstoo.ui.address.AddressBookFragment;

import dagger.MembersInjector;

public abstract class AddressBookFragmentInjector implements MembersInjector {

    public static void injectFragment(AddressBookFragment fragment, AddressBookViewModel.AddressBookViewModelFactory factory) {
        fragment.factory = factory;
    }
}
