/*
 * Fills the variant-to-master id cache for basket items. It asks UncachedProductDetailsUseCase for
 * details of variants not cached yet, runs that work on the io scheduler, and passes any non-empty
 * result to the cache. One Unit is emitted for each result list.
 */
package product.basket

import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject
import rx.Observable
import app.belvaren.Schedulers as SchedulerProvider

class PopulateMcpVariantMasterIdCache @Inject constructor(private val getProductDetailsForUncachedMasterIds: UncachedProductDetailsUseCase,
                                                          private val mcpVariantMasterIdCache: MCPVariantMasterIdCache) {

    fun populate(productItems: List<OcapiBasketItem>): Observable<Unit> {
        return getProductDetailsForUncachedMasterIds.fetchUncachedProducts(productItems)
            .subscribeOn(SchedulerProvider.io())
            .map { list ->
                val productsDetail = list.productsDetail.takeIf { it.isNotEmpty() }
                if (productsDetail != null) {
                    mcpVariantMasterIdCache.populateFrom(productsDetail)
                }
            }
            // Errors are only logged and end the stream with Unit
            .onErrorReturn { e ->
                val message = e.message
                // An error without a message is swallowed without any log line.
                if (message != null) {
                    LogInstrumentation.e("PopulateMCPVariantMasterIdCache", message)
                }
            }
    }

}
