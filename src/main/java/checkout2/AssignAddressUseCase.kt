/*
 * Sets the given address as the basket's shipping address through SetShippingAddress, always
 * passing false as its second argument, and returns that call's basket observable.
 */
package checkout2

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.request.Address
import javax.inject.Inject
import rx.Observable

class AssignAddressUseCase @Inject constructor(
    private val setShippingAddress: SetShippingAddress) {

    fun assignAddress(address: Address): Observable<OcapiBasket> =
        setShippingAddress.setShippingAddress(address, false)
}
