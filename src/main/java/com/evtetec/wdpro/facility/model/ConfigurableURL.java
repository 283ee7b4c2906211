package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * A service URL taken from configuration.
 */
public class ConfigurableURL implements Serializable {
    private static final long serialVersionUID = 1L;
}
