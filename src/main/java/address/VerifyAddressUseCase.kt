/*
 * Runs cleanForVerify on the address, wraps it alone in a request, and returns the repository's
 * verify observable without pairing it with any input.
 */
package address

import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.network.models.request.AddressRequest
import app.address2.AddressRepository
import javax.inject.Inject
import rx.Observable

class VerifyAddressUseCase @Inject constructor(
    private val addressRepository: AddressRepository,
) {
    fun verifyAddress(address: Address): Observable<*> {
        address.cleanForVerify()
        val addressRequest = AddressRequest(arrayListOf(address))
        return addressRepository.verifyAddress(addressRequest)
    }
}
