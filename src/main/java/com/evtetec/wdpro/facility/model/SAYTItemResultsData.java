package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.List;

/**
 * Results of a search-as-you-type request and the search id the service gave them.
 */
public class SAYTItemResultsData implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<SAYTItem> items;
    private String searchId;

    public SAYTItemResultsData(List<SAYTItem> items, String searchId) {
        this.items = items;
        this.searchId = searchId;
    }

    public List<SAYTItem> getItems() {
        return items;
    }

    public String getSearchId() {
        return searchId;
    }
}
