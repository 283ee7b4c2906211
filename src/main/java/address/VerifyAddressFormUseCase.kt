/*
 * Verifies the address held by a form model and emits the verification response paired with that
 * same form model, so the caller can match the result back to its form.
 */
package address

import com.evtetec.tdstoo.network.models.address.AddressFormModel
import com.evtetec.tdstoo.network.models.address.AddressFormModelResponse
import com.evtetec.tdstoo.network.models.address.AddressesResponse
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.network.models.request.AddressRequest
import app.address2.AddressRepository
import javax.inject.Inject
import rx.Observable

class VerifyAddressFormUseCase @Inject constructor(
    private val addressRepository: AddressRepository,
) {
    fun verifyAddressForm(addressFormModel: AddressFormModel): Observable<AddressFormModelResponse> {
        // The cast throws ClassCastException if the form holds another type; it makes no copy, so
        // cleanForVerify runs on the form's own address.
        val addressToVerify = addressFormModel.address as Address
        addressToVerify.cleanForVerify()
        val addressRequest = AddressRequest(arrayListOf(addressToVerify))
        // Just emits once, so zip produces at most one paired result.
        return Observable.zip(
            addressRepository.verifyAddress(addressRequest),
            Observable.just(addressFormModel),
        ) { _addressesResponse: AddressesResponse, _addressToVerify: AddressFormModel ->
            AddressFormModelResponse(_addressesResponse, _addressToVerify)
        }
    }
}
