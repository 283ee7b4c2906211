/*
 * A module of Card entries with id, analytics value, minimum app version, ordering id and a
 * visibility flag that arrives as a string. Two getters normalize lazily. isVisibleToAll parses
 * the string once and caches the result. getCards replaces a null list with an empty one, so
 * callers never see null.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class DoubleCardModule implements Serializable {

    public static final long serialVersionUID = 2178434243L;

    private String id;
    private String analyticsListValue;
    private String minAppVersion;
    private String moduleOrderingId;

    // Only exists to take in serialized data. Not intended for general API usage.
    private String visibleToAll;
    /**
     * Cache for the parsed flag; null means not parsed yet.
     */
    private Boolean _visibleToAll;

    private List<Card> cards;

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    @Nullable
    public String getMinAppVersion() {
        return minAppVersion;
    }

    @Nullable
    public String getModuleOrderingId() {
        return moduleOrderingId;
    }

    public boolean isVisibleToAll() {
        if (null == _visibleToAll) {
            // Boolean.parseBoolean gives true only for "true" in any case; null, "yes" or "1" give
            // false. The result is cached, so a later change to visibleToAll is not seen.
            _visibleToAll = Boolean.parseBoolean(visibleToAll);
        }
        return _visibleToAll;
    }

    @Nonnull
    public List<Card> getCards() {
        // Collections.emptyList is immutable, so adding to the returned list throws
        // UnsupportedOperationException when the module had no cards.
        if (null == cards) {
            cards = Collections.emptyList();
        }
        return cards;
    }

    /**
     * One card: title, background and text colors, image, and the CTA for tapping the card; all
     * are nullable.
     */
    public static class Card implements Serializable {
        public static final long serialVersionUID = 6345356546L;

        private String title;
        private String backgroundColor;
        private String textColor;
        private String image;
        private CTA moduleCta;

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBackgroundColor() {
            return backgroundColor;
        }

        @Nullable
        public String getTextColor() {
            return textColor;
        }

        @Nullable
        public String getImage() {
            return image;
        }

        @Nullable
        public CTA getModuleCta() {
            return moduleCta;
        }
    }

}
