/*
 * Lowercase status keys; ProductLineItems compares DELIVERED_STATUS and SHIPPED_STATUS against
 * them ignoring case.
 */
@file:JvmName("ProductLineItemsKt")

package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

const val DELIVERED_STATUS = "delivered"

const val IN_PROGRESS_STATUS = "inprogress"

const val ON_ITS_WAY_STATUS = "onitsway"

const val SHIPPED_STATUS = "shipped"
