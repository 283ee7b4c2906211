package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * A meal period of a facility document.
 */
public class MealPeriodDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
