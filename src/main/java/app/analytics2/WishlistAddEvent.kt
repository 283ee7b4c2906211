/*
 * Reports adding a product to the wishlist from a list or search page. getHeaders reads the
 * offered prices once and fills revenue, price, name and a merch string. buildMerchString
 * assembles that string from the hashed id, the list price and an evar segment from buildEvars,
 * which uses promoOrDefault and priceSlashLabel.
 */
package app.analytics2

import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.ui.models.productlistpage.ProductItemDetails
import com.google.common.base.Optional

class WishlistAddEvent(
    private val productItemDetails: ProductItemDetails,
    override val categoryName: String,
    override val sourceType: String,
    private val hashedIdProvider: GetVppaHashedProductId,
    private val userProfile: UserProfile
) : CategoryListEvent {

    override fun getHeaders(): Map<String, String>
        {
            // A null PricesOffered leaves every price header empty.
            val offered: PricesOffered? = productItemDetails.productItem.getPricesOffered()
            // product.rev prefers offerMax, then falls back to listMax, then to "", while
            // product.price uses listMax only.
            return mutableMapOf(
                "guest.swid" to if (userProfile.isLoggedIn()) userProfile.swid ?: "" else "",
                "link.category" to if (isSearch) "Search" else "ProductList",
                "product.rev" to (offered?.offerMax?.value() ?: offered?.listMax?.value() ?: ""),
                "product.price" to (offered?.listMax?.value() ?: ""),
                "product.name" to productItemDetails.productName,
                "&&products" to buildMerchString(productItemDetails),
                "wishlist.add" to "1"
            )
        }

    override fun getBody(): String = "Wishlist_Add"

    override fun getContentType(): Optional<String> = Optional.of("categoryListPage")

    /**
     * The result has the form "merch;<hashed id>;;<list price>;;<evars>", for example
     * "merch;h1;;20.00;;evar5=New|evar56=No Price Slash|evar57=No promo|evar28=b".
     */
    private fun buildMerchString(details: ProductItemDetails): String {
        return StringBuilder()
            .append("merch").append(";")
            .append(hashedIdProvider.hashProductId(details.id)).append(";;")
            .append(productItemDetails.productItem.getPricesOffered()?.listMax?.value() ?: "").append(";;")
            .append(buildEvars(details))
            .toString()
    }

    private fun buildEvars(details: ProductItemDetails): String {
        // Writes four pipe-separated evar pairs: badge description, price-slash label, promotion
        // names and badge type.
        return "evar5=${details.badgeDescription}|evar56=${priceSlashLabel(details.productItem.getPricesOffered())}|evar57=${promoOrDefault(details.productItem.getPromotionNames())}|evar28=${details.badgeType}"
    }

    private fun promoOrDefault(s: String): String {
        // An empty promotion string reports "No promo".
        return if (s.isEmpty()) "No promo" else s
    }

    /**
     * A null PricesOffered counts as having no discount.
     */
    private fun priceSlashLabel(offered: PricesOffered?): String =
        if ((offered?.hasDiscounts() == true)) "Price Slash" else "No Price Slash"
}
