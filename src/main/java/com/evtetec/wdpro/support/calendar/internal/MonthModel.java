/*
 * Lays out one month as a grid of whole weeks and maps between cell positions and dates. The
 * constructor fixes the month's first day, today, the grid size and the offset from a day number
 * to a cell position, all in the given calendar's time zone and first day of week. The query
 * methods read those values without changing them, and getDate builds a new calendar for each
 * call.
 */
package com.evtetec.wdpro.support.calendar.internal;

import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Responsible for operations related to logic of using just the month calendar
 * dates. This includes offset, lengths and position of different dates.
 */
class MonthModel {

    static final int DAYS_IN_A_WEEK = 7;

    private final TimeZone timeZone;
    private final Calendar today;
    private final Calendar firstDayOfMonth;
    private final int total;
    private final int offset;

    /**
     * Calendar is used to fetch the first day of the month.
     *
     * @param firstDayOfMonthCalendar  Calendar with the month information.
     */
    MonthModel(final Calendar firstDayOfMonthCalendar) {
        timeZone = firstDayOfMonthCalendar.getTimeZone();

        today = DisneyCalendarUtils.sanitizeTime(new GregorianCalendar(firstDayOfMonthCalendar.getTimeZone()));
        firstDayOfMonth = DisneyCalendarUtils.sanitizeTime(new GregorianCalendar(firstDayOfMonthCalendar.getTimeZone()));
        firstDayOfMonth.set(firstDayOfMonthCalendar.get(Calendar.YEAR), firstDayOfMonthCalendar.get(Calendar.MONTH), 1);
        firstDayOfMonth.setFirstDayOfWeek(firstDayOfMonthCalendar.getFirstDayOfWeek());
        today.setFirstDayOfWeek(firstDayOfMonthCalendar.getFirstDayOfWeek());

        //The starting day of a month might not be the first day of week. The first cell of the month calendar should start with the first day of week
        //but something in the past before, as first day of the month is seated at appropriate day of weeks place
        final int gap = (firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - firstDayOfMonth.getFirstDayOfWeek() + DAYS_IN_A_WEEK) % DAYS_IN_A_WEEK;
        // Seven extra leading cells are counted along with the gap: a 31-day month with a gap of 3
        // needs 10 + 31 = 41 cells, rounded up to 42.
        total = getTotalDays(gap + DAYS_IN_A_WEEK);
        // Offset from day number to cell position: a gap of 3 gives 9, so day 1 sits at position
        // 10.
        offset = gap + (DAYS_IN_A_WEEK - 1);
    }

    /**
     * Counts whole months between two dates and ignores the day: November of one year to February
     * of the next gives 1 * 12 + 1 - 10 = 3, and the same month gives 0.
     */
    static int getMonthsSinceDate(final Calendar fromDate, final Calendar toDate) {
        // Rejects a toDate earlier than fromDate; equal dates are allowed.
        if (toDate.before(fromDate)) {
            throw new IllegalArgumentException("fromDate: " + fromDate.getTime() + " does not precede toDate: " + toDate.getTime());
        }

        return (toDate.get(Calendar.YEAR) - fromDate.get(Calendar.YEAR)) * 12 + toDate.get(Calendar.MONTH) - fromDate.get(Calendar.MONTH);
    }

    private int getTotalDays(final int leadingDays) {
        final int daysInMonth = leadingDays + firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rounds up to full weeks: 41 cells give 5 + 1 = 6 weeks, while 35 give exactly 5.
        final int totalWeeks = daysInMonth / DAYS_IN_A_WEEK + (daysInMonth % DAYS_IN_A_WEEK == 0 ? 0 : 1);
        return DAYS_IN_A_WEEK * totalWeeks;
    }

    private Calendar updateDate(final int position) {
        final Calendar date = (Calendar) firstDayOfMonth.clone();
        int month = firstDayOfMonth.get(Calendar.MONTH);

        if (isDateFromPreviousMonth(date)) {
            month = month - 1;
            date.set(Calendar.MONTH, month);
            date.set(Calendar.DAY_OF_MONTH, date.getActualMaximum(Calendar.DAY_OF_MONTH) - (offset - position));
        } else if (isDateFromNextMonth(date)) {
            month = month + 1;
            updateDates(date, month, position - firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH) + offset);
        } else {
            // The day number is position minus offset: with an offset of 9, position 10 gives day
            // 1 and position 9 gives day 0.
            updateDates(date, month, position - offset);
        }

        return date;
    }

    private void updateDates(final Calendar date, final int month, final int dayOfTheMonth) {
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, dayOfTheMonth);
    }

    Calendar getDate(final int position) {
        return updateDate(position);
    }

    /**
     * Inverse of getDate for days of this month: day 15 with an offset of 9 is position 24.
     */
    int getDayOfMonthPosition(final int day) {
        return offset + day;
    }

    Calendar getFirstDayOfMonth() {
        return firstDayOfMonth;
    }

    int getTotalDaysShown() {
        return total;
    }

    /**
     * Strictly before, so today itself does not count.
     */
    boolean isDateBeforeToday(final Calendar date) {
        return date.before(today);
    }

    boolean isDateFromNextMonth(final Calendar date) {
        final Calendar lastDayOfFirstDayMonth = (Calendar) firstDayOfMonth.clone();
        lastDayOfFirstDayMonth.set(Calendar.DAY_OF_MONTH, lastDayOfFirstDayMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        return date.after(lastDayOfFirstDayMonth);
    }

    boolean isDateFromPreviousMonth(final Calendar date) {
        return date.before(firstDayOfMonth);
    }

    boolean isDateToday(final Calendar date) {
        // Calendar.equals compares the instant and the calendar settings, so a date with the same
        // time but another first day of week does not match.
        return date.equals(today);
    }

    void loadDayHeaders(final String[] dayHeaders, final String pattern, final Locale locale) {
        final DateFormat formatter = new SimpleDateFormat(pattern, locale);
        formatter.setTimeZone(timeZone);

        final GregorianCalendar calendar = new GregorianCalendar(timeZone);
        // Moves within the current week to its first day so the headers start there; dayHeaders
        // needs at least seven slots.
        calendar.set(Calendar.DAY_OF_WEEK, firstDayOfMonth.getFirstDayOfWeek());

        for (int index = 0; index < DAYS_IN_A_WEEK; index++) {
            dayHeaders[index] = formatter.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_WEEK, 1);
        }
    }
}
