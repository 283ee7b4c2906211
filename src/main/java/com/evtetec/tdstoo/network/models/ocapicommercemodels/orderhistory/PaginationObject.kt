/*
 * Carries page state for the order list as a Serializable value. Every field, including the page
 * flags and numbers, is a nullable String read from the JSON key of the same name.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaginationObject(
	@field:SerializedName("isFirstPage") val isFirstPage: String?,
	@field:SerializedName("isLastPage") val isLastPage: String?,
	@field:SerializedName("isValidPage")   val isValidPage: String?,
	@field:SerializedName("pageNumber") val pageNumber: String?,
	@field:SerializedName("pageSize") val pageSize: String?

) : Serializable
