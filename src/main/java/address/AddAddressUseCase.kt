/*
 * Prepares one address, wraps it as the only entry of a request, and returns the repository's
 * create observable untyped.
 */
package address

import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.network.models.request.AddressRequest
import app.address2.AddressRepository
import javax.inject.Inject
import rx.Observable

class AddAddressUseCase @Inject constructor(
    private val addressRepository: AddressRepository,
) {
    fun addAddress(
        address: Address,
        createAsNew: Boolean,
    ): Observable<*> {
        // Runs on the same object that is then wrapped, so any change it makes reaches the
        // request.
        address.prepareToCreate(createAsNew)
        val addressRequest = AddressRequest(arrayListOf(address))
        return addressRepository.createAddress(addressRequest)
    }
}
