package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Media (images) of a menu or beverage.
 */
public class Media implements Serializable {
    private static final long serialVersionUID = 1L;
}
