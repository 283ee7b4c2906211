/*
 * Wraps the single OrderDetail found under a response's data key, so Gson can unpack it.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.OrderDetail
import com.google.gson.annotations.SerializedName

data class OrderDetails(@SerializedName("data") val orderDetail: OrderDetail)
