/*
 * Builds the cacheable analytics event for the My Bag page. getHeaders starts from the basket item
 * map made by AnalyticsUtils.buildBasketMap. It then adds the category, the swid, the cart and
 * order values, and counts and values for saved items when they are present.
 */
package app.mybag

import analytics.AnalyticsUtils
import analytics.ProductTracking
import app.analytics.event.CacheableResponse
import app.checkout2.GetVppaHashedProductId
import app.extensions.formatPrice
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class MyBagAnalytics(
        private val basket: OcapiBasket?,
        private val savedItems: List<ProductListItem>?,
        private val userProfile: UserProfile,
        private val getHashedProductId: GetVppaHashedProductId) : CacheableResponse {

    override fun getErrorBody(): Optional<String> = Optional.of("myBag")

    /**
     * A null basket falls back to an empty item list. The !! asserts that buildBasketMap returns a
     * map, and apply adds the extra keys to that same map.
     */
    override fun getHeaders(): Map<String, String?> = AnalyticsUtils.buildBasketMap(basket?.basketItems ?: emptyList(), null, false, getHashedProductId)!!.apply {
        put("link.category", "MyBag")
        put("guest.swid", ProductTracking.loggedInSwid(userProfile))
        // bagTotal counts saved items only for logged-in users.
        put("value.cart", bagTotal().toString())
        // When the basket is null the string template writes the literal text "null".
        put("value.order", "${basket?.totalRevenue}")
        addSavedItemsParams(this)
    }

    override fun getBody(): String = "commerce/mybag"

    override fun getContentType(): Optional<String> = Optional.of("Bag")

    /**
     * Adds nothing when savedItems is null, so those two keys are left out of the map.
     */
    private fun addSavedItemsParams(map: HashMap<String, String?>) {
        savedItems?.let {
            map["saved.quantity"] = ProductTracking.totalQuantity(it).toString()
            map["value.saved"] = AnalyticsUtils.sumProductPrices(it).formatPrice()
        }
    }

    private fun bagTotal() = AnalyticsUtils.calculateRevenue(basket, getLoggedInSavedItems())

    private fun getLoggedInSavedItems() = if (userProfile.isLoggedIn) savedItems else emptyList()
}
