/*
 * Sends one address as an update for the given addressId, after the same prepareToCreate step used
 * when creating, and returns the repository's observable untyped.
 */
package address

import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.network.models.request.AddressRequest
import app.address2.AddressRepository
import javax.inject.Inject
import rx.Observable

class UpdateAddressUseCase @Inject constructor(
    private val addressRepository: AddressRepository,
) {
    fun updateAddress(
        address: Address,
        addressId: String,
        createAsNew: Boolean,
    ): Observable<*> {
        address.prepareToCreate(createAsNew)
        val addressRequest = AddressRequest(arrayListOf(address))
        return addressRepository.updateAddress(addressRequest, addressId)
    }
}
