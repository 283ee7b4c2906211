package activities;

import com.evtetec.tdstoo.ui.activities.TeldeZoActivity;

import app.checkout.BagPromoViewModel;

import dagger.MembersInjector;

/**
 * Holds only a static setter that stores the factory as given. The field must stay public because
 * TeldeZoActivity is in another package.
 */
public abstract class TeldeZoActivityInjector implements MembersInjector<TeldeZoActivity> {

  public static void injectBagPromoFactory(
          TeldeZoActivity instance,
          BagPromoViewModel.Factory bagPromoViewModelFactory) {
    instance.bagPromoViewModelFactory = bagPromoViewModelFactory;
  }
}
