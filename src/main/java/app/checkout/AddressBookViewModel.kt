/*
 * Loads the user's address book and assigns a chosen address to the basket, reporting every stage
 * through one LiveData of AddressBookState. observeAddressBook posts a full-screen Loading state,
 * starts the load and returns the LiveData. saveSelectedAddress posts a Loading state that keeps
 * content visible, then sends addressBookSelected to the assign use case. Both streams deliver on
 * the main thread into the shared state, and onCleared drops any pending callbacks.
 */
package app.checkout

import address.GetAddressBook
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.state.AddressBookState
import app.belvaren.Schedulers
import checkout2.AssignAddressUseCase
import com.evtetec.tdstoo.domain.model.IAddress
import com.evtetec.tdstoo.network.models.address.AddressesResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.request.Address
import rx.subscriptions.CompositeSubscription

class AddressBookViewModel(
    private val getAddressBook: GetAddressBook,
    private val saveShippingAddress: AssignAddressUseCase
) : ViewModel() {

    /**
     * Holds both the load and the assign subscriptions so that onCleared can cancel whichever is
     * still running.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Every write uses value rather than postValue, so each stream must deliver on the main
     * thread, which is why both use Schedulers.mainThread().
     */
    private val result = MutableLiveData<AddressBookState>()

    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }

    private fun saveAddress(address: Address) {
        subscriptions.add(
            saveShippingAddress.assignAddress(address)
                .observeOn(Schedulers.mainThread())
                .subscribe(this::notifyAddressBookAssignedToBasket, this::postError)
        )
    }

    private fun notifyAddressBookAssignedToBasket(basket: OcapiBasket) {
        result.value = AddressBookState.BasketAssigned(basket)
    }

    private fun notifyAddressBookData(response: AddressesResponse) {
        result.value = AddressBookState.AddressBookData(response)
    }

    private fun postError(e: Throwable) {
        result.value = AddressBookState.GlobalError(e)
    }

    private fun postLoading(hideContent: Boolean) {
        result.value = AddressBookState.Loading(hideContent)
    }

    /** Currently selected address. */
    lateinit var addressBookSelected: IAddress

    /**
     * Each call starts another load but returns the same LiveData instance.
     */
    fun observeAddressBook(): MutableLiveData<AddressBookState> {
        postLoading(true)
        loadAddressBook()
        return result
    }

    // -- DataLoading

    private fun loadAddressBook() {
        subscriptions.add(
            getAddressBook.getAddressBook()
                .observeOn(Schedulers.mainThread())
                .subscribe(this::notifyAddressBookData, this::postError)
        )
    }

    fun saveSelectedAddress() {
        postLoading(false)
        // addressBookSelected must be set before this call, and it must hold an Address for the
        // cast to succeed.
        saveAddress(addressBookSelected as Address)
    }

    class AddressBookViewModelFactory(
        private val getAddressBook: GetAddressBook,
        private val saveShippingAddress: AssignAddressUseCase
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory returns an AddressBookViewModel for any
            // requested class.
            return AddressBookViewModel(getAddressBook, saveShippingAddress) as T
        }
    }
}
