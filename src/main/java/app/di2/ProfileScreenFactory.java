package app.di2;

import com.evtetec.tdstoo.ui.models.UserProfile;

import address.HasSavedAddresses;
import app.checkout.ShippingMethodsViewModel;
import app.checkout.analytics.ShippingMethodTracker;
import checkout2.AssignShippingMethodUseCase;
import checkout2.GetAllShippingMethods;
import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Stateless. All five dependencies are supplied by the caller and forwarded unchanged.
 */
public abstract class ProfileScreenFactory implements InjectFactory<ShippingMethodsViewModel.Factory> {

  public static ShippingMethodsViewModel.Factory provideProfileScreen(
      final FlowModule module,
      final GetAllShippingMethods getAllShippingMethods,
      final AssignShippingMethodUseCase assignShippingMethodUseCase,
      final HasSavedAddresses hasSavedAddresses,
      final UserProfile userProfile,
      final ShippingMethodTracker tracker) {

    // Arguments are positional and must stay in provideShippingMethodFactory's order. The result
    // goes through Preconditions2.checkNotNull.
    return Preconditions2.checkNotNull(module.provideShippingMethodFactory(
        getAllShippingMethods,
        assignShippingMethodUseCase,
        hasSavedAddresses,
        userProfile,
        tracker));
  }
}
