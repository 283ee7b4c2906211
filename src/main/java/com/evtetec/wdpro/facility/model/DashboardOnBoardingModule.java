package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Content of the dashboard on-boarding module.
 */
public class DashboardOnBoardingModule implements Serializable {
    private static final long serialVersionUID = 1L;
}
