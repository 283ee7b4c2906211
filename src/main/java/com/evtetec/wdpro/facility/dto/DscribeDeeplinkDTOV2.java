package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.DynamicAnalytics;

import javax.annotation.Nullable;

/**
 * Describes one call-to-action link: id, type, position, text, accessibility label, URL and
 * analytics data. Every getter may return null.
 */
public class DscribeDeeplinkDTOV2 {
    /**
     * Three CTA type strings, primary, secondary and module, shared as static fields.
     */
    public static String PRIMARY_CTA_TYPE = "primary";
    public static String SECONDARY_CTA_TYPE = "secondary";
    public static String MODULE_CTA_TYPE = "module";
    private String id;
    private String type;
    private String position;
    private String text;
    private String accessibility;
    private String url;
    private DynamicAnalytics analytics;


    @Nullable
    public String getAccessibility() {
        return accessibility;
    }

    @Nullable
    public DynamicAnalytics getAnalytics() {
        return analytics;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getPosition() {
        return position;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public String getUrl() {
        return url;
    }
}
