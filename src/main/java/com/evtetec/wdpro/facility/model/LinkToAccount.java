package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Content of the link-to-account screen.
 */
public class LinkToAccount implements Serializable {
    private static final long serialVersionUID = 1L;
}
