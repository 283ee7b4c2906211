package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Park reservation module of the dashboard.
 */
public class ParkReservationData implements Serializable {
    private static final long serialVersionUID = 1L;
}
