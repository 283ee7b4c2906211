/*
 * Loads every saved address by delegating straight to the repository, with no filtering or caching
 * here.
 */
package address

import com.evtetec.tdstoo.network.models.address.AddressesResponse
import app.address2.AddressRepository
import javax.inject.Inject
import rx.Observable

class GetAddressBook @Inject constructor(private val addressRepository: AddressRepository) {

    fun getAddressBook(): Observable<AddressesResponse> {
        return addressRepository.loadAll()
    }
}
