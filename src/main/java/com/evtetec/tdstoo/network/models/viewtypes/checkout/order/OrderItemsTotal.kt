/*
 * Wraps an OcapiBasket as an item under code 1803, which keeps it apart from
 * OrderShippingPayment's 1804.
 */
package com.evtetec.tdstoo.network.models.viewtypes.checkout.order

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

data class OrderItemsTotal(val basket: OcapiBasket): FlatRecyclerViewType(1803)
