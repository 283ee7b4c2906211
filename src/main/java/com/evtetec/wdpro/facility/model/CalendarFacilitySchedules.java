package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Schedules of the facilities for one calendar day.
 */
public class CalendarFacilitySchedules implements Serializable {
    private static final long serialVersionUID = 1L;
}
