package com.evtetec.wdpro.facility.dto;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Themeable Header DTO object.
 */
public class ThemeableHeaderDTO {

    /**
     * Package-private, unlike the other fields, so classes in this package can set it directly.
     * The getter returns the same list.
     */
    List<ThemeableHeaderModuleDTO> modules;

    /**
     * Kept as a string. No version comparison happens here.
     */
    private String minAppVersion;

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
     * List of modules extracts from json data.
     *
     * @return Modules information
     */
    @Nullable
    public List<ThemeableHeaderModuleDTO> getModules() {
        return modules;
    }
}
