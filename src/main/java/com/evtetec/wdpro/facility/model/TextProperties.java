/*
 * Display settings for a text element: its text, accessibility copy, colors, icon, clickable areas
 * and zero-digit display options.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

import javax.annotation.Nullable;

public class TextProperties implements Serializable {
    private String accessibility;
    private String backgroundColor;
    private String[] clickableTextArea;
    private String color;
    private String icon;
    private String text;
    private boolean hasSubstituteForZero;
    private boolean hideNonSignificantZeros;
    private DigitZeroImage zeroImages;

    @Nullable
    public String getAccessibility() {
        return accessibility;
    }

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Nullable
    public String[] getClickableTextArea() {
        return clickableTextArea;
    }

    @Nullable
    public String getColor() {
        return color;
    }

    @Nullable
    public String getIcon() {
        return icon;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public DigitZeroImage getZeroImages() { return zeroImages; }

    public boolean isHasSubstituteForZero() { return hasSubstituteForZero; }

    public boolean isHideNonSignificantZeros() { return hideNonSignificantZeros; }
}
