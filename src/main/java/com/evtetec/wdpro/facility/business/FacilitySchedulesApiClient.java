package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;

import java.io.IOException;
import java.util.List;

/**
 * Facilities API Client interface to retrieve schedules
 */
public interface FacilitySchedulesApiClient {
    /**
     * determine the schedules of a facility
     */
    @Cacheable
    List<Schedule> retrieveSchedules(int numberOfDays, String facilityId) throws IOException;

}
