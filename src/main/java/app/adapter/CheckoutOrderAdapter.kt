/*
 * Builds the checkout order summary list from a basket. init registers five row delegates under
 * keys 1801 to 1805, and addOrderRows appends five rows built from the constructor values and the
 * basket.
 */
package app.adapter

import androidx.collection.SparseArrayCompat
import checkout.orderlist.OrderBottomAdapter
import checkout.orderlist.OrderItemsTotalAdapter
import checkout.orderlist.OrderShippingPaymentAdapter
import checkout.orderlist.OrderTitleAdapter
import checkout.orderlist.OrderTitleDetailAdapter
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.viewtypes.checkout.order.OrderBottom
import com.evtetec.tdstoo.network.models.viewtypes.checkout.order.OrderItemsTotal
import com.evtetec.tdstoo.network.models.viewtypes.checkout.order.OrderShippingPayment
import com.evtetec.tdstoo.network.models.viewtypes.checkout.order.OrderTitle
import com.evtetec.tdstoo.network.models.viewtypes.checkout.order.OrderTitleDetail

class CheckoutOrderAdapter(
    imageUrl: String,
    email: String,
    orderCallback: androidx.core.util.Consumer<android.view.View>
) : BaseDelegateAdapter() {
    /**
     * The constructor values are kept so addOrderRows can build the title, detail and bottom rows
     * from them later.
     */
    private val imageUrl: String = imageUrl
    private val email: String = email
    private val orderCallback: androidx.core.util.Consumer<android.view.View> = orderCallback

    init {
        delegates = SparseArrayCompat<Any>()
        delegates.put(1801, OrderTitleAdapter())
        delegates.put(1802, OrderTitleDetailAdapter())
        delegates.put(1803, OrderItemsTotalAdapter())
        delegates.put(1804, OrderShippingPaymentAdapter())
        delegates.put(1805, OrderBottomAdapter())
    }

    /**
     * Appends rows in a fixed order: title, title detail, items total, shipping and payment, then
     * bottom. Nothing is cleared first, so a second call adds another five rows.
     */
    fun addOrderRows(order: OcapiBasket) {
        items.add(OrderTitle(imageUrl))
        items.add(OrderTitleDetail(email, order))
        items.add(OrderItemsTotal(order))
        items.add(OrderShippingPayment(order))
        items.add(OrderBottom(orderCallback))
    }
}
