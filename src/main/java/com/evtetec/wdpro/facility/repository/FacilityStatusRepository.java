package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;

import java.io.IOException;

/**
 * Finds and reads facility status data (wait times, closings, etc.)
 * 
 */
public interface FacilityStatusRepository {

    /**
     * Gets status info (such as wait times) for the given facility ids (can be lat longs as well)
     * @param ids facility ids to get status info for
     * @return {@link Result} wrapping the wait time info
     */
    public Result<WaitTimeInfo> retrieveWaitTimesForFacilities(String... ids);

    /**
     * Unless overridden this returns null rather than a Result. Callers must null-check before
     * asking the Result for its state.
     */
    default public Result<WaitTimeInfo> retrieveWaitTimesForFacilitiesByAlternateId(String... ids) {
        return null;
    }

    /**
     * Gets all wait times for the destination
     * @return {@link Result} wrapping the wait time info
     */
    @Cacheable
    public Result<WaitTimeInfo> retrieveWaitTimesForDestination() throws IOException;
}
