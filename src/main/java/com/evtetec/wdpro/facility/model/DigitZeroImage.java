/*
 * Image references for the hundreds, tens and ones digit positions. Each is nullable, and the
 * class has no behavior beyond its getters.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

import javax.annotation.Nullable;

public class DigitZeroImage implements Serializable {

    private String hundredsImage;
    private String onesImage;
    private String tensImage;

    @Nullable
    public String getHundredsImage() {
        return hundredsImage;
    }

    @Nullable
    public String getOnesImage() {
        return onesImage;
    }

    @Nullable
    public String getTensImage() {
        return tensImage;
    }

}
