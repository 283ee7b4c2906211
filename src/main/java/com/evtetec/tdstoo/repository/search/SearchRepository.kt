/*
 * Keeps the user's recent search terms as JSON in SharedPreferences, gated by a remote
 * configuration flag. Every read and change goes through getSearchHistory, which reparses the
 * stored JSON into cachedTerms. Changers edit that result in place and hand it to saveTerms, which
 * writes it back and then rereads it.
 */
package com.evtetec.tdstoo.repository.search

import android.content.SharedPreferences
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache
import com.evtetec.tdstoo.network.models.search.RecentSearchTerms
import com.evtetec.tdstoo.network.models.search.RecentSearchTermsItem
import com.evtetec.tdstoo.network.models.search.SavedSearchTerms
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SearchRepository(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val remoteConfiguration: RemoteConfigurationCache
) {
    /**
     * Last successfully parsed history. It is returned as-is when the flag is off or storage holds
     * nothing usable.
     */
    private var cachedTerms : RecentSearchTerms = RecentSearchTerms()

    private fun saveTerms(terms: RecentSearchTerms): RecentSearchTerms {
        val termJson = gson.toJson(terms)
        sharedPreferences.edit()
            .putString("searchHistory", termJson)
            .apply()

        // apply() updates the in-memory preferences at once, so this reread already sees the new
        // JSON.
        return getSearchHistory()
    }

    fun clearHistory(): RecentSearchTerms {
        val rest = getSearchHistory()

        rest.recentSearches.clearAllElements()

        return saveTerms(rest)
    }

    fun removeSearch(searchTerm: String): RecentSearchTerms {
        val rest = getSearchHistory()

        rest.recentSearches.removeElement(RecentSearchTermsItem(searchTerm))

        return saveTerms(rest)
    }

    fun getSearchHistory(): RecentSearchTerms {
        if (remoteConfiguration.isRecentSearchEnabled()) {
            // Empty JSON or a null recentSearches list leaves cachedTerms unchanged.
            sharedPreferences.getString("searchHistory", "")?.let { json ->
                if (json.isNotEmpty()) {
                    val searchType = object : TypeToken<SavedSearchTerms>() {}.getType()
                    gson.fromJson<SavedSearchTerms>(json, searchType).recentSearches?.let {
                        cachedTerms = RecentSearchTerms(it)
                    }
                }
            }
        }

        return cachedTerms
    }

    fun addSearch(query: String) {
        if (remoteConfiguration.isRecentSearchEnabled()) {
            with(getSearchHistory()) {
                // The duplicate check compares exact searchText, so with "shoes" stored, "shoes"
                // is ignored but "Shoes" is added and saved.
                val checkRestList = recentSearches.toList().map { it.searchText }

                if (!checkRestList.contains(query)) {
                    recentSearches.enqueue(RecentSearchTermsItem(query))
                    saveTerms(this)
                }
            }
        }
    }
}
