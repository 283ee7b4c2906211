package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Header of the feature menu.
 */
public class FeatureMenuHeader implements Serializable {
    private static final long serialVersionUID = 1L;
}
