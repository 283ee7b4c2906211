/*
 * Holds four strings of one button; the no-argument constructor leaves them null, and with no
 * setters they stay null for such an instance.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * A call-to-action button: its text, accessible text, analytics action and deep link.
 */
public class CTA implements Serializable {
    private static final long serialVersionUID = 1L;
    private String accessibleText;
    private String analyticsAction;
    private String text;
    private String deepLink;

    public CTA() {
    }

    /**
     * All four parameters are Strings, so swapped arguments still compile; the order is accessible
     * text, analytics action, shown text, deep link.
     */
    public CTA(String accessibleText, String analyticsAction, String text, String deepLink) {
        this.accessibleText = accessibleText;
        this.analyticsAction = analyticsAction;
        this.text = text;
        this.deepLink = deepLink;
    }

    public String getAccessibleText() {
        return accessibleText;
    }

    public String getAnalyticsAction() {
        return analyticsAction;
    }

    public String getText() {
        return text;
    }

    public String getDeepLink() {
        return deepLink;
    }
}
