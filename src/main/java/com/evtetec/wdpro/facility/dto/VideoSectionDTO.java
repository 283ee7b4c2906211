package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * Texts of a video module section.
 */
public class VideoSectionDTO extends ModuleDTO.Sections implements Serializable {
    private static final long serialVersionUID = 1L;
    private String accessibleText;
    private String analyticsAction;
    private String text;
    private String title;
    private String subtitle;

    public String getAccessibleText() {
        return accessibleText;
    }

    public String getAnalyticsAction() {
        return analyticsAction;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
