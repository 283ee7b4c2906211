package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * An annual pass that blockout dates apply to.
 */
public class BlockoutDisneyPass implements Serializable {
    private static final long serialVersionUID = 1L;
}
