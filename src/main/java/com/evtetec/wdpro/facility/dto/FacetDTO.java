package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * A facet of a facility document.
 */
public class FacetDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
