package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * The "why this" section of a facility.
 */
public class FacilityWhyThis implements Serializable {
    private static final long serialVersionUID = 1L;
}
