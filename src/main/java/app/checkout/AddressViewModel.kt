/*
 * Runs address-book operations for a checkout form and turns each outcome into single-fire
 * LiveData events. Each public operation starts an Rx call on the repository or a use case,
 * observes it on the main thread, and maps success to a DataState on one event and failure to a
 * Throwable on errorEvent. Verify failures first go through a filter that can prompt the form to
 * save anyway or show a server message. All subscriptions share one bag that is cleared in
 * onCleared, and every LiveData write runs inside viewModelScope.launch, which runs on the main
 * dispatcher.
 */
package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import address.AddAddressUseCase
import address.DeleteAddressUseCase
import address.UpdateAddressUseCase
import address.VerifyAddressUseCase

import app.address2.AddressRepository
import app.analytics.address.SaveNewAddressPage
import app.analytics.address.UpdateAddressPage
import app.analytics4.TrackingHandle
import app.checkout.state.AddressFormState
import app.checkout.state.DataState
import app.belvaren.Schedulers as SchedulerProvider
import rx.subscriptions.CompositeSubscription as SubscriptionBag

import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.UserManager
import com.evtetec.tdstoo.network.ErrorInfo
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.network.models.StoreError
import com.evtetec.tdstoo.network.models.address.AddressesResponse
import com.evtetec.tdstoo.network.models.address.DeletedAddressResponse
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.utils.GsonHelper
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.adapter.rxjava.HttpException

import java.io.IOException

