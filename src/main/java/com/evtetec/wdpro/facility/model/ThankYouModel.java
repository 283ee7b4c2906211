package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Content of the thank-you screen.
 */
public class ThankYouModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
