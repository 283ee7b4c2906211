/*
 * Wraps an OcapiBasket as an item under code 1804, and data-class equality compares the basket.
 */
package com.evtetec.tdstoo.network.models.viewtypes.checkout.order

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

data class OrderShippingPayment(val basket: OcapiBasket): FlatRecyclerViewType(1804)
