package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Content of the health guidelines screen.
 */
public class HealthGuidelines implements Serializable {
    private static final long serialVersionUID = 1L;
}
