package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * One option of a group of category filters.
 */
public class CategoryFiltersOption implements Serializable {
    private static final long serialVersionUID = 1L;
}
