package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * A call-to-action module of a facility.
 */
public class FacilityCTAModule implements Serializable {
    private static final long serialVersionUID = 1L;
}
