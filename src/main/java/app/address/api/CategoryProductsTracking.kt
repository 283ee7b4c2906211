/*
 * Builds the tracking request for a category listing page that has products: the body names the
 * category, and the headers carry the guest identifier plus a merchandising string built from the
 * product list. mapAddresses does not change the current object; it returns a new instance with
 * the given list in place of the stored products and keeps the other constructor values. isValid
 * reports the enabled flag, which this class initialises to false.
 */
package app.address.api

import analytics.ProductTracking
import app.analytics.event.CacheableResponse
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.Product
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class CategoryProductsTracking(
    private val categoryName: String,
    private val hashedProductIdProvider: GetVppaHashedProductId,
    private val products : List<Product>,
    private val userProfile: UserProfile
) : AddressMapper {

    private var enabled = false

    override fun isValid(): Boolean {
        return enabled
    }

    /**
     * The parameter shadows the products field. The list is cast to List<Product> without checking
     * its elements, so a list of another type only fails later, when its elements are read as
     * Product.
     */
    override fun mapAddresses(products: List<*>): CacheableResponse {
        return CategoryProductsTracking(
            categoryName,
            hashedProductIdProvider,
            products as List<Product>,
            this.userProfile
        )
    }

    override fun getBody(): String = "content/$categoryName"

    override fun getHeaders(): MutableMap<String, String> {
        // A logged-in user with a null swid sends an empty string, while a logged-out user always
        // sends the literal "SwidNotPassed".
        val swid = if (userProfile.isLoggedIn()) userProfile.swid ?: "" else "SwidNotPassed"
        val parameterValues: MutableMap<String, String> = mutableMapOf()
        parameterValues["guest.swid"] = swid
        // Built from this instance's products, which are the ones passed to the constructor or to
        // mapAddresses.
        parameterValues["&&products"] = ProductTracking.productsMerchString(products, hashedProductIdProvider)
        return parameterValues
    }

    override fun getErrorBody(): Optional<String> {
        return Optional.of("categoryListPage:$categoryName")
    }

    override fun getContentType(): Optional<String> {
        return Optional.of("categoryListPage")
    }
}
