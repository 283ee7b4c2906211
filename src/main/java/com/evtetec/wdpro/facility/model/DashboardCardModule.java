package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Content of one dashboard card.
 */
public class DashboardCardModule implements Serializable {
    private static final long serialVersionUID = 1L;
}
