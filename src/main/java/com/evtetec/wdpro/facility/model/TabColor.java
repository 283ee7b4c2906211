/*
 * Color strings for a tab, one pair for each part: background, tab bar and text, each with an
 * active and an inactive value.
 */
package com.evtetec.wdpro.facility.model;

import javax.annotation.Nullable;

/**
 * This represents the Tab colors for the active and inactive states
 */
public class TabColor {
    /**
     * Any field may be null, and no value falls back to its pair, so a caller must choose its own
     * default when an active or inactive value is missing.
     */
    private String backgroundColorActive;
    private String backgroundColorInactive;
    private String tabBarColorActive;
    private String tabBarColorInactive;
    private String textColorActive;
    private String textColorInactive;

    @Nullable
    public String getBackgroundColorActive() {
        return backgroundColorActive;
    }

    @Nullable
    public String getBackgroundColorInactive() {
        return backgroundColorInactive;
    }

    @Nullable
    public String getTabBarColorActive() {
        return tabBarColorActive;
    }

    @Nullable
    public String getTabBarColorInactive() {
        return tabBarColorInactive;
    }

    @Nullable
    public String getTextColorActive() {
        return textColorActive;
    }

    @Nullable
    public String getTextColorInactive() {
        return textColorInactive;
    }
}
