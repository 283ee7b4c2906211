/*
 * Holds the LiveData and card state shared by stored-value card entry screens. Subclasses fill
 * paymentCard, encryptedCardNumber, issuer and appliedCardBalance, and this base decides whether
 * the form is complete. Each call to checkFormValidity posts its result to readyToAdd, and it is
 * reached from setCardToEdit, updateSecurityCode and readyToSave; saveCard and
 * updateSaveButtonStatus also go through readyToSave. clearDisplayCard resets the shown values and
 * replaces paymentCard with an empty one, while setCardToEdit loads an existing card instead.
 */
package com.evtetec.wdpro.paymentsui.viewmodel

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evtetec.wdpro.payments.models.CardDetails
import com.evtetec.wdpro.payments.models.StoredCardBalance
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.Event

import java.util.Locale

abstract class StoredValueEntryViewModel : ViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val readyToAdd = MutableLiveData<Boolean>()
    val cardToSave = MutableLiveData<Event<DisplayCard>>()
    var encryptedCardNumber = MutableLiveData<String?>()
    var issuer = MutableLiveData<IssuerNameEnum?>()
    var shouldLockRadios = MutableLiveData<Boolean>()
    var tokenizeError = MutableLiveData<Throwable?>()
    var appliedCardBalance = MutableLiveData<DisplayCard?>()
    var cardBalanceError = MutableLiveData<Throwable?>()
    lateinit var iconUrl: String
    protected var listening = false
    /**
     * Replaced whole by setCardToEdit and loadCardData, while subclasses change its fields in
     * place.
     */
    protected var paymentCard: CardDetails = CardDetails.CardDetailsBuilder().build()
    var errorCard: Map.Entry<String, StoredCardBalance>? = null
    /**
     * Stays "500" until a subclass failure handler overwrites it.
     */
    protected var errorCodeFromBackend: String = "500"
    var securityCodeNeeded = true
    var touched = false
    var isDuplicate = false
    var isEditMode = false
    var hostedAct: Activity? = null

    private val _saveButtonEnabled = MutableLiveData<Boolean?>()
    val saveButtonEnabled: LiveData<Boolean?> = _saveButtonEnabled

    init {
        isLoading.value = false
        readyToAdd.value = false
    }

    fun clearDisplayCard() {
        encryptedCardNumber.value = null
        issuer.value = null
        tokenizeError.value = null
        appliedCardBalance.value = null
        cardBalanceError.value = null
        // isDuplicate, touched and securityCodeNeeded keep their values through this reset.
        shouldLockRadios.value = null
        isEditMode = false
        loadCardData()
    }

    fun disableSaveButton() {
        _saveButtonEnabled.value = false
    }

    /**
     * A missing masked number becomes an empty string, and the country is always the US code.
     */
    internal fun getCardForDisplay(amount: Double): DisplayCard = DisplayCard(
        encryptedCardNumber.value ?: "",
        issuer.value,
        paymentCard,
        false,
        false,
        false,
        Locale.US.country,
        null,
        amount,
        0.0,
        touched = touched
    )

    val securityCode get() = paymentCard.securityCode

    val token get() = paymentCard.cardToken

    val paymentErrorCodeFromBackend: String get() = errorCodeFromBackend
    /**
     * JvmName keeps this function from clashing on the JVM with the getter of the property above.
     */
    @JvmName("getPaymentErrorCodeFromBackendOf")
    fun getPaymentErrorCodeFromBackend() = errorCodeFromBackend

    /**
     * Short-circuits, so without a balance card checkFormValidity is skipped and readyToAdd is not
     * posted.
     */
    fun readyToSave() = appliedCardBalance.value != null && checkFormValidity()

    fun saveCard() {
        if (readyToSave()) {
            appliedCardBalance.value?.apply {
                // Inside apply, this is the balance DisplayCard, so that card itself is wrapped in
                // the one-shot event.
                cardToSave.value = com.evtetec.wdpro.paymentsui.utils.Event(this)
            }
        }
    }

    fun setCardToEdit(displayCard: DisplayCard, displaySecCode: Boolean?) {
        isEditMode = true
        // A null flag falls back to requiring a code.
        securityCodeNeeded = displaySecCode ?: true
        appliedCardBalance.value = displayCard
        paymentCard = displayCard.details
        checkFormValidity()
    }

    fun updateSaveButtonStatus() {
        _saveButtonEnabled.value = readyToSave()
    }

    fun updateSecurityCode(securityCode: String) {
        paymentCard.securityCode = securityCode
        checkFormValidity()
    }

    private fun checkFormValidity(): Boolean {
        // For example, with securityCodeNeeded true and a blank code, the form is valid only for a
        // stored card that has a token, a balance and no duplicate.
        val formIsValid = appliedCardBalance.value != null &&
            !paymentCard.cardToken.isNullOrBlank() &&
            (!securityCodeNeeded || (!paymentCard.securityCode.isNullOrBlank() || paymentCard.isStoredCard)) && !isDuplicate
        // postValue delivers the result to observers later on the main thread, even when called
        // from another thread.
        readyToAdd.postValue(formIsValid)
        return formIsValid
    }

    private fun loadCardData() {
        paymentCard = CardDetails.CardDetailsBuilder().build()
    }
}
