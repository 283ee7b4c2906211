package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * A meal period (breakfast, lunch...) of a dining facility.
 */
public class MealPeriod implements Serializable {
    private static final long serialVersionUID = 1L;
}
