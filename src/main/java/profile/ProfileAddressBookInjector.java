/*
 * Dagger member-injection helper: inject copies the given AddressViewModelFactory into the
 * fragment's factory field, replacing any earlier value.
 */
package profile;

import app.checkout.AddressViewModel;

import com.evtetec.tdstoo.ui.fragments.profileaddress.ProfileAddressBookFragment;

import dagger.MembersInjector;

public abstract class ProfileAddressBookInjector implements MembersInjector<ProfileAddressBookFragment> {

  public static void inject(
      ProfileAddressBookFragment instance, AddressViewModel.AddressViewModelFactory factory) {
    instance.factory = factory;
  }
}
