/*
 * Pairs label and digit text properties for one countdown unit in CountdownCardModule.CountDown.
 * Either may be null.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

import javax.annotation.Nullable;

public class CountdownTime implements Serializable {

    private TextProperties label;
    private TextProperties digits;

    @Nullable
    public TextProperties getLabel() {
        return label;
    }

    @Nullable
    public TextProperties getDigits() {
        return digits;
    }
    
}
