package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import address.GetAddressBook;
import app.checkout.AddressBookViewModel;
import checkout2.AssignAddressUseCase;

public abstract class AddressBookViewModelFactoryProvider implements Factory<AddressBookViewModel.AddressBookViewModelFactory> {

    /**
     * Returns the address book view model factory. It is built from the
     * address book lookup and the address assignment use case.
     */
    public static AddressBookViewModel.AddressBookViewModelFactory provideAddressBookFactory(FlowModule componentFactories,
                                                                              GetAddressBook getAddressBook,AssignAddressUseCase assignAddressUseCase) {
        return Preconditions.checkNotNullFromProvides(componentFactories.provideAddressBookFactory(getAddressBook,assignAddressUseCase));
    }
}
