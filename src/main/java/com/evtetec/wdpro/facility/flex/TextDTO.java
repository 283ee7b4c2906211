package com.evtetec.wdpro.facility.flex;

import java.io.Serializable;

/**
 * A text of a flexible-content document: plain or rich text, its accessibility text and colours
 * (hex strings).
 */
public class TextDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String text;
    private String richText;
    private String accessibility;
    private String textColor;
    private String backgroundColor;

    public String getText() {
        return text;
    }

    public String getRichText() {
        return richText;
    }

    public String getAccessibility() {
        return accessibility;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
