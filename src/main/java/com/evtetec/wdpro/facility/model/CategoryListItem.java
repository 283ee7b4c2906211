package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * One category of the facility category list.
 */
public class CategoryListItem implements Serializable {
    private static final long serialVersionUID = 1L;
}
