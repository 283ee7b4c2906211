/*
 * Backs the shipping-method step with separate LiveData for the method list, the address-book
 * check, the express-checkout shipping state and the current selection. Fetching methods and
 * checking for saved addresses each start an Rx subscription on the shared schedulers and post a
 * loading, success or error state. Selection is tracked twice: selectShippingMethod sets both the
 * original and the current value, setSelectedShippingMethod changes only the current one, and
 * confirmShippingMethod saves only when the two ids differ. Basket changes are pushed in from
 * outside through onBasketStateChanged. All subscriptions share one bag that onCleared
 * unsubscribes.
 */
package app.checkout

import address.HasSavedAddresses
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.analytics.ShippingMethodTracker
import app.checkout.state.DataState
import app.checkout.state.ShippingMethodsState
import app.checkout.state.ShippingState
import app.belvaren.Schedulers as RxScheduling
import checkout.ExpressShippingMapper
import checkout.ShippingMethodsMapper
import checkout2.AssignShippingMethod
import checkout2.GetAllShippingMethods
import com.evtetec.tdstoo.domain.model.BasketState
import com.evtetec.tdstoo.domain.model.IAddress
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.OcapiShippingMethodsResponse
import com.evtetec.tdstoo.ui.models.ExpressCheckoutData
import com.evtetec.tdstoo.ui.models.UserProfile
import rx.subscriptions.CompositeSubscription as SubscriptionBag

