/*
 * Holds greeting texts, colour strings and a badge allow-list as private fields with no setters.
 * The fields can only be filled by code that writes them directly, such as a reflective
 * deserializer. Each getter returns its field as stored, which is null when unset.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Object that contains the remote data related to the user's profile
 */
public class HeaderContextDTO {

    private String greeting;
    private String guestMessage;
    private String contextualMessage;
    private String noNameGreeting;

    /**
     * Colours are kept as raw strings; nothing here checks their format.
     */
    private String gradientColorStart;
    private String gradientColorEnd;
    private String profileBackgroundColor;

    /**
     * getAllowedClientCreatedBadges returns this same list instance, so a caller's changes to it
     * show up in this object.
     */
    private List<String> allowedClientCreatedBadges;

    /**
     * The empty constructor leaves every field null.
     */
    public HeaderContextDTO() {
    }

    @Nullable
    public List<String> getAllowedClientCreatedBadges() {
        return allowedClientCreatedBadges;
    }

    @Nullable
    public String getContextualMessage() {
        return contextualMessage;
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
    public String getGreeting() {
        return greeting;
    }

    @Nullable
    public String getGuestMessage() {
        return guestMessage;
    }

    @Nullable
    public String getNoNameGreeting() {
        return noNameGreeting;
    }

    @Nullable
    public String getProfileBackgroundColor() {
        return profileBackgroundColor;
    }
}
