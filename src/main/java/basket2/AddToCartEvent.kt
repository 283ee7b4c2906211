/*
 * Builds the analytics payload for adding a product to the bag. getHeaders starts from the map
 * AnalyticsUtils builds for the basket's last item. It then overwrites or adds product, price and
 * user fields. getBestPrice chooses the revenue value.
 */
package basket2

import analytics.AnalyticsUtils
import app.analytics.event.ErrorResponse
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class AddToCartEvent(
    private val basket: OcapiBasket?,
    private val product: IProductDetail,
    private val userProfile: UserProfile,
    private val hasher: GetVppaHashedProductId
) : ErrorResponse {
    override fun getBody(): String = "AddToCart"

    override fun getContentType(): Optional<String> = Optional.of("Bag")

    override fun getErrorBody(): Optional<String> = Optional.of("myBag")

    override fun getHeaders(): MutableMap<String, String?> {
        val offered: PricesOffered? = product.getPricesOffered()
        val listMax: Price? = offered?.listMax
        // last() throws on an empty item list. A null basket or null item list gives null, which
        // is still passed on as a one-element list.
        val lastItem: OcapiBasketItem? = basket?.basketItems?.last()
        val iLastItem: List<OcapiBasketItem?> = listOf(lastItem)
        // The !! throws if buildBasketMap returns null, and the cast assumes the returned map can
        // be written to.
        val map = AnalyticsUtils.buildBasketMap(iLastItem, null, false, hasher)!! as MutableMap<String, String?>
        map["link.category"] = "PWP"
        map["product.rev"] = getBestPrice()
        map["product.add"] = "1"
        map["product.title"] = product.getName()
        // Holds the list maximum, which may be null; the map's value type allows that.
        map["product.price"] = listMax?.value()
        // The swid is sent only for logged-in users; guests and a null swid both give "".
        map["guest.swid"] = if (userProfile.isLoggedIn) userProfile.swid ?: "" else ""
        return map
    }

    /**
     * Checks offer max first, then list max, then falls back to "". For example, no offer and a
     * list max of "20" gives "20".
     */
    private fun getBestPrice(): String {
        val pricesOffered = product.getPricesOffered()

        return pricesOffered?.offerMax?.value()
            ?: pricesOffered?.listMax?.value()
            ?: ""
    }
}
