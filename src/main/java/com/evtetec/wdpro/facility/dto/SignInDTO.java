/*
 * Holds a sign-in card's template id, media, title, call-to-action links, analytics value, module
 * id and minimum app version. There are no setters, and each getter returns its field unchanged,
 * null when unset.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Sign-in card data transfer object
 */
public class SignInDTO {


    private String templateId;

    private DscribeMediaDTO media;

    private DscribeTitleDTO title;

    /**
     * getCtas returns this list instance itself, so a caller's changes to it show up here.
     */
    private List<DscribeDeeplinkDTOV2> ctas;

    private String analyticsListValue;

    private String moduleId;

    private String minAppVersion;

    @Nullable
    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    @Nullable
    public String getTemplateId() {
        return templateId;
    }

    @Nullable
    public List<DscribeDeeplinkDTOV2> getCtas() {
        return ctas;
    }

    @Nullable
    public DscribeMediaDTO getMedia() {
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
    public DscribeTitleDTO getTitle() {
        return title;
    }
}
