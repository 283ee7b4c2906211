/*
 * Serializable model with no fields; the fixed serialVersionUID keeps its serialized form stable.
 */
package com.evtetec.wdpro.mobileorder.model;

import java.io.Serializable;

/**
 * Mobile order configuration.
 */
public class MobileOrderInformation implements Serializable {
    private static final long serialVersionUID = 1L;
}
