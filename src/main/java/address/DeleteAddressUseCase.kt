/*
 * Deletes an address through the repository and emits the response together with the address that
 * was passed in, so callers know which entry was removed.
 */
package address

import com.evtetec.tdstoo.network.models.address.DeletedAddressResponse
import com.evtetec.tdstoo.network.models.address.AddressesResponse
import com.evtetec.tdstoo.network.models.request.Address
import app.address2.AddressRepository
import javax.inject.Inject
import rx.Observable

class DeleteAddressUseCase @Inject constructor(
    private val addressRepository: AddressRepository,
) {

    fun deleteAddress(address: Address): Observable<DeletedAddressResponse> {
        // Zipping with a single-item just pairs only the first repository emission; later ones are
        // dropped.
        return Observable.zip(
            addressRepository.deleteAddress(address),
            Observable.just(address),
        ) { _addressesResponse: AddressesResponse, _deletedAddress: Address ->
            DeletedAddressResponse(_addressesResponse, _deletedAddress)
        }
    }
}
