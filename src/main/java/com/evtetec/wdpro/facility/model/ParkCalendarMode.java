package com.evtetec.wdpro.facility.model;

/**
 * How much of the park calendar to ask for.
 */
public enum ParkCalendarMode {
    SIMPLE_DAY("simpleDay");

    private final String value;

    ParkCalendarMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
