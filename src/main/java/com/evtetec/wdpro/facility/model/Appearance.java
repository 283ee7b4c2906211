package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * One appearance (time and place) of a character.
 */
public class Appearance implements Serializable {
    private static final long serialVersionUID = 1L;
}
