package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * One row or tile of a feature menu section.
 */
public class FeatureMenuItem implements Serializable {
    private static final long serialVersionUID = 1L;
}
