package profile;

import app.checkout.AddressViewModel;

import com.evtetec.tdstoo.ui.fragments.profileaddress.ProfileNewAddressBookFragment;

import jq.b_2;

public abstract class ProfileNewAddressBookInjector implements b_2 {

  /**
   * Sets the fragment's view-model factory field. The fragment instance must already exist.
   */
  public static void inject(
      ProfileNewAddressBookFragment instance,
      AddressViewModel.AddressViewModelFactory factory) {
    instance.factory = factory;
  }
}
