/*
 * Builds the delimited analytics strings for products: semicolon-separated merch entries for
 * catalog products, product details and cart lines, plus helpers for quantities, the logged-in
 * user id and days since a purchase. Each merch builder hashes the product id through the passed
 * GetVppaHashedProductId and reads the list price from the offered prices. Most builders then
 * append the pipe-joined evar block from productEvars, whose fallback values come from the small
 * label helpers. The object keeps no mutable state.
 */
package analytics

import app.teldezo.ProductLine
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.network.models.ocapimodels.Product
import com.evtetec.tdstoo.network.models.ocapimodels.product.IProduct
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.utils.product.ProductPriceFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

/***
 * Product Tracking util class to handle
 * all product tracking action
 ***/
object ProductTracking {

    private val priceFormat = ProductPriceFormat()

    // MARK: - Product Variable Badge Methods

    fun badgeOrDefault(badgeDescription: String?): String {
        // Null and empty descriptions both fall back to the placeholder, so the evar value is
        // never blank.
        return if (badgeDescription.isNullOrEmpty()) "No badge" else badgeDescription
    }

    fun chartLabelOrDefault(chartName: String?): String {
        return if (chartName.isNullOrEmpty()) "No label" else chartName
    }

    private fun priceSlashLabel(pricesOffered: PricesOffered?): String {
        return if (pricesOffered?.hasDiscounts() == true) "Price Slash" else "No Price Slash"
    }

    private fun promoLabel(promotionNames: String): String {
        return if (promotionNames.isEmpty()) "No promo" else promotionNames
    }

    private fun personalizationEvent(item: ProductLine): String {
        // The hit value ends in a space, so with giftWrapEvent a personalized, gift-wrappable line
        // yields "event5=1 event51=1", and a line with neither yields two spaces.
        return if (item.hasPersonalization()) "event5=1 " else " "
    }

    private fun giftWrapEvent(item: ProductLine): String {
        return if (item.isGiftWrappable) "event51=1" else " "
    }

    private fun productEvars(product: IProduct): String {
        // Example: no badge, discounted prices, no promotions and chart "Top" give "evar5=No
        // badge|evar56=Price Slash|evar57=No promo|evar28=Top".
        val evar5 = "evar5=${badgeOrDefault(product.getBadgeDescription())}"
        val evar56 = "evar56=${priceSlashLabel(product.getPricesOffered())}"
        val evar57 = "evar57=${promoLabel(product.getPromotionNames())}"
        val evar28 = "evar28=${chartLabelOrDefault(product.getChartName())}"
        return "$evar5|$evar56|$evar57|$evar28"
    }

    // MARK: - Product Merch String Methods

    /**
     * Helper method to build product merch string
     */
    private fun buildProductString(product: Product, getHashedProductId: GetVppaHashedProductId): String {
        val evarString = productEvars(product)

        // Empty when the offered prices or their listMax are null, which leaves the price field
        // blank instead of failing.
        val listMax = product.getPricesOffered()?.listMax?.value() ?: ""

        // The quantity field is fixed at 1, giving "merch;H;1;P;;evar5=..." where H is the hashed
        // id and P the list max.
        val merchString = "merch;${getHashedProductId.hashProductId(product.getId())};1;$listMax;;$evarString"

        return merchString
    }

    fun buildProductMerch(productDetail: IProduct, getHashedProductId: GetVppaHashedProductId): String {
        val evarString = productEvars(productDetail)
        val listMax = productDetail.getPricesOffered()?.listMax?.value() ?: ""
        return "merch;${getHashedProductId.hashProductId(productDetail.getId())};;$listMax;;$evarString"
    }

    private fun itemEventString(item: ProductLine): String {
        // Throws if the item isn't a priced product
        item as ProductLine.PricesOffered2
        return personalizationEvent(item) + giftWrapEvent(item)
    }

    fun cartItemMerch(item: ProductLine, getHashedProductId: GetVppaHashedProductId): String {
        val evar = itemEventString(item)
        val total = priceFormat.removeDollarSymbolFromCurrency(item.price.toString())
        // Unlike the catalog builders, the event text follows the total directly and no evar block
        // is added; itemEventString makes this throw for lines that aren't
        // ProductLine.PricesOffered2.
        return "merch;${getHashedProductId.hashProductId(item.productId)};${item.quantity};$total;$evar"
    }

    // MARK: - Pure Helpers

    fun totalQuantity(products: List<ProductListItem>?): Int? {
        // A null list gives null, and an empty list gives 0.
        return products?.let { list ->
            list.sumOf { it.quantity }
        }
    }

    fun loggedInSwid(userProfile: UserProfile): String {
        // Logged-out users and logged-in users without a swid both give an empty string.
        return if (userProfile.isLoggedIn) userProfile.swid ?: "" else ""
    }

    fun productsMerchString(products: List<Product>, getHashedProductId: GetVppaHashedProductId): String {
        return products.joinToString(",") { product ->
            buildProductString(product, getHashedProductId)
        }
    }

    fun buildMerchBase(productDetail: IProduct, getHashedProductId: GetVppaHashedProductId): String {
        val listPrice = productDetail.getPricesOffered()?.listMax?.value() ?: ""
        return "merch;${getHashedProductId.hashProductId(productDetail.getId())};;$listPrice"
    }

    fun buildMerchWithEvents(productDetail: IProduct, getHashedProductId: GetVppaHashedProductId, includeEvent6: Boolean): String {
        val merchBase = buildMerchBase(productDetail, getHashedProductId)

        var events = ";;"
        if (includeEvent6) events += "event6=1|"
        events += "event8=1"

        val evarString = productEvars(productDetail)

        // Result looks like "merch;H;;P;;event8=1;evar5=...", with H the hashed id and P the list
        // price.
        return "$merchBase$events;$evarString"
    }

    private fun currentDateString(): String {
        // Month and day are padded to two digits, and the date comes from the default time zone;
        // daysSince parses this back with M/d/yyyy, which accepts the padding.
        return SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date())
    }

    fun daysSince(lastPurchaseDate: String?): Long? {
        if (lastPurchaseDate == null) return null

        val formatter = DateTimeFormatter.ofPattern("M/d/yyyy")
        val today = currentDateString()

        fun extractFirstToken(input: String): String {
            return input.split(" ").first()
        }

        val firstToken = extractFirstToken(lastPurchaseDate)
        // Throws a DateTimeParseException when the first token doesn't match M/d/yyyy.
        val lastPurchase = LocalDate.parse(firstToken, formatter)
        val todayDate = LocalDate.parse(today, formatter)

        // Counts whole days from purchase to today: two days ago gives 2, today gives 0, and a
        // future date gives a negative value.
        return ChronoUnit.DAYS.between(lastPurchase, todayDate)
    }
}
