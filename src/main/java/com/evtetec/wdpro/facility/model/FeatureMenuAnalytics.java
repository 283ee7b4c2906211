package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Analytics values of the more-screen feature menu.
 */
public class FeatureMenuAnalytics implements Serializable {
    private static final long serialVersionUID = 1L;
}
