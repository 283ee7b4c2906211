package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * DTO for top level wrapper.
 */
public class ThemeableHeaderDataDTO implements Serializable {

    /**
     * This class is Serializable, so Java serialization needs the nested analytics and module
     * objects to be serializable whenever they are non-null.
     */
    private String id;
    private String name;
    /**
     * Despite its name, this holds an analytics object rather than a string value.
     */
    private ThemeableHeaderAnalyticsDTO analyticsListValue;
    private String minAppVersion;
    private String maxAppVersion;
    /**
     * Bound to the "_rev" key of the payload.
     */
    @JsonProperty("_rev")
    private String rev;

    /**
     * The three header sections share one module type. Their getters use longer names, for example
     * getThemeHeaderModule for theme.
     */
    private ThemeableHeaderModuleDTO theme;
    private ThemeableHeaderModuleDTO logo;
    private ThemeableHeaderModuleDTO profile;

    /**
     * The analytics key for the component.
     *
     * @return Analytic key
     */
    @Nullable
    public ThemeableHeaderAnalyticsDTO getAnalyticsListValue() {
        return analyticsListValue;
    }

    /**
     * The id value of the component
     *
     * @return header id
     */
    @Nullable
    public String getId() {
        return id;
    }

    /**
     * Logo header module data
     *
     * @return module data
     */
    @Nullable
    public ThemeableHeaderModuleDTO getLogoHeaderModule() {
        return logo;
    }

    /**
     * The maximum app version of the component.
     *
     * @return maximum app version
     */
    @Nullable
    public String getMaxAppVersion() {
        return maxAppVersion;
    }

    /**
     * The minimum app version of the component.
     *
     * @return minimum app version
     */
    @Nullable
    public String getMinAppVersion() {
        return minAppVersion;
    }

    /**
     * The name of the component.
     *
     * @return name of the component
     */
    @Nullable
    public String getName() {
        return name;
    }

    /**
     * Profile header module data
     *
     * @return module data
     */
    @Nullable
    public ThemeableHeaderModuleDTO getProfileHeaderModule() {
        return profile;
    }

    /**
     * The revision ID of the component.
     *
     * @return revision ID of the component
     */
    @Nullable
    public String getRev() {
        return rev;
    }

    /**
     * Theme header module data
     *
     * @return module data
     */
    @Nullable
    public ThemeableHeaderModuleDTO getThemeHeaderModule() {
        return theme;
    }

}
