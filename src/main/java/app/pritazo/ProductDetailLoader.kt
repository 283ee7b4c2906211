/*
 * Loads a product's detail, then that of its first variant, and copies the variant's
 * personalization and options onto the parent before emitting it.
 */
package app.pritazo

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import javax.inject.Inject
import rx.Observable

class ProductDetailLoader @Inject constructor(private val getProductDetail: GetProductDetail) {

    fun load(id: String, expand: String): Observable<OcApiProductDetail> {
        return getProductDetail.fetch(id, expand)
            .flatMap { loadVariantDetail(it, expand) }
    }

    private fun loadVariantDetail(
        detail: OcApiProductDetail,
        expand: String
    ): Observable<OcApiProductDetail> {
        // Without variants the detail is emitted as fetched, with no second request.
        val variant = detail.getVariants()?.firstOrNull()?.id ?: return Observable.just(detail)
        return getProductDetail.fetch(variant, expand)
            .map {
                // The parent object is mutated, not copied.
                detail.productPersonalization = it.productPersonalization
                detail.options = it.options
                detail
            }
    }
}
