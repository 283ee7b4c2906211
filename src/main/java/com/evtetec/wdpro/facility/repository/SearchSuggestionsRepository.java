/*
 * Supplies the search suggestions data object through one no-argument getter.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.dto.SearchSuggestionData;

public interface SearchSuggestionsRepository {

    public SearchSuggestionData getSuggestionsData();
}