class ShippingMethodsViewModel(
    private val getAllShippingMethods: GetAllShippingMethods,
    private val saveShippingMethod: AssignShippingMethod,
    private val userLoggedInHasAddressBook: HasSavedAddresses,
    private val userProfile: UserProfile,
    private val analyticsSaveNewDelivery: ShippingMethodTracker) : ViewModel() {

    private val subscriptions = SubscriptionBag()
    private val shippingState = MutableLiveData<ShippingState>(ShippingState.Idle)
    /**
     * Holds the user's current choice, which setSelectedShippingMethod can move away from
     * originalShippingMethod.
     */
    private val selectedShippingMethod = MutableLiveData<app.checkout.ShippingMethod?>()
    /**
     * Holds the baseline that confirmShippingMethod compares against; only selectShippingMethod
     * writes it.
     */
    private val originalShippingMethod = MutableLiveData<app.checkout.ShippingMethod?>()
    private val shippingMethodsState = MutableLiveData<ShippingMethodsState>(ShippingMethodsState.Loading())
    private val shippingAddress = MutableLiveData<IAddress.Order?>()
    private val addressBookState = MutableLiveData<DataState<*>>(DataState.Loading())

    /**
     * Each call starts a new fetch and adds another subscription; the list stays content-hidden
     * until the mapped response or a GlobalError replaces it.
     */
    fun getShippingMethodsState(): LiveData<ShippingMethodsState> {
        loadShippingMethods()
        return shippingMethodsState
    }

    /**
     * Posts a loading state that keeps content visible, then Success carrying the saved-address
     * boolean or Error; each call adds a new subscription.
     */
    fun observeAddressBook(): MutableLiveData<DataState<*>> {
        setAddressBookLoading(false)
        subscribeToAddressBook()
        return addressBookState
    }

    private fun setShippingMethodsIdle() {
        shippingMethodsState.value = ShippingMethodsState.Idle
    }

    private fun setShippingMethodsLoading(hideContent : Boolean) {
        shippingMethodsState.value = ShippingMethodsState.Loading(hideContent)
    }

    private fun notifyShippingMethodsState(ocapiShippingMethods: OcapiShippingMethodsResponse) {
        shippingMethodsState.value = ShippingMethodsMapper().toShippingMethods(ocapiShippingMethods)
    }

    fun setShippingAddress(address: IAddress.Order) {
        shippingAddress.value = address
    }

    fun getShippingAddress(): IAddress.Order? {
        return shippingAddress.value
    }

    /**
     * Sets the baseline and the current choice together, so an immediate confirm finds equal ids
     * and saves nothing.
     */
    fun selectShippingMethod(shippingMethod: app.checkout.ShippingMethod?) {
        originalShippingMethod.value = shippingMethod
        selectedShippingMethod.value = shippingMethod
    }

    fun setSelectedShippingMethod(shippingMethod: app.checkout.ShippingMethod) {
        selectedShippingMethod.value = shippingMethod
    }

    // Flags each method by whether it matches the current selection.
    fun markSelectedShippingMethods(shippingMethods : List<app.checkout.ShippingMethod>) : List<app.checkout.ShippingMethod> {
        // With no selection, currentlySelected is null, so every method is unselected unless its
        // own getId is null. The apply block changes and returns the same objects it receives, so
        // the caller's list items are flagged too.
        val currentlySelected = selectedShippingMethod.value?.getId()
        return shippingMethods.map { shippingMethod ->
            shippingMethod.apply {
                setSelected(currentlySelected == shippingMethod.getId())
            }
        }
    }

    // Saves only when the selection differs from the one first shown.
    fun confirmShippingMethod() {
        // Example: original "std", selected "exp" means "exp" is tracked and saved; both "std"
        // means Idle with no network call. Both null also count as equal.
        if (originalShippingMethod.value?.getId() != selectedShippingMethod.value?.getId()) {
            // Reached only when the ids differ; a null current id is passed on as an empty string.
            val id = selectedShippingMethod.value?.getId() ?: ""
            analyticsSaveNewDelivery.trackShippingMethod(id)
            submitShippingMethod(id)
        } else {
            setShippingMethodsIdle()
        }
    }

    private fun subscribeToAddressBook() {
        subscriptions.add(userLoggedInHasAddressBook.hasSavedAddresses()
            .compose(RxScheduling.applySchedulers())
            .subscribe({ hasAddressBook -> notifyHasAddressBookData(hasAddressBook) }, { setAddressBookError(it) })
        )
    }

    private fun notifyHasAddressBookData(hasAddressBook : Boolean) {
        addressBookState.value = DataState.Success(hasAddressBook)
    }

    private fun setAddressBookLoading(hideContent: Boolean) {
        addressBookState.value = DataState.Loading(hideContent)
    }

    /**
     * The content-hiding loading state is posted before subscribing, so observers see it before
     * the mapped list or error.
     */
    private fun loadShippingMethods() {
        setShippingMethodsLoading(true)
        subscriptions.add(
                getAllShippingMethods.getShippingMethods()
                        .compose(RxScheduling.applySchedulers())
                        .subscribe({ ocapiShippingMethods ->
                            notifyShippingMethodsState(ocapiShippingMethods)
                        }, { setShippingMethodsError(it) }
                        ))
    }

    /**
     * Loading keeps content visible during the save. Success posts Idle and failure posts
     * GlobalError to the same LiveData as the method list.
     */
    private fun submitShippingMethod(shippingMethodMethodId: String) {
        setShippingMethodsLoading(false)
        subscriptions.add(
                saveShippingMethod.assignShippingMethod(shippingMethodMethodId)
                        .compose(RxScheduling.applySchedulers())
                        .subscribe({ setShippingMethodsIdle() }, { setShippingMethodsError(it) }))
    }

    private fun setAddressBookError(error: Throwable) {
        addressBookState.value = DataState.Error(error)
    }

    override fun onCleared() {
        subscriptions.unsubscribe()
        super.onCleared()
    }

    /**
     * Combines the basket and paymentRequired flag from the success state with the profile given
     * at construction.
     */
    private fun setExpressCheckoutSuccess(success: BasketState.Success) {
        shippingState.value = ExpressShippingMapper().toExpressShipping(
            ExpressCheckoutData(success.basket, userProfile, success.paymentRequired)
        )
    }

    /**
     * Read-only view of the express shipping state, which onBasketStateChanged writes.
     */
    val expressCheckoutState: LiveData<ShippingState>
        get() = shippingState

    /**
     * Only the three listed cases change the state; for any other BasketState,
     * expressCheckoutState keeps its last value.
     */
    fun onBasketStateChanged(basketCacheState: BasketState) {
        when (basketCacheState) {
            is BasketState.Success -> setExpressCheckoutSuccess(basketCacheState)
            is BasketState.ErrorProductShippingRestriction -> setProductRestriction(
                basketCacheState.basket.shippingAddress
            )
            is BasketState.ErrorInternationalShippingRestriction -> setInternationalRestriction(
                basketCacheState.basket.shippingAddress
            )
            else -> {
            }
        }
    }

    private fun setInternationalRestriction(
        address: com.evtetec.tdstoo.network.models.request.Address
    ) {
        shippingState.value = ShippingState.ErrorInternationalShippingRestriction(
            address
        )
    }

    private fun setProductRestriction(
        address: com.evtetec.tdstoo.network.models.request.Address
    ) {
        shippingState.value = ShippingState.ErrorProductShippingRestriction(
            address
        )
    }

    private fun setShippingMethodsError(throwable: Throwable) {
        shippingMethodsState.value = ShippingMethodsState.GlobalError(throwable)
    }

    class ShippingMethodsViewModelFactory(private val getAllShippingMethods: GetAllShippingMethods,
                                          private val saveShippingMethod: AssignShippingMethod,
                                          private val userLoggedInHasAddressBook: HasSavedAddresses,
                                          private val userProfile: UserProfile,
                                          private val analyticsSaveNewDelivery: ShippingMethodTracker) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model with the five injected
            // collaborators.
            return ShippingMethodsViewModel(
                getAllShippingMethods,
                saveShippingMethod,
                userLoggedInHasAddressBook,
                userProfile,
                analyticsSaveNewDelivery) as T
        }
    }
}
