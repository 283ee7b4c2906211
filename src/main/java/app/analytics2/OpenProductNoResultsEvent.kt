/*
 * Reports opening a product from the no-results recommender, with guest id and page type headers.
 */
package app.analytics2

import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class OpenProductNoResultsEvent(
    override val categoryName: String,
    override val sourceType: String,
    private val userProfile: UserProfile,
) : CategoryListEvent {

    /**
     * Unlike most events here, a logged-out user reports "SwidNotPassed" instead of an empty
     * string, while a logged-in user with a null swid still reports "".
     */
    override fun getHeaders(): Map<String, String>
        = mutableMapOf(
            "guest.swid" to if (userProfile.isLoggedIn()) userProfile.swid ?: "" else "SwidNotPassed",
            "link.category" to if (isSearch) "Search" else "ProductList"
        )

    override fun getBody(): String = "OpenProduct_NoResults-Recommender"

    override fun getContentType(): Optional<String> = Optional.of("categoryListPage")
}
