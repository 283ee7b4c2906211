/*
 * Holds one schedule entry as a local date, a type and start and end time strings, and turns them
 * into epoch milliseconds in a given time zone. Both epoch getters go through getCalendar. It
 * parses the date, optionally moves it one day forward, then copies the hour and minute from the
 * parsed time onto it.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.commons.Time;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class ScheduleEntryDTO {

    private String date; // the local date of the schedule
    private String type; // the type of the schedule
    private String startTime; // the local start time of the schedule
    private String endTime; // the local end time of the schedule


    /**
     * Parses the date and the time of day into two separate calendars and merges only the hour and
     * minute, so seconds and milliseconds stay as the date parse left them. TimeZone.getTimeZone
     * maps an unrecognised zone id to GMT. A ParseException is rethrown wrapped in a
     * RuntimeException.
     */
    private Calendar getCalendar(String date, String time, boolean dayAfter, String timezone) {
        Time t = new Time(TimeZone.getTimeZone(timezone), Locale.US);
        Calendar cal, time_cal;
        cal = t.getCalendar();
        time_cal = t.getCalendar();

        try {
            cal.setTime(t.getServiceDateFormatter().parse(date));
            if (dayAfter) {
                cal.add(Calendar.DAY_OF_YEAR,1);
            }
            time_cal.setTime(t.getServiceTimeFormatter().parse(time));
            cal.set(Calendar.HOUR_OF_DAY, time_cal.get(Calendar.HOUR_OF_DAY));
            cal.set(Calendar.MINUTE, time_cal.get(Calendar.MINUTE));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return cal;
    }

    public String getDate() {
        return date;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getEndTimeEpoc(String timezone) {
        // The times are compared as strings, not as times. For values like start "22:00" and end
        // "02:00", start compares greater, so the end is placed on the following day.
        boolean endDateNextDay = startTime.compareTo(endTime) > 0;
        return getCalendar(date, endTime, endDateNextDay, timezone).getTimeInMillis();
    }


    public String getStartTime() {
        return startTime;
    }

    public long getStartTimeEpoc(String timezone) {
        // The start always falls on the entry's own date.
        boolean endDateNextDay = false;
        return getCalendar(date, startTime, endDateNextDay, timezone).getTimeInMillis();
    }


    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "{type: %s, date: %s, startTime: %s, endTime: %s}", type, date, startTime, endTime);
    }
}
