/*
 * Holds one search text string as an entry in the search-term queues.
 */
package com.evtetec.tdstoo.network.models.search

import java.io.Serializable

data class RecentSearchTermsItem(val searchText: String): Serializable
