/*
 * Card model for a single video module, built from raw strings. The constructor stores most values
 * as given but turns the loop count into an Integer and the dark-mode flag into a Boolean, using
 * null to mean unset or unreadable. Getters return the stored values, while visibility to all is
 * parsed from its string on each call.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * Represents a Single Video Product module item.
 */
public class SingleVideoItem implements Serializable {

    public static final String PRIMARY_CTA = "primaryCta";
    public static final String SECONDARY_CTA = "secondaryCta";
    public static final String MODULE_CTA = "moduleCta";

    /**
     * Null means no valid loop count was supplied; see parseLoops.
     */
    private Integer loops;
    private String id;
    private String minAppVersion;
    private String analyticsListValue;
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
    private String backgroundColor;
    private String moduleOrderingId;


    /**
     * Takes loops and darkMode as strings so that parsing happens here. parseLoops assigns the
     * field itself rather than returning a value.
     */
    public SingleVideoItem(String id, String loops, String minAppVersion, String analyticsListValue,
                           String visibletoall, String accessibilityCopy, String title, String subtitle,
                           CardCTA primaryCTA, CardCTA secondaryCTA, CardCTA moduleCta, String cardGif,
                           String cardImage, String darkMode, String templateId, String backgroundColor,
                           String moduleOrderingId) {
        this.id = id;
        parseLoops(loops);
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
        this.darkMode = parseDarkMode(darkMode);
        this.templateId = templateId;
        this.backgroundColor = backgroundColor;
        this.moduleOrderingId = moduleOrderingId;
    }

    /**
     * Parses case-insensitively: "TRUE" and "false" are accepted, while null, "" or "yes" all give
     * null, leaving callers with three states.
     */
    private Boolean parseDarkMode(String darkMode) {
        if (darkMode == null) {
            return null;
        }

        switch (darkMode.toLowerCase()) {
            case "true":
                return Boolean.TRUE;
            case "false":
                return Boolean.FALSE;
            default:
                return null;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so all of
     * those end as null; "3" gives 3 and "0" stays 0.
     */
    private void parseLoops(String loops) {
        try {
            this.loops = Integer.parseInt(loops);

            if (this.loops < 0) { // negative loop counts are treated as unset
                this.loops = null;
            }
        } catch (NumberFormatException ignore) {
            this.loops = null;
        }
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
    public String getBackgroundColor() {
        return backgroundColor;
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
    public Integer getLoops() {
        return loops;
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

    /**
     * Parsed on each call with Boolean.parseBoolean, which gives true only for "true" in any case;
     * null or any other text gives false.
     */
    @Nullable
    public boolean getVisibletoall() {
        return Boolean.parseBoolean(visibletoall);
    }

    /**
     * Three-state result from parseDarkMode: null when the input was absent or was not a boolean
     * word.
     */
    @Nullable
    public Boolean isDarkMode() {
        return darkMode;
    }
}
