/*
 * Forwards the app's shopping events to the Evergage SDK, tying each to the SDK screen for the
 * given Activity and dropping it when no screen is returned. Basket items become line items
 * through the extension functions, which swap variant ids for master ids from the injected cache.
 * Calls that take a bare productId send it unchanged. setUserId updates both the SDK and a
 * StateFlow, from which isUserIdSet derives a Boolean stream.
 */
package com.evtetec.tdstoo.managers.mcp

import android.app.Activity
import com.evtetec.tdstoo.adapter.implementation.SflProductAdapter
import com.evtetec.tdstoo.network.models.Category
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.evergage.android.Evergage
import com.evergage.android.Screen
import com.evergage.android.promote.Order
import com.evergage.android.promote.Product

class MCPManagerImpl @Inject constructor(
    private val mcpVariantMasterIdCache: MCPVariantMasterIdCache
) : MCPManager {

    /**
     * Holds the last id given to setUserId; it starts null, so isUserIdSet first emits false.
     */
    private val _userIdFlow: MutableStateFlow<String?> = MutableStateFlow<String?>(null)

    /**
     * Because of distinctUntilChanged, changing from one non-null id to another emits nothing new;
     * for example, setting "a" then "b" yields a single true.
     */
    private val userIdSetFlow: Flow<Boolean> = _userIdFlow.map { it != null }.distinctUntilChanged()

    override fun favorite(activity: Activity, productId: String) =
        withEvergageScreen(activity) { inAppMessageHandler ->
            inAppMessageHandler.favorite(createProduct(productId))
        }

    /**
     * Unlike the productId overload, this one sends the master id when the product has variants
     * and the cache has an entry for it, otherwise the product's own id.
     */
    override fun favorite(activity: Activity, sflProduct: SflProductAdapter) =
        withEvergageScreen(activity) { inAppMessageHandler ->
            inAppMessageHandler.favorite(createProduct(sflProduct.getMasterId(mcpVariantMasterIdCache)))
        }

    private fun createCategory(categoryId: String) = com.evergage.android.promote.Category(categoryId)

    /**
     * orderId and totalValue default to null, so viewCart can reuse this for a cart that has no
     * order yet.
     */
    private fun createOrder(
        orderId: String? = null,
        productItems: List<OcapiBasketItem>,
        totalValue: Double? = null
    ) =
        Order(orderId, productItems.toLineItemList(mcpVariantMasterIdCache), totalValue)

    private fun createProduct(id: String) = Product(id)

    private fun getEvergage(): Evergage = Evergage.getInstance()

    /**
     * When getScreenForActivity returns null, the block is skipped and the event is not sent;
     * there is no retry or queue.
     */
    private inline fun withEvergageScreen(activity: Activity, block: (Screen) -> Unit) {
        getEvergage().getScreenForActivity(activity)?.let(block)
    }

    override fun isUserIdSet(): Flow<Boolean> {
        return userIdSetFlow
    }

    /**
     * Line items carry master ids and prices that include option items, while totalValue is passed
     * as given rather than summed from them.
     */
    override fun purchase(activity: Activity, orderId: String, productItems: List<OcapiBasketItem>, totalValue: Double) {
        withEvergageScreen(activity) { handler ->
            handler.purchase(createOrder(orderId, productItems, totalValue))
        }
    }

    override fun removeFromCart(activity: Activity, productItem: OcapiBasketItem) {
        withEvergageScreen(activity) { handler ->
            handler.removeFromCart(productItem.toLineItem(mcpVariantMasterIdCache))
        }
    }

    /**
     * The SDK is set first, then the flow; null clears both.
     */
    override fun setUserId(userId: String?) {
        getEvergage().setUserId(userId)
        _userIdFlow.value = userId
    }

    override fun share(activity: Activity, productId: String) {
        withEvergageScreen(activity) { handler ->
            handler.share(createProduct(productId))
        }
    }

    override fun trackAction(activity: Activity, action: String) {
        withEvergageScreen(activity) { handler ->
            handler.trackAction(action)
        }
    }

    override fun viewCart(activity: Activity, productItems: List<OcapiBasketItem>) {
        withEvergageScreen(activity) { handler ->
            handler.viewCart(createOrder(productItems = productItems))
        }
    }

    /**
     * A cached category with breadcrumbs "Toys:Plush" is sent as "DISNEY STORE|TOYS|PLUSH". Empty
     * breadcrumbs send just the root. A null map or missing entry sends no event.
     */
    override fun viewCategory(activity: Activity, categoryId: String, categoryCacheList: Map<String, Category>?) {
        withEvergageScreen(activity) { handler ->
            when (categoryId) {
                // "-1" maps to the root breadcrumb without a cache lookup
                "-1" -> "DISNEY STORE"
                else -> categoryCacheList?.get(categoryId)?.getBreadcrumbIdForMCP()
            }?.let { id ->
                handler.viewCategory(createCategory(id))
            }
        }
    }

    override fun viewItem(activity: Activity, productId: String) {
        withEvergageScreen(activity) { handler ->
            handler.viewItem(createProduct(productId))
        }
    }

    override fun viewItemDetail(activity: Activity, productId: String, actionName: String) {
        withEvergageScreen(activity) { handler ->
            handler.viewItemDetail(createProduct(productId), actionName)
        }
    }
}
