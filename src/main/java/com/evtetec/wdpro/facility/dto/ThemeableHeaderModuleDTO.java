package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.CardMedia;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Module for Themeable Header.
 */
public class ThemeableHeaderModuleDTO implements Serializable {

    /**
     * One class serves the theme, logo and profile sections of ThemeableHeaderDataDTO and the
     * modules of ThemeableHeaderDTO. Each section fills only its own fields and leaves the rest
     * null.
     */
    private String src;
    private String type;
    /**
     * Version bounds are kept as strings. Nothing here compares them, so callers must apply them.
     */
    private String maxAppVersion;
    private String minAppVersion;

    private String guestName;
    /**
     * allowedBadges and badges are independent lists. Nothing here filters one by the other.
     */
    private List<String> allowedBadges;
    private List<String> badges;

    private String contextMessage;
    private String contextMessageTextColor;
    private String gradientColorEnd;
    private String gradientColorStart;
    private String noNameGreeting;
    /**
     * profileBackground and profileBackgroundColor are separate values. Neither getter falls back
     * to the other.
     */
    private String profileBackground;
    private String profileBackgroundColor;
    private String greetingText;
    private String greetingUser;

    private String accessibility;

    /**
     * Nested media objects use ThemeableHeaderCTADTO. As this class is Serializable, Java
     * serialization needs each non-null nested object to be serializable too.
     */
    private ThemeableHeaderCTADTO avatar;
    private ThemeableHeaderCTADTO badgeMedia;
    /**
     * Bound to the hyphenated key "badgeMedia-Tall", which cannot be written as a Java field name.
     */
    @JsonProperty("badgeMedia-Tall")
    private ThemeableHeaderCTADTO badgeMediaTall;
    private ThemeableHeaderCTADTO centralImage;
    private ThemeableHeaderCTADTO colors;
    /**
     * Holds a single object despite the plural name. It is exposed through getCta.
     */
    private ThemeableHeaderCTADTO ctas;

    /**
     * These CardMedia fields are separate from centralImage, and no getter falls back between the
     * two image sources.
     */
    private CardMedia centerImageMedia;
    private CardMedia logoMedia;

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
     * Personal badge information.
     *
     * @return allowed badge list
     */
    @Nullable
    public List<String> getAllowedBadges() {
        return allowedBadges;
    }

    /**
     * Avatar media associated to this module.
     *
     * @return avatar media object
     */
    @Nullable
    public ThemeableHeaderCTADTO getAvatar() {
        return avatar;
    }

    /**
     * Square badge media associated to this module.
     *
     * @return square media object
     */
    @Nullable
    public ThemeableHeaderCTADTO getBadgeMedia() {
        return badgeMedia;
    }

    /**
     * Tall badge media associated to this module.
     *
     * @return tall media object
     */
    @Nullable
    public ThemeableHeaderCTADTO getBadgeMediaTall() {
        return badgeMediaTall;
    }

    /**
     * badge list object associated to this module.
     *
     * @return badge list
     */
    @Nullable
    public List<String> getBadges() {
        return badges;
    }

    /**
     * center image media object
     *
     * @return cardmedia object
     */
    @Nullable
    public CardMedia getCenterImageMedia() {
        return centerImageMedia;
    }

    /**
     * Center image media object
     *
     * @return center image media object
     */
    @Nullable
    public ThemeableHeaderCTADTO getCentralImage() {
        return centralImage;
    }

    /**
     * color theme information
     *
     * @return Theme object
     */
    @Nullable
    public ThemeableHeaderCTADTO getColors() {
        return colors;
    }

    /**
     * Header subtitle.
     *
     * @return Contextual string
     */
    @Nullable
    public String getContextMessage() {
        return contextMessage;
    }

    /**
     * Header subtitle text color.
     *
     * @return color string
     */
    @Nullable
    public String getContextMessageTextColor() {
        return contextMessageTextColor;
    }

    @Nullable
    public ThemeableHeaderCTADTO getCta() {
        return ctas;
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
    public String getGreetingText() {
        return greetingText;
    }

    @Nullable
    public String getGreetingUser() {
        return greetingUser;
    }

    @Nullable
    public String getGuestName() {
        return guestName;
    }

    /**
     * Logo media object
     *
     * @return logo media object
     */
    @Nullable
    public CardMedia getLogoMedia() {
        return logoMedia;
    }

    @Nullable
    public String getMaxAppVersion() {
        return maxAppVersion;
    }

    /**
     * An acceptable minimum version to show the component.
     *
     * @return Application version to be supported
     */
    @Nullable
    public String getMinAppVersion() {
        return minAppVersion;
    }

    /**
     * Greeting text
     *
     * @return greeting text
     */
    @Nullable
    public String getNoNameGreeting() {
        return noNameGreeting;
    }

    /**
     * Profile background image
     *
     * @return profile background image
     */
    @Nullable
    public String getProfileBackground() {
        return profileBackground;
    }

    /**
     * Color for Theme
     *
     * @return profile background color
     */
    @Nullable
    public String getProfileBackgroundColor() {
        return profileBackgroundColor;
    }

    @Nullable
    public String getSrc() {
        return src;
    }

    @Nullable
    public String getType() {
        return type;
    }

}
