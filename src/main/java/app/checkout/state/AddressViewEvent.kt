package app.checkout.state

import com.evtetec.tdstoo.network.models.address.AddressFormModel
import com.evtetec.tdstoo.network.models.request.Address

/**
 * What the address view model tells its view: saving, a failure, the form to show, or the
 * address that came back verified.
 */
sealed class AddressViewEvent {
    data class Error(val throwable: Throwable) : AddressViewEvent()
    data class Saving(val isSaving: Boolean) : AddressViewEvent()
    data class FormSuccess(val model: AddressFormModel) : AddressViewEvent()
    data class FormModel(val model: AddressFormModel) : AddressViewEvent()
    data class ValidatedAddress(val address: Address) : AddressViewEvent()
}
