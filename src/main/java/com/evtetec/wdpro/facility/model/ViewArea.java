package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * An area from which a facility can be viewed.
 */
public class ViewArea implements Serializable {
    private static final long serialVersionUID = 1L;
}
