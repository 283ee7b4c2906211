package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * A price range of a facility.
 */
public class FacilityPrice implements Serializable {
    private static final long serialVersionUID = 1L;
}
