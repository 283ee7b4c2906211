/*
 * Pairs an email string with an OcapiBasket as an item under code 1802, and equality compares
 * both.
 */
package com.evtetec.tdstoo.network.models.viewtypes.checkout.order

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

data class OrderTitleDetail(val email: String, val basket: OcapiBasket): FlatRecyclerViewType(1802)
