/*
 * Holds the host, last path segment, parameterized flag, campaign and query parameters of one deep
 * link, in a Serializable form.
 */
package com.evtetec.tdstoo.managers.deeplinking.mapper

import java.io.Serializable

data class DeepLinkDetails(val destinationHost: String?,
                           val parameter: String?,
                           val isParameterized: Boolean,
                           val campaign: String?,
                           val queryParams: Map<String, String> = emptyMap()): Serializable
