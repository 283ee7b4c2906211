/*
 * Holds cache time-to-live values read by Jackson: a default value and one for park reservations.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.annotation.Nullable;

public class CacheTTLSection implements Serializable {
    /**
     * The JSON key default is a Java keyword, so it is mapped onto defaultTime. An absent key
     * leaves the int at 0.
     */
    @JsonProperty("default")
    private int defaultTime;
    private int parkReservations;

    @Nullable
    public int getDefaultTime() {
        return defaultTime;
    }

    @Nullable
    public int getParkReservations() {
        return parkReservations;
    }
}
