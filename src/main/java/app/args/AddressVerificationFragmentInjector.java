/*
 * Assigns the supplied ShippingAddressViewModel factory directly to the
 * AddressVerificationFragment's factory field as a static member-injection step, with no checks.
 */
package app.args;

import com.evtetec.tdstoo.ui.addressVerification.AddressVerificationFragment;

import app.checkout.ShippingAddressViewModel;
import dagger.MembersInjector;

public abstract class AddressVerificationFragmentInjector implements MembersInjector
{
  public static void injectListener(AddressVerificationFragment instance,
      ShippingAddressViewModel.Factory factory)
  {
    instance.factory = factory;
  }
}
