/*
 * Provides ShippingAddressViewModel.Factory through a single static method that forwards five use
 * cases and helpers to FlowModule.provideAddressVerificationFactory. The class has no providers or
 * instance state, so the caller supplies every dependency already built.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import address.CreateAddressFormUseCase;
import address.VerifyAddressFormUseCase;
import app.checkout.ShippingAddressViewModel;
import app.checkout.analytics.BasketViewTracker;
import app.session.AuthenticationChecker;
import checkout2.AssignAddressUseCase;

public abstract class ShippingAddressViewModelFactoryProvider implements Factory<ShippingAddressViewModel.Factory> {

    /**
     * Returns ShippingAddressViewModel.Factory. FlowModule.provideAddressVerificationFactory
     * builds it from the address assignment, basket tracking, authentication check and address
     * form verify and create use cases, passed in declared order.
     */
    public static ShippingAddressViewModel.Factory provideAddressVerificationFactory(FlowModule componentFactories,
                                                     AssignAddressUseCase assignAddressUseCase,
                                                     BasketViewTracker basketViewTracker,
                                                     AuthenticationChecker authenticationChecker,
                                                     VerifyAddressFormUseCase verifyAddressFormUseCase,
                                                     CreateAddressFormUseCase createAddressFormUseCase) {
        // The call repeats the parameter order exactly. A dependency added to one list must go in
        // the same slot in the other list and in FlowModule. A null result throws
        // NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(componentFactories.provideAddressVerificationFactory(assignAddressUseCase,basketViewTracker,authenticationChecker,verifyAddressFormUseCase,createAddressFormUseCase));
    }
}
