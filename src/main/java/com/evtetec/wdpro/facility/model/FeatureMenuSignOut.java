package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Sign-out entry of the feature menu.
 */
public class FeatureMenuSignOut implements Serializable {
    private static final long serialVersionUID = 1L;
}
