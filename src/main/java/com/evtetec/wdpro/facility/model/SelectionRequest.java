package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * The search result the guest picked, sent to the search service.
 */
public class SelectionRequest implements Serializable {
    private static final long serialVersionUID = 1L;
}
