/*
 * Immutable pair of an item list and the identifier of the search that produced it. The list is
 * kept exactly as the caller passed it, so later changes to that list show through getItems().
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.List;

/**
 * Represents a search results data in search.
 */
public class SearchItemResultsData implements Serializable {
    private static final long serialVersionUID = 4630885851410657774L;

    private final List<SearchItem> items;
    private final String searchId;

    public SearchItemResultsData(final List<SearchItem> items, final String searchId) {
        this.items = items;
        this.searchId = searchId;
    }

    public List<SearchItem> getItems() {
        return items;
    }

    public String getSearchId() {
        return searchId;
    }
}
