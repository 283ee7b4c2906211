package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * One description text of a menu item.
 */
public class DescriptionItem implements Serializable {
    private static final long serialVersionUID = 1L;
}
