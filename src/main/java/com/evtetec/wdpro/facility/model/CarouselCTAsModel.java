package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Configuration of the call-to-action buttons of the carousel.
 */
public class CarouselCTAsModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
