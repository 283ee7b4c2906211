package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Names of a menu, menu group or item.
 */
public class Names implements Serializable {
    private static final long serialVersionUID = 1L;
}
