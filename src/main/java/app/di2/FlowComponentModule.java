package app.di2;

import checkout.basket.BasketReviewer;
import app.checkout2.GetCurrentBasket;
import app.checkout.ContactInfoViewModel;

public abstract class FlowComponentModule implements lq.d_2<ContactInfoViewModel.ContactInfoViewModelFactory> {


  /**
   * Static only. Forwards the basket getter and the reviewer to
   * FlowModule.provideContactInfoFactory.
   */
  public static ContactInfoViewModel.ContactInfoViewModelFactory provideFlowComponent(FlowModule flowModule, GetCurrentBasket currentBasket, BasketReviewer basketReviewer) {
    return lq.g_2.e(flowModule.provideContactInfoFactory(currentBasket, basketReviewer));
  }


}
