package app.di2;

import address.AddAddressUseCase;
import address.DeleteAddressUseCase;
import address.UpdateAddressUseCase;
import address.VerifyAddressUseCase;
import app.address2.AddressRepository;
import app.checkout.AddressViewModel;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.UserManager;

import lq.d_2;
import lq.g_2;

/**
 * Despite the name, this yields an AddressViewModelFactory built by
 * ComponentFactories.provideAddressFactory.
 */
public abstract class CheckoutRepositoryFactory implements d_2 {
   /**
    * Arguments pass through in the same order as provideAddressFactory takes them, so parameter
    * changes must be made in both places.
    */
   public static AddressViewModel.AddressViewModelFactory provideCheckoutRepository(ComponentFactories instance, AddressRepository addressRepository, DeleteAddressUseCase deleteAddressUseCase, UserManager userManager, UpdateAddressUseCase updateAddressUseCase, AddAddressUseCase addAddressUseCase, VerifyAddressUseCase verifyAddressUseCase, CheckoutAnalyticsManager analyticsManager) {
      return g_2.e(instance.provideAddressFactory(addressRepository, deleteAddressUseCase, userManager, updateAddressUseCase, addAddressUseCase, verifyAddressUseCase, analyticsManager));
   }
}
