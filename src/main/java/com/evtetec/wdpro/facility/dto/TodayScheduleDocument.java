/*
 * Holds schedules grouped by facility id in a map that Jackson fills from the private field,
 * skipping unknown properties. It can return either all schedules flattened into one list or the
 * list for a single facility.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.Schedule;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TodayScheduleDocument {

    /* this will get mapped using @JsonAutoDetect */
    private Map<String, List<Schedule>> facilities;

    /**
     * Builds a new list on each call by appending each facility's list in the map's iteration
     * order; a null map gives an empty, modifiable list.
     */
    public List<Schedule> getSchedules() {
        List<Schedule> schedules = Lists.newArrayList();
        if (facilities == null) {
            return schedules;
        }
        for (List<Schedule> schedulesList : facilities.values()) {
            schedules.addAll(schedulesList);
        }

        return schedules;
    }

    /**
     * Returns the stored list itself, not a copy. A null map or a missing facility id gives an
     * immutable empty list, while a key mapped to null returns null.
     */
    public List<Schedule> getSchedules(String facilityId) {
        return facilities != null && facilities.containsKey(facilityId) ? facilities.get(facilityId)
                : Collections.<Schedule>emptyList();
    }

}
