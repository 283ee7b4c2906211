/*
 * Models a park calendar as locations that hold events, where each event has optional media and an
 * optional schedule. CalendarSchedule stores raw ScheduleData strings and turns them into Schedule
 * objects on each getSchedules call. Dates are parsed with the pattern yyyy-MM-dd, and an item
 * whose date fails to parse is logged and dropped. getLocations and getEvents replace a null list
 * with an empty one. The Optional-typed media and schedule fields are returned as stored and can
 * be null if never set.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.dlog.DLog;
import com.google.common.base.Optional;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ParkCalendar implements Serializable {
    private static final long serialVersionUID = 7545484297781129792L;

    private List<Location> locations;

    public List<Location> getLocations() {
        // Returns an immutable empty list when locations is null, so callers can iterate without a
        // null check but cannot add to the result.
        return locations != null ? locations : Collections.<Location>emptyList();
    }


    /**
     * Raw string form of one schedule entry. The static helpers read its fields for
     * CalendarSchedule's conversion.
     */
    public static class ScheduleData implements Serializable {
        private static final long serialVersionUID = 3137955251224990605L;

        private String date;
        private String endTime;
        private String startTime;
        private String type;

        static String extractDate(ScheduleData instance) {
            return instance.date;
        }

        static String extractEndTime(ScheduleData instance) {
            return instance.endTime;
        }

        static String extractStartTime(ScheduleData instance) {
            return instance.startTime;
        }

        static String extractType(ScheduleData instance) {
            return instance.type;
        }
    }

    public static class CalendarSchedule implements Serializable {
        private static final long serialVersionUID = 8850124417657389736L;

        private List<ScheduleData> schedules;
        private String timeZone;

        /**
         * Builds a new list on every call. One Builder is reused for all items, and every field is
         * set again before each build. If parseDate throws after the start and end times are set,
         * the next item overwrites them, so stale values do not leak. For example, three items
         * whose middle date is unparsable yield two Schedules and one log line.
         */
        private List<Schedule> convertSchedules(List<ScheduleData> schedules) {
            List<Schedule> scheduleList = new ArrayList<>();
            if (schedules != null) {
                Schedule.Builder schedule = new Schedule.Builder();
                for (final ScheduleData item : schedules) {
                    try {
                        schedule.startTime(ScheduleData.extractStartTime(item));
                        schedule.endTime(ScheduleData.extractEndTime(item));
                        schedule.date(parseDate(ScheduleData.extractDate(item)));
                        schedule.type(Schedule.ScheduleType.findByType(ScheduleData.extractType(item)));
                        scheduleList.add(schedule.build());
                    } catch (ParseException e) {
                        DLog.e(e.getMessage());
                    }
                }
            }
            return scheduleList;
        }

        private Date parseDate(String date) throws ParseException {
            // A new format is created per call because SimpleDateFormat is not thread-safe. It
            // parses in the default time zone rather than timeZone. parse reads from the start of
            // the text and ignores any trailing text.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.parse(date);
        }

        /**
         * Converts again on every call, so each call returns a fresh list that is independent of
         * earlier ones.
         */
        public List<Schedule> getSchedules() {
            return convertSchedules(schedules);
        }

        public String getTimeZone() {
            return timeZone;
        }
    }

    public static class Location implements Serializable {
        private static final long serialVersionUID = -7463297875634180881L;

        private Optional<List<Event>> events;
        private String id;
        private String title;

        public Optional<List<Event>> getEvents() {
            // A null field becomes an Optional holding an empty list. A stored Optional, even an
            // absent one, is returned unchanged.
            return events != null ? events : Optional.<List<Event>>of(Collections.<Event>emptyList());
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public static class Event implements Serializable {
            private static final long serialVersionUID = 2691599199947068421L;

            private String eventType;

            private String id;

            private Optional<Media> media;

            private String name;

            private Optional<CalendarSchedule> schedule;

            public String getEventType() {
                return eventType;
            }

            public String getId() {
                return id;
            }

            /**
             * Returned as stored. The field has no initializer, so it is null rather than absent
             * when never set; check for null before calling isPresent.
             */
            public Optional<Media> getMedia() {
                return media;
            }

            public String getName() {
                return name;
            }

            public Optional<CalendarSchedule> getSchedule() {
                return schedule;
            }
        }
    }


    public static class Media implements Serializable {
        private static final long serialVersionUID = 7600927303156466977L;

        private Optional<Thumb> mapBubbleThumbLarge;

        /**
         * Like Event's Optionals, this can be null when the field was never set.
         */
        public Optional<Thumb> getMapBubbleThumbLarge() {
            return mapBubbleThumbLarge;
        }

        public static class Thumb implements Serializable {
            private static final long serialVersionUID = 4044021987898698961L;

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
