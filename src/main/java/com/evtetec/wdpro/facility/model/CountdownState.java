/*
 * One visual state of a countdown card: styled title and subtitle, an image with accessibility
 * text, a CTA for the whole module, and primary and secondary stylized CTAs. CountdownCardModule
 * uses it for both beforeState and afterState, and every getter may return null.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

import javax.annotation.Nullable;

public class CountdownState implements Serializable {

    private TextProperties title;
    private TextProperties subtitle;
    private String image;
    private String imageAccessibility;
    /**
     * The module-wide action is a plain CTA, while the two buttons below use StylizedCTA, so the
     * two kinds are not interchangeable.
     */
    private CTA moduleCta;
    private StylizedCTA primaryCta;
    private StylizedCTA secondaryCta;

    @Nullable
    public TextProperties getTitle() {
        return title;
    }

    @Nullable
    public TextProperties getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getImage() {
        return image;
    }

    @Nullable
    public String getImageAccessibility() {
        return imageAccessibility;
    }

    @Nullable
    public CTA getModuleCta() {
        return moduleCta;
    }

    @Nullable
    public StylizedCTA getPrimaryCta() {
        return primaryCta;
    }

    @Nullable
    public StylizedCTA getSecondaryCta() {
        return secondaryCta;
    }
}
