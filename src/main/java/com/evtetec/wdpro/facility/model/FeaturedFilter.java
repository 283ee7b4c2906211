package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * A featured filter of the category filters.
 */
public class FeaturedFilter implements Serializable {
    private static final long serialVersionUID = 1L;
}
