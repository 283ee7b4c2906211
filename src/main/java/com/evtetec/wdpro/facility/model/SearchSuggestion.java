/*
 * Immutable search suggestion that pairs a search term and a title with an optional deep link and
 * minimum app version, all set once in the constructor.
 */
package com.evtetec.wdpro.facility.model;

import javax.annotation.Nullable;

/**
 * Represents a search suggestion for search
 */
public class SearchSuggestion {
    private final String searchTerm;
    private final String title;
    private final String minAppVersion;
    private final String deeplink;

    public SearchSuggestion(String searchTerm, String title, String minAppVersion, String deeplink) {
        this.searchTerm = searchTerm;
        this.title = title;
        this.minAppVersion = minAppVersion;
        this.deeplink = deeplink;
    }

    @Nullable
    public String getDeeplink() {
        return deeplink;
    }

    /**
     * Exposes the searchTerm field under the name keyword.
     */
    @Nullable
    public String getKeyword() {
        return searchTerm;
    }

    /**
     * The getter is spelled getMinappVersion, which differs from the field and constructor
     * parameter name.
     */
    @Nullable
    public String getMinappVersion() {
        return minAppVersion;
    }

    public String getTitle() {
        return title;
    }
}
