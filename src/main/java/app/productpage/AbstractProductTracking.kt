/*
 * Builds the analytics event data shared by product-page actions. getHeaders delegates to
 * getTrackingParams, so any subclass override of that method also changes the headers. The default
 * map holds the guest id, the subclass's link category, blank previous page and action, and a
 * products entry built from the product detail and the hash provider. getProductTrackingParams
 * fills the same keys but builds the products entry with buildMerchBase instead of
 * buildProductMerch. Each call returns a new mutable map, so callers can add keys to it freely.
 */
package app.productpage

import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

abstract class AbstractProductTracking(
    protected val productDetail: IProductDetail,
    protected val hashedProductIdProvider: GetVppaHashedProductId,
    private val userProfile: UserProfile
) : ErrorResponse {

    override fun getErrorBody(): Optional<String> {
        return Optional.of("productDetailPage")
    }

    open fun getTrackingParams(): MutableMap<String, String?> {

        val swid = getSwid()

        // headers used for tracking
        val headers: MutableMap<String, String?> = mutableMapOf()
        headers["guest.swid"] = swid
        headers["link.category"] = getLinkCategory()
        headers["previous.page"] = ""
        headers["previous.action"] = ""
        headers["&&products"] = ProductTracking.buildProductMerch(productDetail, hashedProductIdProvider)
        return headers
    }

    /**
     * Virtual dispatch means a subclass's getTrackingParams, with its extra keys, is what reaches
     * the headers.
     */
    override fun getHeaders(): MutableMap<String, String?> = getTrackingParams()

    abstract fun getLinkCategory(): String

    override fun getContentType(): Optional<String> {
        return Optional.of("productDetailPage")
    }

    fun getProductTrackingParams(): MutableMap<String, String?> {

        val swid = getSwid()

        // headers used for tracking
        val headers: MutableMap<String, String?> = mutableMapOf()
        headers["guest.swid"] = swid
        headers["link.category"] = getLinkCategory()
        headers["previous.page"] = ""
        headers["previous.action"] = ""
        headers["&&products"] = ProductTracking.buildMerchBase(productDetail, hashedProductIdProvider)

        return headers
    }

    /**
     * Logged-out users, or logged-in users with a null swid, both get an empty string, so the key
     * is never null.
     */
    private fun getSwid() = if (userProfile.isLoggedIn) userProfile.swid ?: "" else ""
}
