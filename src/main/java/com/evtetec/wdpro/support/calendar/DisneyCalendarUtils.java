/*
 * Static calendar helpers for counting days across years, adding accessibility suffixes to date
 * cells, checking color resources, and comparing dates while ignoring the time of day.
 * sanitizeTime underpins the comparisons: it works on a clone and zeroes the clock fields, so the
 * caller's Calendar is left unchanged.
 */
package com.evtetec.wdpro.support.calendar;

import android.content.Context;
import android.util.TypedValue;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.calendar.model.DateRange;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Utility methods for calendar dates and their accessibility descriptions.
 */
public class DisneyCalendarUtils {

  private DisneyCalendarUtils() {
    throw new IllegalStateException("Utility class");
  }

  public static final int NO_RESOURCE = -1;

  /**
   * The result is never negative, whatever the argument order. Across years it adds each earlier
   * year's length and then adjusts by day of year. For example, 2023-12-30 (day 364) to 2024-01-02
   * (day 2): the loop adds 365 for 2023, then 365 - 364 + 2 = 3.
   */
  public static int calculateDaysBetween(Calendar startDate, Calendar endDate) {
    // Clones are needed because the loop below moves lastDate back one year at a time. Without
    // them the caller's Calendar would be changed.
    Calendar startDateCopy = (Calendar) startDate.clone();
    Calendar endDateCopy = (Calendar) endDate.clone();
    if (endDateCopy.get(Calendar.YEAR) == startDateCopy.get(Calendar.YEAR)) {
      return Math.abs(endDateCopy.get(Calendar.DAY_OF_YEAR) - startDateCopy.get(Calendar.DAY_OF_YEAR));
    }
    Calendar firstDate = startDateCopy.get(Calendar.YEAR) <= endDateCopy.get(Calendar.YEAR) ? startDateCopy : endDateCopy;
    Calendar lastDate = startDateCopy.get(Calendar.YEAR) <= endDateCopy.get(Calendar.YEAR) ? endDateCopy : startDateCopy;
    // Read before the loop, because stepping the year back changes lastDate's own day of year.
    final int lastElapsedDOY = lastDate.get(Calendar.DAY_OF_YEAR);
    int days = 0;
    while (lastDate.get(Calendar.YEAR) > firstDate.get(Calendar.YEAR)) {
      lastDate.add(Calendar.YEAR, -1);
      days += lastDate.getActualMaximum(Calendar.DAY_OF_YEAR);
    }
    days -= firstDate.get(Calendar.DAY_OF_YEAR);
    days += lastElapsedDOY;
    return days;
  }

  /**
   * status chooses between the enabled and disabled wording. "Selected" is added only when status
   * and selectable are both true. The hint goes after the primary suffix with its own separator.
   * The same builder is changed and returned.
   */
  public static ContentDescriptionBuilder getDateSuffix(ContentDescriptionBuilder builder, boolean status, boolean selectable) {
    int primarySuffix;
    int secondarySuffix;

    if (status) {
      primarySuffix = R.string.accessibility_button_suffix;
      secondarySuffix = R.string.calendar_accessibility_hint_date_selectable;
      if (selectable) {
        builder.appendWithSeparator(R.string.accessibility_selected);
      }
    } else {
      primarySuffix = R.string.accessibility_disabled;
      secondarySuffix = R.string.calendar_accessibility_hint_date_disabled;
    }

    builder.appendWithSeparator(primarySuffix);
    builder.append(secondarySuffix, R.string.accessibility_hint_separator);
    return builder;
  }

  /**
   * Returns true for NO_RESOURCE without any lookup. Otherwise it resolves the resource, following
   * references, and accepts only the color-int value types. An unknown id makes getValue throw.
   */
  public static boolean isColorResource(Context context, int resource) {
    boolean isColorResource = true;

    if (resource != DisneyCalendarUtils.NO_RESOURCE) {
      TypedValue typedValue = new TypedValue();

      context.getResources().getValue(resource, typedValue, true);
      if (typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) {
        isColorResource = false;
      }
    }

    return isColorResource;
  }

  public static boolean isDateInRange(DateRange dateRange, Calendar calendar) {
    final Calendar dateToCheck = sanitizeTime(calendar);
    final Calendar rangeStart = sanitizeTime(dateRange.getStart());
    final Calendar rangeEnd = sanitizeTime(dateRange.getEnd());

    // Both ends count, and all three values are compared at midnight. A date equal to the start or
    // the end is in range.
    return ((rangeStart.before(dateToCheck) || rangeStart.getTime().equals(dateToCheck.getTime()))
        && (rangeEnd.after(dateToCheck) || rangeEnd.getTime().equals(dateToCheck.getTime())));
  }

  public static boolean isTheSameDay(final Calendar date, final Calendar anotherDate) {
    if (date == null || anotherDate == null) {
      return false;
    }

    // Fields are read in each Calendar's own time zone, so the same instant in two zones can give
    // false. A null on either side also gives false.
    return (date.get(Calendar.YEAR) == anotherDate.get(Calendar.YEAR) &&
        date.get(Calendar.MONTH) == anotherDate.get(Calendar.MONTH) &&
        date.get(Calendar.DATE) == anotherDate.get(Calendar.DATE));
  }

  /**
   * Copies only year, month and day, as read in src's zone, into a new calendar with the given
   * zone and week start, then zeroes the time.
   */
  public static Calendar sanitizeDate(Calendar src, TimeZone timeZone, int firstDayOfWeek) {
    final Calendar outCal = new GregorianCalendar(timeZone);
    outCal.setFirstDayOfWeek(firstDayOfWeek);
    outCal.set(src.get(Calendar.YEAR), src.get(Calendar.MONTH), src.get(Calendar.DAY_OF_MONTH));
    return sanitizeTime(outCal);
  }

  public static Calendar sanitizeTime(Calendar src) {
    final Calendar outCal = (Calendar) src.clone();
    outCal.set(Calendar.HOUR_OF_DAY, 0);
    outCal.set(Calendar.MINUTE, 0);
    outCal.set(Calendar.SECOND, 0);
    outCal.set(Calendar.MILLISECOND, 0);
    return outCal;
  }

}
