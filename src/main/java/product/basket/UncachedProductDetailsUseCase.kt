/*
 * Finds basket items whose variant master id is missing from the cache and loads their product
 * details from ProductRepository in one request, using the standard service call parameters.
 */
package product.basket

import app.product2.ProductRepository
import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem
import com.evtetec.tdstoo.network.models.ocapimodels.product.ProductsDetailList
import com.evtetec.tdstoo.network.utils.ProductDetailNetworkParams
import javax.inject.Inject
import rx.Observable

class UncachedProductDetailsUseCase @Inject constructor(private val productRepository: ProductRepository,
                                                        private val mcpVariantMasterIdCache: MCPVariantMasterIdCache){

    // Ids of variant items whose master id is not cached yet
    private fun filterUncachedProductIds(productItems: List<OcapiBasketItem>): List<String> {
        // For example, items A (has variants, cached), B (has variants, not cached) and C (no
        // variants) give only B's id.
        return productItems.filter { it.hasVariants() && mcpVariantMasterIdCache.getMasterIdForVariant(it.productId) == null }
            .map { it.productId }

    }

    fun fetchUncachedProducts(productItems: List<OcapiBasketItem>): Observable<ProductsDetailList> {
        val uncachedIds = filterUncachedProductIds(productItems)
        // The empty Observable completes without emitting, so a fully cached basket makes no
        // repository call.
        if (uncachedIds.isEmpty()) return Observable.empty()
        return productRepository.getProductsByIds(uncachedIds, ProductDetailNetworkParams.getServiceCallParams())
    }
}
