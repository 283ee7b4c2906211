package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Link-to-account module of the experience configuration.
 */
public class LinkToAccountModule implements Serializable {
    private static final long serialVersionUID = 1L;
}
