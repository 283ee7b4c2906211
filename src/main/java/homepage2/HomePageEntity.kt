/*
 * Pairs a homepage id with its homepage, which may be null.
 */
package homepage2

import com.evtetec.tdstoo.network.models.ocapimodels.Homepage

data class HomePageEntity(
    val homePageId: Int,
    val homePage: Homepage?
) {
    companion object {
        const val DEFAULT_SIZE = 8
    }
}
