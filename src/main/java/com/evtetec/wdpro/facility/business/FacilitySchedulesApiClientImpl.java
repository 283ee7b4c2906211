/*
 * Fetches a facility's schedules over HTTP with public authentication and turns the JSON response
 * into Schedule models.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.dto.FacilitySchedulesDTO;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class FacilitySchedulesApiClientImpl implements
        FacilitySchedulesApiClient {

    private OAuthApiClient httpApiClient;
    private FacilityEnvironment environment;
    private Time time;

    /**
     * Each dependency is checked for null here, so a missing binding fails at construction rather
     * than on the first request.
     */
    @Inject
    public FacilitySchedulesApiClientImpl(OAuthApiClient httpApiClient, FacilityEnvironment environment, Time time) {
        this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
        this.environment = Preconditions.checkNotNull(environment);
        this.time = Preconditions.checkNotNull(time);
    }

    @Override
    public List<Schedule> retrieveSchedules(int scheduleDays, String facilityId) throws IOException {
        // Issues a GET to the service base URL followed by facility-service/schedules and the
        // facility id as path segments, with the day count as the days parameter, so 7 becomes
        // days=7.
        final FacilitySchedulesDTO schedulesDto = httpApiClient
                .get(environment.getServiceBaseUrl(),
                        FacilitySchedulesDTO.class).withPublicAuthentication()
                .appendEncodedPath("facility-service/schedules")
                .appendEncodedPath(facilityId)
                .withParam("days", String.valueOf(scheduleDays)).acceptsJson()
                .execute().getPayload();
        // The DTO builds the models itself, given the injected Time and the same facility id.
        return schedulesDto.getSchedules(time, facilityId);
    }

}
