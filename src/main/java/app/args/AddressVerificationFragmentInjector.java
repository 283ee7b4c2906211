package app.args;

import com.evtetec.tdstoo.ui.addressVerification.AddressVerificationFragment;

import app.checkout.AddressViewModel2;
import dagger.MembersInjector;

public abstract class AddressVerificationFragmentInjector implements MembersInjector
{
  public static void injectListener(AddressVerificationFragment instance,
      AddressViewModel2.Factory factory)
  {
    // Overwrites the fragment's factory field directly, without a null check.
    instance.factory = factory;
  }
}
