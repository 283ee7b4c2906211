/*
 * Carries a document id and its schedules. Jackson is set to read the private fields directly and
 * to skip JSON properties it does not know.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.Schedule;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Collections;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleDocument {
    /* these will be mapped using @JsonAutoDetect */
    private String id;

    private List<Schedule> schedules;

    public String getId() {
        return id;
    }

    /**
     * Returns an immutable empty list when schedules is null, so callers can iterate without a
     * null check but must not add to the result.
     */
    public List<Schedule> getSchedules() {
        return schedules == null ?
                Collections.<Schedule>emptyList() :
                schedules;
    }

}
