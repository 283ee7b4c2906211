/*
 * Wraps the list of search result items, which is returned as stored and is null when absent.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.SearchItem;

import java.util.List;

public class SearchDTO {

    private List<SearchItem> results;

    public List<SearchItem> getResults() {
        return results;
    }
}
