package com.evtetec.wdpro.facility.model.extended_categories;

import java.io.Serializable;

/**
 * An extended category of facilities.
 */
public class ExtendedCategory implements Serializable {
    private static final long serialVersionUID = 1L;
}
