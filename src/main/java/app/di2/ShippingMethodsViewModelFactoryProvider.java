/*
 * Offers a static method that gathers five dependencies and asks FlowModule for a
 * ShippingMethodsViewModel factory. The class is abstract and declares no get, so it produces
 * nothing through the Factory interface itself. Callers use the static method directly, and a null
 * module result ends in NullPointerException.
 */
package app.di2;

import com.evtetec.tdstoo.ui.models.UserProfile;

import address.HasSavedAddresses;
import app.checkout.ShippingMethodsViewModel;
import app.checkout.analytics.ShippingMethodTracker;
import checkout2.AssignShippingMethod;
import checkout2.GetAllShippingMethods;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ShippingMethodsViewModelFactoryProvider implements Factory<ShippingMethodsViewModel.ShippingMethodsViewModelFactory> {

  /**
   * All five parameters are final and forwarded untouched, and none is checked for null here.
   */
  public static ShippingMethodsViewModel.ShippingMethodsViewModelFactory provideShippingMethodFactory(
      final FlowModule module,
      final GetAllShippingMethods getAllShippingMethods,
      final AssignShippingMethod assignShippingMethodUseCase,
      final HasSavedAddresses hasSavedAddresses,
      final UserProfile userProfile,
      final ShippingMethodTracker tracker) {

    // Arguments are positional and must stay in FlowModule.provideShippingMethodFactory's order. The result
    // goes through Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideShippingMethodFactory(
        getAllShippingMethods,
        assignShippingMethodUseCase,
        hasSavedAddresses,
        userProfile,
        tracker));
  }
}
