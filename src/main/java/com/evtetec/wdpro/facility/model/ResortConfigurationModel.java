package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Configuration of the resort features.
 */
public class ResortConfigurationModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
