/*
 * Drives the submission of a shipping address. The form is stored, US addresses are first checked
 * by the verification use case, and the address is then either assigned to the basket directly or
 * created in the user profile and then assigned. Outcomes reach the view as one-shot
 * AddressViewEvent values on events, while addressFormState and addressRecommendationState hold
 * the last submitted form and the chosen recommendation. addressVerified, verifiedForCurrentSubmit
 * and corrected are shared by the verification, save and suggestion paths, and submitAddressForm
 * clears the flags before each attempt. The suggestion and match-level methods read
 * addressVerified, so a verification response must have arrived before they are called.
 */
package app.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import address.CreateAddressFormUseCase
import address.VerifyAddressFormUseCase
import app.address.mapper.AddressRecommendationMapper
import app.address.AddressMatcher
import app.args.RecommendedAddress
import app.checkout.analytics.BasketViewTracker
import app.checkout.state.AddressViewEvent
import app.belvaren.Schedulers
import app.session.AuthenticationChecker
import rx.subscriptions.CompositeSubscription
import checkout.addressflow.AddressVerificationData
import checkout.addressflow.AddressVerifierImpl
import checkout.addressflow.MatchLevelMessageMapper
import checkout2.AssignAddressUseCase
import com.evtetec.tdstoo.domain.model.IAddress
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.network.models.address.AddressFormModel
import com.evtetec.tdstoo.network.models.address.AddressFormModelResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Minimal ViewModel backing the address capture/validation flow.
 *
 * The ViewModel focuses on three responsibilities:
 * 1. Preserve transient UI state such as form data and validation metadata.
 * 2. Orchestrate domain use cases for verification, creation, and shipping assignment.
 * 3. Forward validation results and form updates to the View layer via [AddressViewEvent].
 */
