package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * A product of a facility document.
 */
public class ProductDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
