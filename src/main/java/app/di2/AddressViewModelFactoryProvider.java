/*
 * Static helper that hands the address repository, address use cases, user manager and analytics
 * manager to FlowModule and rejects a null result at provision time.
 */
package app.di2;

import address.AddAddressUseCase;
import address.DeleteAddressUseCase;
import address.UpdateAddressUseCase;
import address.VerifyAddressUseCase;
import app.address2.AddressRepository;
import app.checkout.AddressViewModel;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields an AddressViewModelFactory built by
 * FlowModule.provideAddressFactory.
 */
public abstract class AddressViewModelFactoryProvider implements Factory<AddressViewModel.AddressViewModelFactory> {
   /**
    * All seven dependencies go through in declared order, so a signature change in
    * FlowModule.provideAddressFactory must be mirrored here. A null return becomes a
    * NullPointerException here, at provision time.
    */
   public static AddressViewModel.AddressViewModelFactory provideAddressFactory(FlowModule instance, AddressRepository addressRepository, DeleteAddressUseCase deleteAddressUseCase, UserManager userManager, UpdateAddressUseCase updateAddressUseCase, AddAddressUseCase addAddressUseCase, VerifyAddressUseCase verifyAddressUseCase, CheckoutAnalyticsManager analyticsManager) {
      return Preconditions.checkNotNullFromProvides(instance.provideAddressFactory(addressRepository, deleteAddressUseCase, userManager, updateAddressUseCase, addAddressUseCase, verifyAddressUseCase, analyticsManager));
   }
}
