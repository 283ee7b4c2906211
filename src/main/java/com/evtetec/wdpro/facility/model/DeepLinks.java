package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Deep links of a facility.
 */
public class DeepLinks implements Serializable {
    private static final long serialVersionUID = 1L;
}
