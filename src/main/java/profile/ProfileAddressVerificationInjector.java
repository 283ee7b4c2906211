package profile;

import app.checkout.AddressViewModel;

import com.evtetec.tdstoo.ui.fragments.profileaddress.ProfileAddressVerificationFragment;

import jq.b_2;

public abstract class ProfileAddressVerificationInjector implements b_2 {

  /**
   * Sets the fragment's view-model factory field. Call this before the fragment uses the factory.
   */
  public static void inject(
      ProfileAddressVerificationFragment instance,
      AddressViewModel.AddressViewModelFactory factory) {
    instance.factory = factory;
  }
}
