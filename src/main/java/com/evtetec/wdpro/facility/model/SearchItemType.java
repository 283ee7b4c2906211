/*
 * Kinds of search result, each keyed by a short code that is looked up case-insensitively.
 */
package com.evtetec.wdpro.facility.model;

/**
 * Represents the type of search results
 */
public enum SearchItemType {
    DEEPLINK_CONTAINER("DLC");

    private String type;

    SearchItemType(String type) {
        this.type = type;
    }

    /**
     * Returns null, not a default, for an unknown or null code; "dlc" and "DLC" both give
     * DEEPLINK_CONTAINER.
     */
    public static SearchItemType findByType(final String type) {
        for (SearchItemType searchItemType : values()) {
            if (searchItemType.type.equalsIgnoreCase(type)) {
                return searchItemType;
            }
        }

        return null;
    }
}
