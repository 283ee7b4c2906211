/*
 * Builds the analytics headers sent when a product is removed from the wishlist, taking prices,
 * promotions and badge data from the product details. getHeaders fills the header map. Its
 * products entry comes from buildMerchString, which hashes the product id through the injected
 * hasher and appends the evar segment built by buildEvarString. No state is kept between calls.
 */
package app.analytics2

import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.ui.models.productlistpage.ProductItemDetails
import com.google.common.base.Optional

class WishlistRemoveEvent(
    private val productItemDetails: ProductItemDetails,
    override val categoryName: String,
    override val sourceType: String,
    private val getHashedProductId: GetVppaHashedProductId,
    private val userProfile: UserProfile
) : CategoryListEvent {

    override fun getHeaders(): Map<String, String> {
        val pricesOffered = productItemDetails.productItem.getPricesOffered()
        // A guest who is not logged in is reported with an empty swid.
        val guestSwid = if (userProfile.isLoggedIn) userProfile.swid else null

        return mutableMapOf<String, String>().apply {
            put("guest.swid", guestSwid.orEmpty())
            put("link.category", if (isSearch) "Search" else "ProductList")
            // Revenue is the offered maximum when it is present, otherwise the list maximum, and
            // an empty string when neither is present.
            put(
                "product.rev", pricesOffered?.offerMax?.value()
                    ?: pricesOffered?.listMax?.value().orEmpty()
            )
            put("product.price", pricesOffered?.listMax?.value().orEmpty())
            put("product.name", productItemDetails.productName)
            put("&&products", buildMerchString(productItemDetails))
            put("wishlist.remove", "1")
        }
    }

    override fun getBody(): String = "Wishlist_Remove"

    override fun getContentType(): Optional<String> {
        return Optional.of("categoryListPage")
    }

    private fun buildMerchString(productItemDetails: ProductItemDetails): String {
        // The result has the form "merch;<hashed id>;;<list max price>;;<evar segment>", and the
        // price part is empty when there are no prices.
        return "merch" + ";" +
                getHashedProductId.hashProductId(productItemDetails.id) + ";;" +
                this.productItemDetails.productItem.getPricesOffered()?.listMax?.value().orEmpty() + ";;" +
                buildEvarString(productItemDetails)
    }

    private fun buildEvarString(productItemDetails: ProductItemDetails): String {
        val badge = productItemDetails.badgeDescription
        val priceSlash =
            priceSlashLabel(productItemDetails.productItem.getPricesOffered())
        val promo = promoLabel(productItemDetails.productItem.getPromotionNames())
        val badgeId = productItemDetails.badgeType

        // Four pipe-separated key=value pairs. Each value is inserted exactly as it stands, with
        // no escaping.
        return "evar5=$badge|evar56=$priceSlash|evar57=$promo|evar28=$badgeId"
    }

    private fun priceSlashLabel(pricesOffered: PricesOffered?): String {
        // Missing price data counts as no price slash.
        return if (pricesOffered != null && pricesOffered.hasDiscounts()) "Price Slash" else "No Price Slash"
    }

    private fun promoLabel(promotionNames: String): String {
        // An empty promotion string is reported as "No promo". Any other string is passed through
        // unchanged.
        return if (promotionNames.isEmpty()) "No promo" else promotionNames
    }
}
