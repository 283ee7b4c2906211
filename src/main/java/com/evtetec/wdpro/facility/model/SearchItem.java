/*
 * Search result entry whose optional fields start absent. The getters unwrap them, so each one
 * returns null rather than an absent Optional.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;

/**
 * Represents a search item in search.
 */
public class SearchItem implements Serializable {

    private static final long serialVersionUID = -8034930290515668629L;

    private String id;
    private Optional<String> type = Optional.absent();
    private Optional<String> listImageUrl = Optional.absent();
    private Optional<String> iconId = Optional.absent();
    private Optional<String> title = Optional.absent();
    private Optional<SearchLink> deepLink = Optional.absent();

    /**
     * Returns null when no link is present; otherwise returns the link's own URL.
     */
    public String getDeepLinkUrl() {
        return deepLink.isPresent() ? deepLink.get().getUrl() : null;
    }

    public String getIconId() {
        return iconId.orNull();
    }

    public String getId() {
        return id;
    }

    public String getListImageUrl() {
        return listImageUrl.orNull();
    }

    public String getTitle() {
        return title.orNull();
    }

    /**
     * Resolves the raw type string case-insensitively through SearchItemType.findByType, giving
     * null when the type is absent or unrecognised.
     */
    public SearchItemType getType() {
        return SearchItemType.findByType(type.orNull());
    }
}
