/*
 * Pairs a list of orders with pagination data; either one may be null.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

data class OrderResponse(
        val orders: List<Order>?,
        val paginationObject: PaginationObject?
)
