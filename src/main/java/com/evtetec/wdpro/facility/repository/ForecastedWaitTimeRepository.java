package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.ForecastedWaitTime;

/**
 * Finds and reads facility forecasted wait times 
 */
public interface ForecastedWaitTimeRepository {

    /**
     * Looks up the forecasted wait time for a single facility id.
     */
    public ForecastedWaitTime retrieveForecastedWaitTimeForFacility(String id);

}
