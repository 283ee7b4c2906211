package app.di2;

import com.evtetec.tdstoo.network.CdnDisneyAdapter;

import app.checkout.ContactUsViewModel;

public abstract class CdnModule implements lq.d_2<ContactUsViewModel.ContactUsViewModelFactory> {


  /**
   * Static only. Hands the CdnDisneyAdapter to FlowModule.provideCdnDisneyFactory.
   */
  public static ContactUsViewModel.ContactUsViewModelFactory provideCdnComponent(FlowModule flowModule, CdnDisneyAdapter cdnDisneyAdapter) {
    return lq.g_2.e(flowModule.provideCdnDisneyFactory(cdnDisneyAdapter));
  }
}
