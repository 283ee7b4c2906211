package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Information on a bus stop and its next buses.
 */
public class BusStopInformation implements Serializable {
    private static final long serialVersionUID = 1L;
}
