/*
 * Chooses how the checkout basket is loaded. Authenticated users get their preferred address
 * assigned to the basket before review. Other users are reviewed only when a default address
 * exists. A path with no usable address emits NoAddress, which is written to the shared cache
 * state.
 */
package app.checkout2

import address.GetDefaultAddress
import address.GetPreferredAddress
import app.session.AuthenticationChecker
import checkout2.SetShippingAddress
import com.evtetec.tdstoo.domain.model.BasketState
import com.evtetec.tdstoo.network.models.request.Address
import javax.inject.Inject
import rx.Observable

class LoadCheckoutBasket @Inject constructor(
        private val isLoggedInUser: AuthenticationChecker,
        private val getDefaultAddress: GetDefaultAddress,
        private val getValidShippingAddress: GetPreferredAddress,
        private val assignAddressToBasket: SetShippingAddress,
        private val reviewBasket: ReviewBasket,
        private val saveBasketCacheState: SaveBasketCacheState) {

    /**
     * Review starts only after the address assignment emits, because it is chained with flatMap;
     * false is passed to setShippingAddress as given.
     */
    private fun assignAddressAndReview(address: Address) = assignAddressToBasket.setShippingAddress(address, false).flatMap { reviewBasket.reviewBasket() }

    /**
     * A null preferred address skips assignment entirely and goes straight to NoAddress.
     */
    private fun fetchDefaultAddressBasket() = getValidShippingAddress.getPreferredAddress().flatMap { address -> if (address != null) assignAddressAndReview(address) else noAddressState() }

    private fun loadBasketOrNoAddress() = if (hasDefaultAddress()) reviewBasket.reviewBasket() else noAddressState()

    private fun hasDefaultAddress(): Boolean = getDefaultAddress.getDefaultAddress() != null

    /**
     * The cache write happens inside map, so it runs when NoAddress is emitted and not when the
     * Observable is built; the same state is passed on.
     */
    private fun noAddressState() = Observable.just(BasketState.NoAddress).map { address -> saveBasketCacheState.saveBasketCacheState(address) }

    fun loadCheckoutBasket() = if (isLoggedInUser.isUserAuthenticated()) fetchDefaultAddressBasket() else loadBasketOrNoAddress()

}
