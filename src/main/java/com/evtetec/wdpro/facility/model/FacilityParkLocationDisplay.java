package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Where a facility is shown on the park locations list.
 */
public class FacilityParkLocationDisplay implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class Builder {
        public FacilityParkLocationDisplay build() {
            return new FacilityParkLocationDisplay();
        }
    }
}