class ShippingAddressViewModel(
        private val saveShippingAddress: AssignAddressUseCase,
        private val analyticsSaveAddressUseCase: BasketViewTracker,

        private val isLoggedInUser: AuthenticationChecker,

        private val verifyAddressWithAddressFormModel: VerifyAddressFormUseCase,
        private val createAddressWithAddressFormModel: CreateAddressFormUseCase) : ViewModel() {

    /**
     * Single event stream for the view; findMatchLevel also reads its latest value to pick the
     * match level.
     */
    private val events = SingleLiveEvent<AddressViewEvent>()


    //form
    private val addressFormState = MutableLiveData<AddressFormModel?>()

    //recommendation
    private lateinit var addressVerified: Address
    /**
     * Set by skipVerification and cleared on each submit; while true, isVerificationSkipped
     * returns false, so the entered address is saved instead of the auto-corrected one.
     */
    private var corrected: Boolean = false
    /**
     * True once addressVerified holds the verification result of the current submit.
     */
    private var verifiedForCurrentSubmit: Boolean = false
    /**
     * Holds the recommendation given to setRecommendation; it is reset to null on each submit and
     * read by getRecommendedFormModel and isRecommendationTitle.
     */
    private val addressRecommendationState = MutableLiveData<RecommendedAddress?>()

    private val disposables = CompositeSubscription()


    /**
     * Emits the form built from the shipping address of the updated basket.
     */
    private fun applyBasketShipping(basket: OcapiBasket, model: AddressFormModel) {
        // Only the shipping address is taken from the returned basket; the save-profile flag is
        // carried over from the submitted model.
        emitFormSuccess(AddressFormModel(basket.shippingAddress, model.isCheckedSaveUserProfile))
    }


    fun getEventsLiveData(): SingleLiveEvent<AddressViewEvent> = events

    //form
    private fun setFormModel(model: AddressFormModel) {
        addressFormState.value = model
    }


    /**
     * Defaults to false when no form has been stored yet.
     */
    private fun isSaveUserProfileChecked(): Boolean =
            addressFormState.value?.isCheckedSaveUserProfile ?: false

    private fun getValidatedAddress(): Address = requireVerifiedAddress().address

    /**
     * Reads the lateinit addressVerified, so calling this before any verification response throws
     * UninitializedPropertyAccessException.
     */
    private fun requireVerifiedAddress(): AddressViewEvent.ValidatedAddress {
        return AddressViewEvent.ValidatedAddress(addressVerified)
    }

    //recommendation
    private fun getCurrentAddress(): IAddress? = addressFormState.value?.address

    private fun getRecommendedAddress(): IAddress? = addressRecommendationState.value?.address

    fun getRecommendationLiveData(): MutableLiveData<RecommendedAddress?> =
            addressRecommendationState

    /**
     * The country is compared exactly: "US" goes through verification, while "us" or "CA" go
     * straight to saveAddress.
     */
    fun submitAddressForm(addressFormModel: AddressFormModel) {
        beginSave(addressFormModel)
        if ("US" == addressFormModel.address.country) verifyAddressUs(addressFormModel) else
            saveAddress(addressFormModel)
    }

    /**
     * The form is stored first so later reads such as isSaveUserProfileChecked see this submit,
     * and the flags are cleared so a previous verification cannot affect this one.
     */
    private fun beginSave(model: AddressFormModel) {
        setFormModel(model)
        resetRecommendation()
        emitSaving(true)
    }

    private fun resetRecommendation() {
        corrected = false
        verifiedForCurrentSubmit = false
        addressRecommendationState.value = null
    }

    /**
     * Saves the provided address model immediately, bypassing validation.
     */
    private fun saveAddress(model: AddressFormModel) {
        // A profile address is created only when the box is checked and the user is authenticated;
        // a guest with the box checked gets only the basket assignment.
        val shouldCreate = model.isCheckedSaveUserProfile && isUserLoggedIn()
        analyticsSaveAddressUseCase.trackBasketView()
        if (shouldCreate) createAddress(model) else saveShippingAddress(model)
    }


    fun setRecommendation(addressRecommendation: RecommendedAddress) {
        addressRecommendationState.value = addressRecommendation
    }

    /**
     * Validates an address.
     */
    private fun verifyAddressUs(model: AddressFormModel) {
        // Success goes to handleVerifiedAddress; failure goes to handleSaveError, which still
        // saves when the error counts as ignorable.
        val subscription = verifyAddressWithAddressFormModel.verifyAddressForm(model)
                .compose(Schedulers.applySchedulers())
                .subscribe({ response ->
                    this.handleVerifiedAddress(response)
                },
                        { throwable ->
                            handleSaveError(model, throwable)
                        })

        disposables.add(subscription)
    }

    private fun handleVerifiedAddress(response: AddressFormModelResponse?) {
        response?.let {
            addressVerified = it.addressesResponse.defaultAddress!!
            // Storing the result and setting the flag before validation lets the save path that
            // follows pick it up through isVerificationSkipped.
            verifiedForCurrentSubmit = true
            handleAddressValidation(addressVerified, it.addressFormModel)
        }
    }


    /**
     * Assigns the address to the basket's shipping and emits the resulting form.
     */
    private fun saveShippingAddress(
            model: AddressFormModel) {

        // Uses the verified, auto-corrected address when isVerificationSkipped allows it,
        // otherwise the entered address, which the cast requires to be an Address.
        val address = if (isVerificationSkipped()) addressVerified
        else model.address as Address

        // On success the basket's shipping address is emitted as FormSuccess; any failure goes to
        // handleError.
        val subscription = saveShippingAddress.assignAddress(address)
                .compose(Schedulers.applySchedulers())
                .subscribe(
                        { basket: OcapiBasket -> applyBasketShipping(basket, model) },
                        { throwable: Throwable -> handleError(throwable) }
                )
        disposables.add(subscription)
    }


    /**
     * Creates an address within the user profile when the "save profile" checkbox is selected.
     */
    private fun createAddress(model: AddressFormModel) {

        val address = if (isVerificationSkipped()) addressVerified
        else model.address as Address

        val subscription = createAddressWithAddressFormModel.createAddressWithForm(address, model)
                .compose(Schedulers.applySchedulers())
                .subscribe({ addressFormModelResponse: AddressFormModelResponse? ->
                    onAddressCreated(addressFormModelResponse)
                }, { throwable: Throwable -> handleError(throwable) })
        disposables.add(subscription)
    }

    /**
     * The default address from the creation response is then assigned to the basket, so this path
     * ends in the same FormSuccess as a direct save; saveShippingAddress checks
     * isVerificationSkipped again, so the verified address can still take precedence.
     */
    private fun onAddressCreated(response: AddressFormModelResponse?) {
        response?.let {
            val address: Address = it.addressesResponse.defaultAddress!!
            saveShippingAddress(AddressFormModel(
                    address,
                    it.addressFormModel.isCheckedSaveUserProfile
            ))
        }
    }

    /**
     * For example, an auto-corrected result from this submit with corrected false gives true;
     * after skipVerification it gives false, and a non-US submit gives false because
     * verifiedForCurrentSubmit stays false.
     */
    private fun isVerificationSkipped(): Boolean {
        if (::addressVerified.isInitialized && verifiedForCurrentSubmit) {
            if (addressVerified.isValidationServiceAutoCorrected && !corrected) {
                return true
            }
        }
        return false
    }

    private fun emitError(throwable: Throwable) {
        events.setValue(AddressViewEvent.Error(throwable))

    }

    fun isUserLoggedIn(): Boolean = isLoggedInUser.isUserAuthenticated()


    //Events

    private fun emitSaving(isSaving: Boolean) {
        events.setValue(AddressViewEvent.Saving(isSaving))
    }

    private fun emitFormSuccess(model: AddressFormModel) {
        events.setValue(AddressViewEvent.FormSuccess(model))
    }


    private fun emitValidatedAddress(address: Address) {
        events.setValue(AddressViewEvent.ValidatedAddress(address))
    }

    /**
     * Compares the entered address with the verified response and decides whether to
     * proceed with saving or to require correction.
     */
    private fun handleAddressValidation(
            address: Address,
            model: AddressFormModel) {
        val entered = model.address
        // Saves straight away when the entered address is unchanged and the level is exactly
        // MATCH, or when it is an auto-corrected exact match; any other result emits
        // ValidatedAddress so the user can choose.
        val sameAddress = this.isAddressEqual(entered, address) && this.isExactMatch(address)

        // This local shadows the corrected field and leaves it unchanged.
        val corrected = this.isAutoCorrectedMatch(entered, address)

        if (sameAddress || corrected)
            saveAddress(model)
        else {
            emitValidatedAddress(address)
        }
    }

    private fun handleSaveError(model: AddressFormModel, throwable: Throwable) {
        // Ignorable verification errors fall back to saving the address unverified; any other
        // error is reported.
        if (NetworkErrorFactory.isAnAddressIgnorableError(throwable)) {
            saveAddress(model)
        } else {
            handleError(throwable)
        }
    }


    /**
     * True when the verified address is null or AddressMatcher reports no change; the entered
     * address is cast to Address, so another IAddress type throws.
     */
    private fun isAddressEqual(address: IAddress?, isAddressEqual: Address?): Boolean {
        val entered = address as Address
        return !(isAddressEqual?.let { AddressMatcher.isAddressChanged(entered, it) } ?: false)
    }

    /**
     * For example, a 31-character address1 or a 26-character city fails the check, since the
     * limits are 30 and 25.
     */
    private fun isAddressWithinLimits(address: IAddress): Boolean =
            address.address1.length <= ADDRESS_SMART_HIERARCHY_MAX_COLUMN_LENGTH &&
                    address.address2.length <= ADDRESS_SMART_HIERARCHY_MAX_COLUMN_LENGTH &&
                    address.city.length <= ADDRESS_SMART_HIERARCHY_MAX_COLUMN_LENGTH_CITY


    /**
     * Maps the verified address to suggestions, applies [behavior] and keeps the
     * suggestions within the length limits; empty when [behavior] returns null.
     */

    fun getAddressSuggestions(behavior: (List<RecommendedAddress>) -> List<RecommendedAddress>?)
            : List<RecommendedAddress> {

        // Suggestions come from the verified address, so this needs a prior verification response.
        val list = AddressRecommendationMapper()
                .mapRecommendations(getValidatedAddress())

        val filtered = behavior(list) ?: return ArrayList()

        return filterValidAddresses(filtered)
    }


    fun getFormModel(): AddressFormModel? = addressFormState.value

    fun getRecommendedFormModel(): AddressFormModel? {
        return getRecommendedAddress()?.let {
            AddressFormModel(it, isSaveUserProfileChecked())
        }
    }

    private fun filterValidAddresses(list: List<RecommendedAddress>): List<RecommendedAddress> =
            list.filter { entry ->
                entry.address != null && isAddressWithinLimits(entry.address)
            }


    /**
     * FormSuccess yields its form address through a cast, ValidatedAddress its address, and any
     * other event, including null, an Address built from null.
     */
    fun toAddress(event: AddressViewEvent?): Address = when (event) {
        is AddressViewEvent.FormSuccess -> event.model.address as Address
        is AddressViewEvent.ValidatedAddress -> event.address
        else -> Address(null)

    }

    /**
     * Resolves the recommendations for [addressTitle] against the verified and the entered address.
     */
    fun getRecommendations(addressTitle: AddressTitle, recommendedAddresses: List<RecommendedAddress>?)
            : List<RecommendedAddress> = buildValidationResult(recommendedAddresses, addressTitle)


    private fun buildValidationResult(
            list: List<RecommendedAddress>?,
            addressTitle: AddressTitle

    ): List<RecommendedAddress> {
        val data = AddressVerificationData(
                findMatchLevel(), addressTitle,
                getValidatedAddress(),
                getCurrentAddress(),
                list
        )

        // A null result from the verifier becomes an empty list.
        return AddressVerifierImpl().resolve(data).orEmpty()
    }

    private fun findMatchLevel(): String {
        // Prefers the address in the latest ValidatedAddress event; for any other latest event it
        // falls back to addressVerified.
        val matchLevel = when (val event = events.value) {
            is AddressViewEvent.ValidatedAddress -> event.address.validationServiceMatchLevel
            else -> requireVerifiedAddress().address.validationServiceMatchLevel
        }
        return matchLevel
    }


    /**
     * A null address or level compares as an empty string, so only the exact string "MATCH"
     * counts.
     */
    private fun isExactMatch(address: Address?) =
            (address?.validationServiceMatchLevel ?: "") == "MATCH"

    /**
     * False whenever no recommendation is set, since the title parameter is non-null.
     */
    fun isRecommendationTitle(title: String): Boolean =
            addressRecommendationState.value?.title == title

    private fun isAutoCorrectedMatch(address: IAddress?, address1: Address?): Boolean =
            this.isAddressEqual(address, address1)
                    && address1?.isValidationServiceAutoCorrected == true
                    && isExactMatch(address1)

    /**
     * The error is always emitted, but logged only when it has a message.
     */
    private fun handleError(throwable: Throwable) {
        emitError(throwable)
        throwable.message?.let {
            LogInstrumentation.e("AddressViewModel", it)
        }
    }

    /**
     * Resolves a title resource id from the match level string; getMatchLevelRank resolves the
     * subtitle id the same way.
     */
    fun getMatchLevelScore(address: Address): Int = MatchLevelMessageMapper()
            .getTitleResId(address.validationServiceMatchLevel)


    fun getMatchLevelRank(address: Address): Int = MatchLevelMessageMapper()
            .getSubtitleResId(address.validationServiceMatchLevel)


    fun postCurrentFormModel() {
        // Uses postValue, so it may be called off the main thread; nothing is sent when no form is
        // stored.
        getFormModel()?.let { events.postValue(AddressViewEvent.FormModel(it)) }

    }

    fun submitWithoutSaving(addressFormModel: AddressFormModel) {
        // Clears the saving indicator, then mutates the given model with the stored save-profile
        // flag and saves without verification or a flag reset, so the last verification result
        // still applies.
        emitSaving(false)
        addressFormModel.isCheckedSaveUserProfile = isSaveUserProfileChecked()
        saveAddress(addressFormModel)

    }

    /**
     * Makes later saves use the entered address instead of an auto-corrected verified one, until
     * the next submit clears the flag.
     */
    fun skipVerification() {
        corrected = true
    }


    override fun onCleared() {
        // Unsubscribes pending verification, creation and assignment requests so their callbacks
        // no longer emit events.
        disposables.unsubscribe()
        super.onCleared()
    }


    companion object {
        const val DEFAULT_LIMIT = 8
        private const val ADDRESS_SMART_HIERARCHY_MAX_COLUMN_LENGTH = 30
        private const val ADDRESS_SMART_HIERARCHY_MAX_COLUMN_LENGTH_CITY = 25
    }

    /**
     * Holds the five dependencies and passes them in the same order to the constructor.
     */
    class Factory(private val saveShippingAddress: AssignAddressUseCase,
                  private val analyticsSaveAddressUseCase: BasketViewTracker,

                  private val isLoggedInUser: AuthenticationChecker,

                  private val verifyAddressWithAddressFormModel: VerifyAddressFormUseCase,
                  private val createAddressWithAddressFormModel: CreateAddressFormUseCase)
        : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored. This always builds ShippingAddressViewModel and relies on the caller
         * asking for that type.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ShippingAddressViewModel(
                    saveShippingAddress,
                    analyticsSaveAddressUseCase,

                    isLoggedInUser,

                    verifyAddressWithAddressFormModel,
                    createAddressWithAddressFormModel
            ) as T
        }
    }


}
