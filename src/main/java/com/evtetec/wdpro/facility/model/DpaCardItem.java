/*
 * A card item whose values come through one positional constructor and are read through getters.
 * It also exposes constant names for its three CTA slots. The visibility flag is stored as a raw
 * string and parsed to a boolean on each read.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

import javax.annotation.Nullable;

public class DpaCardItem implements Serializable {
    /**
     * Public names for the three CTA slots of a card, for callers that refer to a slot by string.
     */
    public static final String SECONDARY_CTA = "secondaryCta";
    public static final String PRIMARY_CTA = "primaryCta";
    public static final String MODULE_CTA = "moduleCta";

    private String id;
    private String minAppVersion;
    private String analyticsListValue;
    /**
     * Kept as the raw string; getVisibletoall converts it.
     */
    private String visibletoall;
    private String accessibilityCopy;
    private String title;
    private String subtitle;
    private CardCTA primaryCTA;
    private CardCTA secondaryCTA;
    private CardCTA moduleCta;
    private String cardGif;
    private String cardImage;
    private Boolean darkMode;
    private String templateId;
    private String moduleOrderingId;


    /**
     * Most parameters are Strings, so swapped arguments compile without error. Keep the order:
     * after moduleCta come cardGif, cardImage, templateId and moduleOrderingId.
     */
    public DpaCardItem(String id, String minAppVersion, String analyticsListValue, String visibletoall, String accessibilityCopy,
                       String title, String subtitle, CardCTA primaryCTA, CardCTA secondaryCTA, CardCTA moduleCta, String cardGif,
                       String cardImage, String templateId, String moduleOrderingId) {
        this.id = id;
        this.minAppVersion = minAppVersion;
        this.analyticsListValue = analyticsListValue;
        this.visibletoall = visibletoall;
        this.accessibilityCopy = accessibilityCopy;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryCTA = primaryCTA;
        this.secondaryCTA = secondaryCTA;
        this.moduleCta = moduleCta;
        this.cardGif = cardGif;
        this.cardImage = cardImage;
        this.templateId = templateId;
        this.moduleOrderingId = moduleOrderingId;
    }

    @Nullable
    public String getAccessibilityCopy() {
        return accessibilityCopy;
    }

    @Nullable
    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    @Nullable
    public String getCardGif() {
        return cardGif;
    }

    @Nullable
    public String getCardImage() {
        return cardImage;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getMinAppVersion() {
        return minAppVersion;
    }

    @Nullable
    public CardCTA getModuleCta() {
        return moduleCta;
    }

    @Nullable
    public String getModuleOrderingId() {
        return moduleOrderingId;
    }

    @Nullable
    public CardCTA getPrimaryCTA() {
        return primaryCTA;
    }

    @Nullable
    public CardCTA getSecondaryCTA() {
        return secondaryCTA;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getTemplateId() {
        return templateId;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public boolean getVisibletoall() {
        // Returns true only for "true" in any case; null or any other text gives false, so the
        // result is never null. The string is parsed on every call, without the caching
        // DoubleCardModule uses.
        return Boolean.parseBoolean(visibletoall);
    }
}
