package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Forecast wait time of a facility at one time of day.
 */
public class FacilityWaitTimeForecast implements Serializable {
    private static final long serialVersionUID = 1L;
}