class AddressViewModel(
    private val addressRepository: AddressRepository,
    private val deleteAddress: DeleteAddressUseCase,
    private val userManager: UserManager,
    private val updateAddress: UpdateAddressUseCase,
    private val createAddress: AddAddressUseCase,
    private val verifyAddress: VerifyAddressUseCase,
    private val checkoutAnalyticsManager: CheckoutAnalyticsManager
) : ViewModel() {

    /**
     * Holds every Rx subscription started here, so onCleared can unsubscribe all of them at once.
     */
    private val disposable = SubscriptionBag()

    // Live Data to communicate  loading, success and failure
    val addressesResult = SingleLiveEvent<DataState<AddressesResponse>>()
    /**
     * deleteResult and errorEvent carry no Loading state; a delete shows nothing until it succeeds
     * or fails.
     */
    val deleteResult = SingleLiveEvent<DataState<DeletedAddressResponse>>()
    val errorEvent = SingleLiveEvent<Throwable>()
    /**
     * Carries the form's states: Loading, then Reset after an update, Empty after a create,
     * ErrorState for a server message, or TriggerCreateOrUpdate after an ignorable verify error.
     */
    val actionEvent = SingleLiveEvent<DataState<AddressFormState>>()
    /**
     * Filled only by verifyAddress, never by loadAddresses, which uses addressesResult.
     */
    val saveResult = SingleLiveEvent<DataState<AddressesResponse>>()

    /**
     * Posts Loading first and then Success; a null response still yields Success with an empty
     * AddressesResponse.
     */
    fun loadAddresses() {
        postSaveIdle()
        disposable.add(
            addressRepository.loadAll()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ response ->
                    handleAddressesResponse(response)
                }, { error ->
                    postError(error)
                })
        )
    }

    fun updateAddress(address: Address, addressId: String, defaultAddress: Boolean) {
        postActionIdle()
        // The id is also written onto the caller's Address object, so the object sent carries it.
        address.addressId = addressId
        disposable.add(
            updateAddress.updateAddress(address, addressId, defaultAddress)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ response ->
                    postActionDone()
                }, { error ->
                    postError(error)
                })
        )
    }

    fun deleteAddress(address: Address) {
        disposable.add(
            deleteAddress.deleteAddress(address)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ deletedAddressResponse ->
                    postDeleteResult(deletedAddressResponse)
                }, { error ->
                    postError(error)
                })
        )
    }

    /**
     * Success sends the response to saveResult; failure is filtered by handleVerifyError instead
     * of going straight to errorEvent.
     */
    fun verifyAddress(address: Address) {
        disposable.add(
                verifyAddress.verifyAddress(address)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe({ response ->
                            postUpdatedAddresses(response as AddressesResponse?)
                        }, { error ->
                            handleVerifyError(error, address)
                        })
        )
    }

    /**
     * Create and update both post Loading first, but create ends with Empty while update ends with
     * Reset.
     */
    fun createAddress(address: Address, defaultAddress: Boolean) {
        postActionIdle()
        disposable.add(
                createAddress.addAddress(address, defaultAddress)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe({ newAddress ->
                            postCloseAction()
                        }, { error ->
                            postError(error)
                        })
        )
    }

    /**
     * A null verify response posts nothing, so saveResult keeps its last value.
     */
    private fun postUpdatedAddresses(addressesResponse: AddressesResponse?) {
        addressesResponse?.let {
            postSavedAddresses(it)
        }
    }

    /**
     * An ignorable error ends with TriggerCreateOrUpdate carrying the same address; any other
     * error goes through handleError.
     */
    private fun handleVerifyError(e: Throwable, address: Address) {
        if (NetworkErrorFactory.isAnAddressIgnorableError(e)) {
            postVerifyRequired(address)
        } else {
            handleError(e)
        }
    }

    /**
     * Only a non-null response is stored in userManager, but Success is posted either way.
     */
    private fun handleAddressesResponse(response: AddressesResponse?) {
        response?.let {
            saveAddresses(it)
        }
        viewModelScope.launch {
            addressesResult.value = DataState.Success(response ?: AddressesResponse())
        }
    }

    private fun postDeleteResult(deleteAddressResponse: DeletedAddressResponse?) {
        viewModelScope.launch {
            // A null response becomes a DeletedAddressResponse with both fields null, so observers
            // never receive null data.
            deleteResult.value = DataState.Success(deleteAddressResponse ?: DeletedAddressResponse(null, null))
        }
    }

    private fun postError(throwable: Throwable) {
        viewModelScope.launch {
            errorEvent.value = throwable
        }
    }

    /**
     * Only a 500 HttpException has its body inspected; a 404, an IOException or any other failure
     * goes straight to errorEvent.
     */
    private fun handleError(e: Throwable) {
        if (e is HttpException) {
            if (e.code() == 500) {
                try {
                    val gson = GsonHelper.getGson()
                    // The error body is read once with string(), so it is parsed exactly once
                    // here.
                    val errorBody = e.response()?.errorBody()?.string()
                    val storeError = gson.fromJson(errorBody, StoreError::class.java)

                    // Only this key with a message on a 500 is shown in the form as a message; other
                    // bodies, and exceptions while reading or parsing the body, fall through to errorEvent.
                    if ("_ERR_CMD_INVALID_PARAM" == (storeError.fault.errors[0] as ErrorInfo).errorKey &&
                        (storeError.fault.errors[0] as ErrorInfo).errorMessage != null) {
                        postErrorMessage((storeError.fault.errors[0] as ErrorInfo).errorMessage)
                        return
                    }
                } catch (exception: Exception) {
                    // Parsing errors are only printed; the exception then falls through to
                    // postError below.
                    exception.printStackTrace()
                }

            }
        }

        postError(e)
    }

    private fun saveAddresses(addressesResponse: AddressesResponse) {
        userManager.saveAddresses(addressesResponse)
    }

    /**
     * Loading goes on addressesResult, separate from the actionEvent Loading that create and
     * update use.
     */
    private fun postSaveIdle(): Job = viewModelScope.launch {
        addressesResult.value = DataState.Loading()
    }

    private fun postSavedAddresses(addressesResponse: AddressesResponse) {
        viewModelScope.launch {
            saveResult.value = DataState.Success(data = addressesResponse)
        }
    }

    /**
     * The message is bound in the let block, so the launched coroutine sees the same non-null
     * string.
     */
    private fun postErrorMessage(errorMessage: String?) {
        errorMessage?.let { message ->
            viewModelScope.launch {
                // A null message posts nothing here; handleError sends a matching error with no
                // message to errorEvent instead.
                actionEvent.value = DataState.Success(data = AddressFormState.ErrorState(message))
            }
        }
    }

    private fun postActionIdle(): Job = viewModelScope.launch {
        actionEvent.value = DataState.Loading()
    }

    private fun postActionDone(): Job = viewModelScope.launch {
        actionEvent.value = DataState.Success(data = AddressFormState.Reset)
    }

    private fun postCloseAction(): Job = viewModelScope.launch {
        actionEvent.value = DataState.Success(data = AddressFormState.Empty)
    }

    /**
     * Hands the address back to the form so it can go on to create or update.
     */
    private fun postVerifyRequired(address: Address): Job = viewModelScope.launch {
        actionEvent.value = DataState.Success(data = AddressFormState.TriggerCreateOrUpdate(address))
    }

    /**
     * Returns the handle from checkoutAnalyticsManager to the caller; no state here changes.
     */
    fun trackAddAnalytics(): TrackingHandle {
        val page = SaveNewAddressPage()
        return checkoutAnalyticsManager.track(page)
    }

    fun trackEditAnalytics(): TrackingHandle {
        val page = UpdateAddressPage()
        return checkoutAnalyticsManager.track(page)
    }

    /**
     * The bag is cleared before super.onCleared, so late results are not delivered to events of a
     * finished ViewModel.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    /**
     * Takes the same seven dependencies as the ViewModel, in the same order, and passes them
     * through unchanged.
     */
    class AddressViewModelFactory(
        private val addressRepository: AddressRepository,
        private val deleteAddress: DeleteAddressUseCase,
        private val userManager: UserManager,
        private val updateAddress: UpdateAddressUseCase,
        private val createAddress: AddAddressUseCase,
        private val verifyAddress: VerifyAddressUseCase,
        private val checkoutAnalyticsManager: CheckoutAnalyticsManager
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is not checked; the result is always an AddressViewModel cast to T, so asking
         * for any other class fails when the cast result is used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            AddressViewModel(addressRepository, deleteAddress, userManager, updateAddress, createAddress, verifyAddress, checkoutAnalyticsManager) as T
    }
}
