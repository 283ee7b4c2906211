/*
 * Describes one header element: source and link fields, position, colours, text and greeting
 * strings, analytics data, three badge media entries and a nested avatar of the same type. The
 * class is Serializable, and each getter returns its field as stored, null when unset. The three
 * badge fields take their JSON names from @JsonProperty annotations, so renaming these Java fields
 * does not change which keys they read.
 */
package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * DTO class for header call-to-action data
 */
public class ThemeableHeaderCTADTO implements Serializable {

    /**
     * None of these fields has a default, so each stays null unless the incoming JSON supplies it.
     */
    private String type;
    private String src;
    private String position;
    private String url;
    private String deepLink;
    private String gradientColorStart;
    private String gradientColorEnd;
    private String profileBackgroundColor;
    private String text;
    private String accessibility;
    private String contextMessageTextColor;
    private String greetingText;
    private String greetingUser;
    /**
     * Analytics for this element; the value is null when the JSON has no analytics object.
     */
    private ThemeableHeaderAnalyticsDTO analytics;

    /**
     * Jackson reads the JSON key "badge_DPlus" into this field. The next two fields likewise read
     * "badge_DVC" and "badge_AP".
     */
    @JsonProperty("badge_DPlus")
    private ThemeableHeaderMediaDTO badgeDPlus;

    @JsonProperty("badge_DVC")
    private ThemeableHeaderMediaDTO badgeDvc;

    @JsonProperty("badge_AP")
    private ThemeableHeaderMediaDTO badgeAp;

    /**
     * An avatar is itself a full ThemeableHeaderCTADTO and can hold its own avatar, so nesting
     * goes as deep as the JSON does, and code walking the chain stops at null.
     */
    private ThemeableHeaderCTADTO avatar;

    private String id;

    @Nullable
    public String getContextMessageTextColor() {
        return contextMessageTextColor;
    }

    /**
     * Accessibility content object
     *
     * @return accessibility content
     */
    @Nullable
    public String getAccessibility() {
        return accessibility;
    }

    /**
     * Analytics card data
     *
     * @return analytics information
     */
    @Nullable
    public ThemeableHeaderAnalyticsDTO getAnalytics() {
        return analytics;
    }

    /**
     * Dplus badge information.
     *
     * @return Badge object
     */
    @Nullable
    public ThemeableHeaderMediaDTO getBadgeDPlus() {
        return badgeDPlus;
    }

    /**
     * Dvc badge information.
     *
     * @return Badge object
     */
    @Nullable
    public ThemeableHeaderMediaDTO getBadgeDvc() {
        return badgeDvc;
    }

    /**
     * AP badge information.
     *
     * @return Badge object
     */
    @Nullable
    public ThemeableHeaderMediaDTO getBadgeAp() {
        return badgeAp;
    }

    /**
     * Avatar image information.
     *
     * @return Avatar object
     */
    @Nullable
    public ThemeableHeaderCTADTO getAvatar() {
        return avatar;
    }

    /**
     * Colour fields and link fields are returned as raw strings; nothing here parses or checks
     * them.
     */
    @Nullable
    public String getDeepLink() {
        return deepLink;
    }

    @Nullable
    public String getPosition() {
        return position;
    }

    @Nullable
    public String getSrc() {
        return src;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public String getGradientColorEnd() {
        return gradientColorEnd;
    }

    @Nullable
    public String getGradientColorStart() {
        return gradientColorStart;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getUrl() {
        return url;
    }


    @Nullable
    public String getProfileBackgroundColor() {
        return profileBackgroundColor;
    }

    @Nullable
    public String getGreetingText() {
        return greetingText;
    }

    @Nullable
    public String getGreetingUser() {
        return greetingUser;
    }
}
