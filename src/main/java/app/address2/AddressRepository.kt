/*
 * Hands address work straight to two injected clients: list, create, update and delete go to the
 * address API, and verification goes to the content controller adapter. Each call's result is
 * returned unchanged, and no state is kept.
 */
package app.address2

import com.evtetec.tdstoo.network.AddressApi
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.network.models.request.AddressRequest

class AddressRepository(
    private val contentCustomControllerAdapter: ContentCustomControllerAdapter,
    private val addressApi: AddressApi,
) {

    fun loadAll() = addressApi.getAll()

    fun createAddress(request: AddressRequest) = addressApi.create(request)

    fun updateAddress(request: AddressRequest, addressId: String) =
        addressApi.updateById(request, addressId)

    /**
     * Only the address's addressId is sent to the API.
     */
    fun deleteAddress(address: Address) = addressApi.deleteById(address.addressId)

    fun verifyAddress(addressRequest: AddressRequest) =
        contentCustomControllerAdapter.verifyAddress(addressRequest)
}
