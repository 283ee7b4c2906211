/*
 * Wraps a RecentSearchQueue of search items, defaulting to a freshly constructed queue rather than
 * null.
 */
package com.evtetec.tdstoo.network.models.search

import com.evtetec.tdstoo.utils.RecentSearchQueue
import java.io.Serializable

data class RecentSearchTerms (var recentSearches: RecentSearchQueue<RecentSearchTermsItem> = RecentSearchQueue()): Serializable
