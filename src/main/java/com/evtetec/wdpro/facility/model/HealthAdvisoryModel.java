package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Content of the health advisory screen.
 */
public class HealthAdvisoryModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
