package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Address of a facility, as the facility document gives it.
 */
public class Address implements Serializable {
    private static final long serialVersionUID = 1L;
}
