package app.di2;

import address.GetAddressBook;
import app.checkout.AddressBookViewModel;
import checkout2.AssignAddressUseCase;

public abstract class ProductCategoryModule implements lq.d_2 {

    /**
     * Despite its name, this returns the address book view model factory. It is built from the
     * address book lookup and the address assignment use case.
     */
    public static AddressBookViewModel.AddressBookViewModelFactory provideProductCategoryPresenter(ComponentFactories componentFactories,
                                                                              GetAddressBook getAddressBook,AssignAddressUseCase assignAddressUseCase) {
        return lq.g_2.e(componentFactories.provideAddressBookFactory(getAddressBook,assignAddressUseCase));
    }
}
