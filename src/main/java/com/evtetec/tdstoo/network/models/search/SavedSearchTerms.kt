/*
 * Same queue shape as RecentSearchTerms, but nullable and null by default, so callers must check
 * it.
 */
package com.evtetec.tdstoo.network.models.search

import com.evtetec.tdstoo.utils.RecentSearchQueue
import java.io.Serializable

data class SavedSearchTerms(var recentSearches: RecentSearchQueue<RecentSearchTermsItem>? = null): Serializable
