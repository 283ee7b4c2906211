package com.evtetec.wdpro.facility.dto;

import java.util.List;

import javax.annotation.Nullable;

/**
 * One card: title, analytics list value, background and icon media, and its call-to-action links.
 * Each top-level getter may return null.
 */
public class ExperiencesModule {

    private String title;
    private String analyticsListValue;
    private ExperienceMedia media;
    private List<DscribeDeeplinkDTOV2> ctas;

    @Nullable
    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    @Nullable
    public List<DscribeDeeplinkDTOV2> getCtas() {
        return ctas;
    }

    @Nullable
    public ExperienceMedia getMedia() {
        return media;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Pairs a background media item with an icon media item; the getters do no null handling.
     */
    public static class ExperienceMedia{
        private DscribeMediaDTO background;
        private DscribeMediaDTO icon;

        public DscribeMediaDTO getBackground() {
            return background;
        }

        public DscribeMediaDTO getIcon() {
            return icon;
        }
    }
}
