/*
 * Creates one address through the repository and pairs the server response with the form model the
 * caller passed in, so subscribers receive both in one AddressFormModelResponse. Unlike
 * AddAddressUseCase, createAsNew defaults to false here.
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

class CreateAddressFormUseCase @Inject constructor(
    private val addressRepository: AddressRepository,
) {
    fun createAddressWithForm(
        address: Address,
        addressFormModel: AddressFormModel,
        createAsNew: Boolean = false,
    ): Observable<AddressFormModelResponse> {
        address.prepareToCreate(createAsNew)
        val addressRequest = AddressRequest(arrayListOf(address))
        // Observable.just emits the form model once, so zip yields at most one combined result; a
        // repository error reaches the subscriber unchanged.
        return Observable.zip(
            addressRepository.createAddress(addressRequest),
            Observable.just(addressFormModel),
        ) { _addressesResponse: AddressesResponse, _addressToCreate: AddressFormModel ->
            AddressFormModelResponse(_addressesResponse, _addressToCreate)
        }
    }
}
