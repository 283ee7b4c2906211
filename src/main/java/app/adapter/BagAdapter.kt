/*
 * Builds bag list rows from a basket: init registers one BagItemBinder under key 1001, and
 * addBasketItems appends one row per basket item.
 */
package app.adapter

import androidx.collection.SparseArrayCompat
import bag.adapters.BagItemBinder
import checkout.orderlist.NoOpProductListener
import com.evtetec.tdstoo.adapter.implementation.BasketItemBagImplementation
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.viewtypes.bag.BagItemViewType

class BagAdapter : BaseDelegateAdapter() {

    init {
        delegates = SparseArrayCompat<Any>()
        delegates.put(1001, BagItemBinder())
    }

    fun addBasketItems(order: OcapiBasket) {
        // A null or empty list adds nothing. Rows are appended, not replaced, and each carries a
        // no-op product listener.
        order.getBasketItems()?.takeIf { it.isNotEmpty() }?.let { basketItems ->
            items.addAll(basketItems
                .map { BasketItemBagImplementation(it) }
                .map { BagItemViewType(it, NoOpProductListener()) }
            )
        }
    }
}
