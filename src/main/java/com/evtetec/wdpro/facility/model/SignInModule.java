/*
 * Immutable holder for a sign-in card. It carries identifiers, a template id, a title, media, two
 * calls to action and an analytics value, all fixed by the constructor and any of which may be
 * null.
 */
package com.evtetec.wdpro.facility.model;

import javax.annotation.Nullable;

/**
 * Represents the Sign In module.
 */
public class SignInModule {

    private final String moduleId;
    private final String minAppVersion;
    private final String templateId;
    private final CTA primaryCTA;
    private final CTA secondaryCTA;
    private final CardTitle title;
    private final CardMedia media;
    private final String analyticsListValue;

    /**
     * Arguments follow the order moduleId, minAppVersion, templateId, title, media, primaryCTA,
     * secondaryCTA, analyticsListValue, which differs from the field order. Several neighbouring
     * parameters share a type, so a swapped argument still compiles; match arguments by position
     * carefully.
     */
    public SignInModule(@Nullable String moduleId, @Nullable String minAppVersion, @Nullable String templateId,
                        @Nullable CardTitle title, @Nullable CardMedia media, @Nullable CTA primaryCTA,
                        @Nullable CTA secondaryCTA, @Nullable String analyticsListValue) {
        this.moduleId = moduleId;
        this.minAppVersion = minAppVersion;
        this.templateId = templateId;
        this.title = title;
        this.media = media;
        this.primaryCTA = primaryCTA;
        this.secondaryCTA = secondaryCTA;
        this.analyticsListValue = analyticsListValue;
    }

    @Nullable
    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    @Nullable
    public CardMedia getMedia() {
        return media;
    }

    @Nullable
    public String getMinAppVersion() {
        return minAppVersion;
    }

    @Nullable
    public String getModuleId() {
        return moduleId;
    }

    @Nullable
    public CTA getPrimaryCTA() {
        return primaryCTA;
    }

    @Nullable
    public CTA getSecondaryCTA() {
        return secondaryCTA;
    }

    @Nullable
    public String getTemplateId() {
        return templateId;
    }

    @Nullable
    public CardTitle getTitle() {
        return title;
    }
}
