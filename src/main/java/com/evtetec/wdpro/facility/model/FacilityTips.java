package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Tips shown for a facility.
 */
public class FacilityTips implements Serializable {
    private static final long serialVersionUID = 1L;
}
