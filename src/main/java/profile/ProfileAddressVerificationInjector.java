/*
 * Dagger member-injection helper: inject assigns the given AddressViewModelFactory to the
 * verification fragment's factory field, replacing any earlier value.
 */
package profile;

import app.checkout.AddressViewModel;

import com.evtetec.tdstoo.ui.fragments.profileaddress.ProfileAddressVerificationFragment;

import dagger.MembersInjector;

public abstract class ProfileAddressVerificationInjector implements MembersInjector<ProfileAddressVerificationFragment> {

  public static void inject(
      ProfileAddressVerificationFragment instance,
      AddressViewModel.AddressViewModelFactory factory) {
    instance.factory = factory;
  }
}
