package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.CalendarFacilitySchedules;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;

import java.util.Date;
import java.util.List;

/**
 * Finds facility schedule data 
 */
public interface SchedulesRepository {

    /**
     * @return all today schedules
     */
    List<Schedule> findTodaySchedules();

    /**
     * @return all today schedules by facility type
     */
    List<Schedule> findTodaySchedulesByFacilityType(Facility.FacilityDataType type);

    /**
     * @return all today schedules by facility id
     */
    List<Schedule> findTodayScheduleByFacilityId(String id);

    /**
     * @return all schedules for the given date by facility id
     */
    List<Schedule> findCalendarSchedulesByFacilityIdAndDate(String id, Date date);

    /**
     * @return all today schedules by facility id and current time
     */
    List<Schedule> findTodaySchedulesByFacilityIdAndCurrentTime(String id, long currentTimeMillis);

    /**
     * Find all schedules for the given date
     * @param date the date used to find all schedules
     * @return a Result wrapping the schedules found for the given date
     */
    Result<CalendarFacilitySchedules> findCalendarSchedulesByDate(Date date);

    /**
     * @return all parks calendar formatted hours for the given date
     */
    List<Schedule> findParkHours(Date date);

    /**
     * @return all refurbishments for the given date
     */
    List<Schedule> findRefurbishments(Date date);
    
    /**
     * @return all private events for the given date
     */
    List<Schedule> findPrivateEvents(Date date);
}
