package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Location of a building of a facility.
 */
public class BuildingLocation implements Serializable {
    private static final long serialVersionUID = 1L;
}
