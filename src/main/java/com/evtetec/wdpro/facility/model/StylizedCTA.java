/*
 * Call to action extending CTA with plain background and text colors, separate color sets for the
 * default, filled and disabled states, and an enabled flag.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

import javax.annotation.Nullable;

public class StylizedCTA extends CTA implements Serializable {

    private String backgroundColor;
    private String color;
    private CTAStateColors defaultColors;
    private CTAStateColors filledColors;
    private CTAStateColors disabledColors;
    /**
     * Primitive, so it reads false unless a value was assigned.
     */
    private boolean enabled;

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Nullable
    public String getColor() {
        return color;
    }

    @Nullable
    public CTAStateColors getDefaultColors() {
        return defaultColors;
    }

    @Nullable
    public CTAStateColors getDisabledColors() {
        return disabledColors;
    }

    @Nullable
    public CTAStateColors getFilledColors() {
        return filledColors;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
