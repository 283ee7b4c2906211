/*
 * Date and time helper bound to one time zone and one locale, both fixed at construction, which
 * every calendar and formatter it creates inherits. Instance methods build a fresh Calendar
 * through getCalendar or a fresh SimpleDateFormat through createFormatter, and keep no state
 * beyond the zone and locale. Same-day checks compare year and day-of-year in the held zone, and
 * trimming clears the time fields to give midnight. Static helpers convert day, hour and minute
 * counts to milliseconds by chaining down to seconds. Calendar fields are addressed by number: 1
 * year, 2 month, 5 day of month, 6 day of year, 7 day of week, 11 hour of day, 12 minute, 13
 * second, 14 millisecond.
 */
package com.evtetec.wdpro.commons;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class Time {
    private static final String DEFAULT_TIME_FORMAT = "hh:mm aaa";
    private static final String DISPLAY_DATE_PATTERN = "EEEE, MMM d";
    private static final String DISPLAY_SHORT_DATE_PATTERN = "EEE MMM dd";
    private static final String FULL_LONG_DATE_TIME_FORMAT = "EEEE, MMMM dd, yyyy h:mm:aa";
    private static final String FULL_LONG_TIME_FORMAT = "EEEE, MMMM dd, yyyy";
    private static final String FULL_LONG_TIME_ZULU_FORMAT = "EEE, d MMM yyyy z";
    private static final int HOURS_DAY = 24;
    /**
     * HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND are ranks 1 to 4 that the private daysBetween
     * uses to pick its step unit. They are not Calendar field numbers.
     */
    private static final int HOUR_OF_DAY = 1;
    private static final int LAST_DAY_WEEK = 6;
    private static final String LAST_UPDATED_FORMAT_DATE = "MMM d";
    private static final String LONG_DATE_FORMAT = "EEE, MMM d, yyyy";
    private static final String LONG_DATE_TIME_FORMAT = "MM/dd/yyyy HH:mm:ss";
    private static final String LONG_DAY = "EEE,";
    private static final String MED_DATE_FORMAT = "EEEE, MMMM d";
    private static final int MILLISECOND = 4;
    private static final long MILLIS_SECONDS = 1000;
    private static final int MINUTE = 2;
    private static final int MINUTES_HOUR = 60;
    public static final String MM_DD_YYYY = "MM/dd/yyyy";

    private static final String MONTH_DAY = "MMMM d";
    private static final String MONTH_DAY_YEAR = "MMMM d, yyyy";
    public static final long NO_EXPIRE = 0;
    private static final String RESERVATION_DINING_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final int SECOND = 3;
    private static final int SECONDS_MINUTES = 60;
    private static final String SERVICE_TIME = "HH:mm:ss";
    private static final String SERVICE_YEAR_DAY_MONTH = "yyyy-MM-dd";
    private static final String SF_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private static final String SHORT_DATE_PATTERN = "MMM dd";
    private static final String SHORT_TIME = "h:mm a";
    private static final String SHORT_TIME_2_HOUR_DIGIT = "hh:mm a";
    private static final String TICKET_DISPLAY_TARGET_FORMAT = "MMM dd, yyyy";
    private final Locale locale;
    private final TimeZone timezone;

    /**
     * The default zone and locale are read once here, so later changes to the defaults do not
     * affect this instance.
     */
    public Time() {
        this.timezone = TimeZone.getDefault();
        this.locale = Locale.getDefault();
    }

    /**
     * Parses with fromFormatter and formats with toFormatter. Unparseable input comes back
     * unchanged rather than throwing, while a null string fails at once with NullPointerException.
     */
    public static String formatDate(String dateString, SimpleDateFormat fromFormatter, SimpleDateFormat toFormatter) {
        Preconditions.checkNotNull(dateString);
        try {
            return toFormatter.format(fromFormatter.parse(dateString));
        } catch (ParseException e) {
            return dateString;
        }
    }

    /**
     * Gives a signed day count: negative when dateA is after dateB, and 0 for equal instants. Both
     * dates are read in this instance's zone.
     */
    public int daysBetween(Date dateA, Date dateB) {
        Calendar calendarA = getCalendar();
        Calendar calendarB = getCalendar();
        calendarA.setTime(dateA);
        calendarB.setTime(dateB);
        return daysBetween(calendarA, calendarB);
    }

    /**
     * Two nulls count as the same day and one null as different, through Objects.equals; otherwise
     * the millisecond overload decides.
     */
    public boolean isSameDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            return isSameDay(date1.getTime(), date2.getTime());
        }
        return Objects.equals(date1, date2);
    }

    public Date trimTime(Date date) {
        Preconditions.checkNotNull(date);
        // The new calendar starts at the current moment, so year, month and day are copied over
        // and the four time fields are zeroed, giving midnight of the date's day in this zone.
        Calendar newDate = getCalendar();
        Calendar oldDate = getCalendar();
        oldDate.setTime(date);
        newDate.set(1, oldDate.get(1));
        newDate.set(2, oldDate.get(2));
        newDate.set(5, oldDate.get(5));
        newDate.set(11, 0);
        newDate.set(12, 0);
        newDate.set(13, 0);
        newDate.set(14, 0);
        return newDate.getTime();
    }

    public boolean isSameDay(long time1, long time2) {
        Calendar calendar1 = getCalendar();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = getCalendar();
        calendar2.setTimeInMillis(time2);
        // Year is compared too, since day-of-year alone would match the same date in different
        // years.
        return calendar1.get(1) == calendar2.get(1) && calendar1.get(6) == calendar2.get(6);
    }

    public Time(TimeZone timezone) {
        this.timezone = timezone;
        this.locale = Locale.getDefault();
    }

    public String formatDate(Date date, String pattern) {
        return createFormatter(pattern).format(date);
    }

    // Steps from the finest time unit upwards, counting each change of day on the way.
    private int daysBetween(Calendar startDate, Calendar endDate) {
        // The direction fixes the sign of every step and of every counted day, so the walk works
        // both ways.
        boolean isForward = startDate.before(endDate);
        int multiplicator = isForward ? 1 : -1;
        Calendar date = (Calendar) startDate.clone();
        int days = 0;
        // The walk starts at the millisecond rank. Once the current unit's field equals the end
        // date's without a change of day, the rank drops to the next coarser unit.
        int timeUnit = MILLISECOND;
        while ((isForward && date.before(endDate)) || (!isForward && endDate.before(date))) {
            // Rank 0 matches no case and keeps 5, so after the hour matches, the walk steps whole
            // days.
            int dateUnit = 5;
            switch (timeUnit) {
                case HOUR_OF_DAY:
                    dateUnit = 11;
                    break;
                case MINUTE:
                    dateUnit = 12;
                    break;
                case SECOND:
                    dateUnit = 13;
                    break;
                case MILLISECOND:
                    dateUnit = 14;
                    break;
            }
            int day = date.get(5);
            date.add(dateUnit, multiplicator);
            int nextDay = date.get(5);
            // Example: from 10:00:00.000 to two days later at 12:00:00.000, the walk reaches
            // 10:00:01, 10:01:00, 11:00:00 and 12:00:00 on the start day. It then steps two days,
            // returning 2.
            if (day == nextDay && date.get(dateUnit) == endDate.get(dateUnit)) {
                timeUnit--;
            }
            // Any step that changes the day of month counts one day, including an hour step past
            // midnight.
            if (day != nextDay) {
                days += multiplicator;
            }
        }
        return days;
    }

    public Time(Locale locale) {
        this.timezone = TimeZone.getDefault();
        this.locale = locale;
    }

    public Time(TimeZone timezone, Locale locale) {
        this.timezone = timezone;
        this.locale = locale;
    }

    /**
     * Mutates and returns the caller's own calendar, not a copy.
     */
    public Calendar trimTime(Calendar calendar) {
        Preconditions.checkNotNull(calendar);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar;
    }

    /**
     * days(2) calls hours(48), then minutes(2880), then seconds(172800), giving 172,800,000
     * milliseconds.
     */
    public static long days(int days) {
        return hours(days * HOURS_DAY);
    }

    public static Calendar getFirstDayOfWeek(Calendar calendar) {
        // Works on a clone, so the argument is left unchanged. The first day comes from the
        // calendar's own first-day-of-week setting.
        Calendar firstDayCalendar = (Calendar) calendar.clone();
        firstDayCalendar.set(7, firstDayCalendar.getFirstDayOfWeek());
        return firstDayCalendar;
    }

    public static SimpleDateFormat getGMTServiceDateFormatter() {
        // Being static, it uses the default locale and GMT rather than any instance's zone and
        // locale.
        SimpleDateFormat sFormatter = new SimpleDateFormat(SERVICE_YEAR_DAY_MONTH, Locale.getDefault());
        sFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sFormatter;
    }

    public static Calendar getLastDayOfWeek(Calendar calendar) {
        Calendar lastDayCalendar = getFirstDayOfWeek(calendar);
        // Six days after the first day is the last day of that week, with the time of day kept.
        lastDayCalendar.add(5, LAST_DAY_WEEK);
        return lastDayCalendar;
    }

    public static Date getNow() {
        return new Date();
    }

    public static long hours(int hours) {
        return minutes(hours * MINUTES_HOUR);
    }

    public static long minutes(int minutes) {
        return seconds(minutes * SECONDS_MINUTES);
    }

    public static long seconds(long seconds) {
        return seconds * MILLIS_SECONDS;
    }

    public Date addToDate(Date date, int unit, int value) {
        Preconditions.checkNotNull(date);
        Calendar calendar = getCalendar();
        calendar.setTime(date);
        calendar.add(unit, value);
        return calendar.getTime();
    }

    /**
     * Every formatter getter goes through here, so each call yields a new formatter in this
     * instance's locale and zone that the caller may adjust freely.
     */
    public SimpleDateFormat createFormatter(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, this.locale);
        sdf.setTimeZone(this.timezone);
        return sdf;
    }

    public Calendar getCalendar() {
        return Calendar.getInstance(this.timezone);
    }

    public Date getDate(long millis) {
        Calendar calendar = Calendar.getInstance(this.timezone);
        calendar.setTimeInMillis(millis);
        return calendar.getTime();
    }

    /**
     * Returns a Calendar day-of-week value from 1 (Sunday) to 7 (Saturday). A null date gives 0,
     * which matches no day.
     */
    public int getDayOfTheWeek(Date date) {
        if (date != null) {
            Calendar cal = getCalendar();
            cal.setTime(date);
            return cal.get(7);
        }
        return 0;
    }

    public SimpleDateFormat getDefaultFormatter() {
        return getFullDateFormatter();
    }

    public SimpleDateFormat getDefaultTimeFormatter() {
        return createFormatter("hh:mm aaa");
    }

    public SimpleDateFormat getDiningReservationTimeFormatter() {
        return createFormatter("yyyy-MM-dd'T'HH:mm:ss");
    }

    public SimpleDateFormat getDisplayDateFormatter() {
        return createFormatter(DISPLAY_DATE_PATTERN);
    }

    public SimpleDateFormat getDisplayShortDateFormatter() {
        return createFormatter(DISPLAY_SHORT_DATE_PATTERN);
    }

    public SimpleDateFormat getFullDateFormatter() {
        return createFormatter(MONTH_DAY_YEAR);
    }

    public SimpleDateFormat getFullLongDateTimeFormatter() {
        return createFormatter(FULL_LONG_DATE_TIME_FORMAT);
    }

    public SimpleDateFormat getFullLongTimeFormatter() {
        return createFormatter("EEEE, MMMM dd, yyyy");
    }

    public SimpleDateFormat getFullLongTimeWithTimezoneFormatter() {
        return createFormatter("EEE, d MMM yyyy z");
    }

    public SimpleDateFormat getLastUpdatedDateFormatter() {
        return createFormatter("MMM d");
    }

    public Locale getLocale() {
        return this.locale;
    }

    public SimpleDateFormat getLongDateTimeFormatter() {
        return createFormatter(LONG_DATE_TIME_FORMAT);
    }

    public SimpleDateFormat getLongDayFormatter() {
        return createFormatter("EEE,");
    }

    public SimpleDateFormat getLongTimeFormatter() {
        return createFormatter(LONG_DATE_FORMAT);
    }

    public SimpleDateFormat getMedDateFormatter() {
        return createFormatter(MED_DATE_FORMAT);
    }

    public int getMinuteOfDay(long millis) {
        // This calendar uses the default zone. For example, 14:35 there gives 14 * 60 + 35 = 875.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return (calendar.get(11) * MINUTES_HOUR) + calendar.get(12);
    }

    public Date getNowTrimed() {
        return getNowTrimedCalendar().getTime();
    }

    public Calendar getNowTrimedCalendar() {
        // Takes the current moment in this zone with hour, minute, second and millisecond cleared,
        // which is the start of today.
        Calendar cal = Calendar.getInstance(this.timezone);
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        cal.set(14, 0);
        return cal;
    }

    public int getNumberOfDifferentDays(List<Date> coordinatedEvents) {
        if (coordinatedEvents == null) {
            return 0;
        }
        // One calendar serves every date in the loop, which works because apply reads its fields
        // right after setting each date.
        final Calendar calendar = getCalendar();
        // Nulls are dropped first. index then groups dates by a year plus day-of-year key, so the
        // key count is the number of distinct days. For example, two times on one day and one on
        // the next give 2.
        return FluentIterable.from(coordinatedEvents).filter(Predicates.notNull()).index(new Function<Date, String>() {
            @Override // com.google.common.base.Function
            public String apply(Date event) {
                calendar.setTime(event);
                return "" + calendar.get(1) + calendar.get(6);
            }
        }).keySet().size();
    }

    public SimpleDateFormat getServiceDateFormatter() {
        return createFormatter(SERVICE_YEAR_DAY_MONTH);
    }

    public SimpleDateFormat getServiceTimeFormatter() {
        return createFormatter(SERVICE_TIME);
    }

    public String getShortDate(Date date) {
        return createFormatter("MMM dd").format(date);
    }

    public SimpleDateFormat getShortDateFormatter() {
        return createFormatter(MONTH_DAY);
    }

    public SimpleDateFormat getShortTimeFormatter() {
        return createFormatter("h:mm a");
    }

    public SimpleDateFormat getShortTimeWith2HourDigitFormatter() {
        return createFormatter(SHORT_TIME_2_HOUR_DIGIT);
    }

    public SimpleDateFormat getTicketTargetFormatter() {
        return createFormatter(TICKET_DISPLAY_TARGET_FORMAT);
    }

    public TimeZone getTimeZone() {
        return this.timezone;
    }

    /**
     * The Z is a quoted literal; the time is written in UTC, whatever zone this instance holds.
     */
    public SimpleDateFormat getZuluFormatter() {
        SimpleDateFormat sdf = createFormatter("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf;
    }

    public boolean isToday(long millis) {
        return isSameDay(millis, getNow().getTime());
    }

    public boolean isTomorrow(long millis) {
        Calendar cal = getCalendar();
        // Shifts now by one day in this zone and then compares by calendar day, so any time
        // tomorrow matches.
        cal.add(5, 1);
        return isSameDay(millis, cal.getTime().getTime());
    }

    public boolean isYesterday(long millis) {
        Calendar now = getCalendar();
        // One day back from now, so any moment during that day matches.
        now.add(5, -1);
        return isSameDay(millis, now.getTime().getTime());
    }

    /**
     * Always moves to the next hour and clears the minutes, keeping seconds and milliseconds:
     * 10:20:15 becomes 11:00:15, and 10:00 becomes 11:00.
     */
    public long roundToCloserHour(long time) {
        Calendar cal = getCalendar();
        cal.setTimeInMillis(time);
        cal.add(11, 1);
        cal.set(12, 0);
        return cal.getTimeInMillis();
    }

    public Date roundToMinutes(long mills, int multipleMinutes) {
        Calendar cal = getCalendar();
        cal.setTime(new Date(mills));
        int minutes = cal.get(12);
        // A multipleMinutes of 0 makes this remainder throw ArithmeticException.
        int diff = minutes % multipleMinutes;
        // Up to 10 minutes past a multiple, the time moves to the next multiple; beyond that, one
        // more multiple is skipped. With 15, 10:07 becomes 10:15, 10:14 becomes 10:30, and 10:15
        // itself becomes 10:30.
        if (diff <= 10) {
            cal.add(12, multipleMinutes - diff);
        } else {
            cal.add(12, multipleMinutes + (multipleMinutes - diff));
        }
        cal.set(13, 0);
        cal.set(14, 0);
        return cal.getTime();
    }

    public Date trimToHourAndMinute(Date date) {
        Calendar cal = getCalendar();
        cal.setTime(date);
        // Year, month and day are set to fixed values while the time fields stay, so results
        // differ only by time of day.
        cal.set(1, 0);
        cal.set(2, 0);
        cal.set(5, 1);
        return cal.getTime();
    }
}
