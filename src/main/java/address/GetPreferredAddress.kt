package address

import com.evtetec.tdstoo.network.models.address.AddressesResponse
import com.evtetec.tdstoo.network.models.request.Address
import app.address2.AddressRepository
import javax.inject.Inject
import rx.Observable

/**
 * Returns the default address when one is known.
 * Otherwise loads the address book, keeps only US and CA addresses,
 * and picks the one flagged with "isDefault".
 * If no address is flagged, uses the 1st address in the list.
 */
class GetPreferredAddress @Inject constructor(
    private val getDefaultAddress: GetDefaultAddress,
    private val addressRepository: AddressRepository,
) {

    fun getPreferredAddress(): Observable<Address?> {
        val cachedAddress = getDefaultAddress.getDefaultAddress()
        // A known default short-circuits, so the address book is only loaded when none is found.
        return if (cachedAddress != null) {
            Observable.just(cachedAddress)
        } else {
            addressRepository.loadAll().map { addressesResponse ->
                selectAddress(addressesResponse)
            }
        }
    }

    private fun selectAddress(response: AddressesResponse): Address? {
        val addresses =
            response.addresses.filter { address -> isSupportedCountry(address) }
        // The country match is exact and case-sensitive. Yields null when the book is empty or
        // holds no US or CA address.
        return addresses.firstOrNull { address -> address.isDefault } ?: addresses.firstOrNull()
    }

    private fun isSupportedCountry(address: Address): Boolean {
        return address.country == "US" || address.country == "CA"
    }
}
