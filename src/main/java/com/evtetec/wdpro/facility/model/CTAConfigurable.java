package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Configurable call-to-action buttons of a facility.
 */
public class CTAConfigurable implements Serializable {
    private static final long serialVersionUID = 1L;
}
