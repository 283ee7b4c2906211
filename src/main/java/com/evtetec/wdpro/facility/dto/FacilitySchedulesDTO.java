package com.evtetec.wdpro.facility.dto;

import android.text.TextUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Schedule;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Represents the schedules for a facility. The {@link #getSchedules(Time, String)} creates a list of {@link com.evtetec.wdpro.facility.model.Schedule},
 * making sure it contains a parsed date and epoc date based on the specified time zone.
 */
public class FacilitySchedulesDTO {

    private List<ScheduleEntryDTO> schedules;

    @SerializedName("iSO8601TimeZone")
    private String timeZone;

    /**
     * Returns null when the string is null, empty or not parseable by the service date formatter.
     * That null is passed straight into the schedule builder.
     */
    private Date parseDate(Time time, String date){
        Date parsedDate = null;
        if(!TextUtils.isEmpty(date)) {
            try {
                parsedDate = time.getServiceDateFormatter().parse(date);
            } catch (ParseException e) {
                // not a valid date, parsedDate remains null
            }

        }
        return parsedDate;
    }

    public List<Schedule> getSchedules(Time time, String facilityId) {
        List<Schedule> scheduleList = Lists.newArrayList();
        // A missing schedules list yields an empty list, never null.
        if(schedules != null) {
            for(ScheduleEntryDTO entryDTO : schedules) {
                // The start and end epochs use this document's own time zone, while the date is
                // parsed with the caller's Time formatter.
                scheduleList.add(new Schedule.Builder().facilityId(facilityId).date(parseDate(time, entryDTO.getDate())).startDate(entryDTO.getStartTimeEpoc(timeZone)).endDate(entryDTO.getEndTimeEpoc(timeZone)).type(entryDTO.getType()).build());
            }
        }

        return scheduleList;
    }
}
