/*
 * Holds one video card's values, all set together by the constructor and read back through
 * getters: its call-to-action object, two thumbnail URLs, a campaign code, an analytics title, a
 * shown title, an id and lob.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * One video card: what it opens and how it is shown and tracked.
 */
public class Card implements Serializable {
    private static final long serialVersionUID = 1L;
    private CardCTA cta;
    private String thumbnailAnimationUrl;
    private String thumbnailUrl;
    private String campaignCode;
    /**
     * Independent of title; getAnalyticsTitle and getTitle may return different strings.
     */
    private String analyticsTitle;
    private String title;
    private String id;
    private String lob;

    /**
     * The seven parameters after cta are all Strings, so the compiler cannot catch two swapped
     * ones; pass them as animation URL, still thumbnail URL, campaign code, analytics title,
     * title, id, lob.
     */
    public Card(CardCTA cta, String thumbnailAnimationUrl, String thumbnailUrl, String campaignCode, String analyticsTitle, String title, String id, String lob) {
        this.cta = cta;
        this.thumbnailAnimationUrl = thumbnailAnimationUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.campaignCode = campaignCode;
        this.analyticsTitle = analyticsTitle;
        this.title = title;
        this.id = id;
        this.lob = lob;
    }

    public CardCTA getCta() {
        return cta;
    }

    public String getThumbnailAnimationUrl() {
        return thumbnailAnimationUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getCampaignCode() {
        return campaignCode;
    }

    public String getAnalyticsTitle() {
        return analyticsTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getLob() {
        return lob;
    }
}
