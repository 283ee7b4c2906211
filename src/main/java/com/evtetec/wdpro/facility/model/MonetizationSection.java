package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Monetization (offers) section of a facility.
 */
public class MonetizationSection implements Serializable {
    private static final long serialVersionUID = 1L;
}
