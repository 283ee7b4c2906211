/*
 * Dagger member-injection helper: inject sets the new-address fragment's factory field to the
 * supplied AddressViewModelFactory, replacing any earlier value.
 */
package profile;

import app.checkout.AddressViewModel;

import com.evtetec.tdstoo.ui.fragments.profileaddress.ProfileNewAddressBookFragment;

import dagger.MembersInjector;

public abstract class ProfileNewAddressBookInjector implements MembersInjector<ProfileNewAddressBookFragment> {

  public static void inject(
      ProfileNewAddressBookFragment instance,
      AddressViewModel.AddressViewModelFactory factory) {
    instance.factory = factory;
  }
}
