/*
 * A search suggestion with an id, an emphasized title, and optional type, icon id and deep link.
 * The Optional fields start absent, and the getters unwrap them to either the value or null. The
 * type string is resolved to a SearchItemType through findByType.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;

/**
 * A POJO representing a search suggestion
 */
public class SAYTItem implements Serializable {

    private static final long serialVersionUID = -4475228558515491593L;

    private String id;

    private String emphasizedTitle;

    /**
     * These start absent so that the getters never dereference null on an object built with the
     * no-argument constructor.
     */
    private Optional<String> type = Optional.absent();

    private Optional<String> iconId = Optional.absent();

    private Optional<SearchLink> deepLink = Optional.absent();

    public SAYTItem() {
    }

    /**
     * Optional.of throws NullPointerException for a null icon, so icon must be non-null. type and
     * deepLink stay absent.
     */
    public SAYTItem(String startingLetters, String icon, String searchText) {
        id = startingLetters;
        iconId = Optional.of(icon);
        emphasizedTitle = searchText;
    }

    /**
     * Returns null when there is no deep link; otherwise returns the linked object's URL.
     */
    public String getDeepLinkUrl() {
        return deepLink.isPresent() ? deepLink.get().getUrl() : null;
    }

    public String getEmphasizedTitle() {
        return emphasizedTitle;
    }

    public String getIconId() {
        return iconId.orNull();
    }

    public String getId() {
        return id;
    }

    /**
     * When type is absent, null is passed to findByType, so the result in that case depends on how
     * that method treats null.
     */
    public SearchItemType getType() {
        return SearchItemType.findByType(type.orNull());
    }
}
