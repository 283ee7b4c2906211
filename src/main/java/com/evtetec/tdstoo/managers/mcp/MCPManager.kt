/*
 * Declares the analytics events the app reports for products, cart, categories and orders, plus a
 * user id whose presence can be observed as a Flow. Every call except the two user-id ones takes
 * the current Activity, which the event is tied to.
 */
package com.evtetec.tdstoo.managers.mcp

import android.app.Activity
import com.evtetec.tdstoo.adapter.implementation.SflProductAdapter
import com.evtetec.tdstoo.network.models.Category
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem
import kotlinx.coroutines.flow.Flow

interface MCPManager {
    fun favorite(activity: Activity, productId: String)
    fun favorite(activity: Activity, sflProduct: SflProductAdapter)
    fun isUserIdSet(): Flow<Boolean>
    fun purchase(activity: Activity, orderId: String, productItems: List<OcapiBasketItem>, totalValue: Double)
    fun removeFromCart(activity: Activity, productItem: OcapiBasketItem)
    /**
     * Null clears the id; isUserIdSet then emits false.
     */
    fun setUserId(userId: String?)
    fun share(activity: Activity, productId: String)
    fun trackAction(activity: Activity, action: String)
    fun viewCart(activity: Activity, productItems: List<OcapiBasketItem>)
    /**
     * The cache map may be null; categoryId is looked up in it.
     */
    fun viewCategory(activity: Activity, categoryId: String, categoryCacheList: Map<String, Category>?)
    fun viewItem(activity: Activity, productId: String)
    fun viewItemDetail(activity: Activity, productId: String, actionName: String)
}
