package app.teldezo

import com.evtetec.tdstoo.network.ContentCustomControllerAdapter
import rx.Observable

/**
 * Fetch data from BagPromos
 *
 * @property contentAdapter to fetch bag promo data
 */
class BagPromosDataSource(private val contentAdapter: ContentCustomControllerAdapter) {
    /**
     * This delegates to the adapter on every read, and the element type is left unspecified.
     */
    val bagPromos: Observable<*>
        get() = contentAdapter.getBagPromos()
}
