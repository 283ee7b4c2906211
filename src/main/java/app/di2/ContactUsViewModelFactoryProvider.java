/*
 * Exposes FlowModule's contact-us view model factory as a static call that takes one network
 * adapter and rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.CdnDisneyAdapter;

import app.checkout.ContactUsViewModel;

/**
 * Holds no state and declares no get(), so nothing here keeps the factory between calls.
 */
public abstract class ContactUsViewModelFactoryProvider implements Factory<ContactUsViewModel.ContactUsViewModelFactory> {


  /**
   * Static only. Hands the CdnDisneyAdapter to FlowModule.provideContactUsFactory.
   */
  public static ContactUsViewModel.ContactUsViewModelFactory provideContactUsFactory(FlowModule flowModule, CdnDisneyAdapter cdnDisneyAdapter) {
    return Preconditions.checkNotNullFromProvides(flowModule.provideContactUsFactory(cdnDisneyAdapter));
  }
}
