package com.evtetec.wdpro.facility.dto;

import javax.annotation.Nullable;

/**
 * Holds a title's display text and accessibility text, and either may be null.
 */
public class DscribeTitleDTO {
    private String accessibility;
    private String text;

    @Nullable
    public String getAccessibility() {
        return accessibility;
    }

    @Nullable
    public String getText() {
        return text;
    }
}
