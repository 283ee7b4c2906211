/*
 * Tracks opening a product from a recommender. The event name, site section and content type all
 * come from checkout values built at construction from the recommender name and context. The
 * tracking map starts from the merch-base product entry, and then its link category and content
 * module keys are replaced.
 */
package app.productpage

import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile
import app.checkout2.GetVppaHashedProductId
import com.google.common.base.Optional

class RecommenderTracking(ocapiProductDetail: OcApiProductDetail, getHashedProductId: GetVppaHashedProductId, userProfile: UserProfile, recommenderName: String, private val recommenderContext: String) : ProductTracking(ocapiProductDetail, getHashedProductId, userProfile) {

    /**
     * Built once per instance; the mapped page name is passed for two arguments, and an unknown
     * context passes an empty string.
     */
    private val checkoutValues = CheckoutValuesBuilder("OpenProduct_$recommenderName", toPageName(recommenderContext), toPageName(recommenderContext), "trackAction").build(null)

    override fun getBody(): String {
        return checkoutValues.getName()
    }

    private fun toPageName(recommenderContext: String): String {
        // Any context other than "pdp", "shop" or "wishlist" maps to an empty page name.
        return when (recommenderContext) {
            "pdp" -> "productDetailPage"
            "shop" -> "shopPage"
            "wishlist" -> "wishlistPage"
            else -> ""
        }
    }

    private fun toLinkCategory(recommenderContext: String): String {
        return when (recommenderContext) {
            "pdp" -> "Product"
            "shop" -> "Shop"
            "wishlist" -> "Wishlist"
            else -> ""
        }
    }
    override fun getTrackingParams(): MutableMap<String, String?> {
        // Starts from getProductTrackingParams rather than super, so the products entry comes from
        // buildMerchBase.
        val trackingParams = getProductTrackingParams()

        // Replaces the inherited "product" value; "shop" becomes "Shop", and an unknown context
        // becomes an empty string.
        trackingParams["link.category"] = toLinkCategory(recommenderContext)
        // The value takes the form "recommendation/" followed by the hashed product id.
        trackingParams["category.contentModule"] = "recommendation/${hashedProductIdProvider.hashProductId(
            productDetail.getId())}"
        return trackingParams
    }

    override fun getErrorBody(): Optional<String> {
        return Optional.of(checkoutValues.getSiteSection())
    }

    override fun getContentType(): Optional<String> {
        return Optional.of(checkoutValues.getContentType())
    }
}
