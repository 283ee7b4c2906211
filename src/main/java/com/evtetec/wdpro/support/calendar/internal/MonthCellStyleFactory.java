/*
 * Picks the MonthCellViewStyle for each calendar day cell and hands out the day-header style and
 * locale used with it. A Builder starts from preset header, out-of-month, disabled and default
 * styles and lets callers replace them, attach category styles to date ranges and set the pickable
 * range. build then copies those values into the factory. getStyleType tests each date against a
 * fixed priority order, and updateDate swaps a category's ranges without a rebuild. The category
 * map is one object shared by the factory and its Builder.
 */
package com.evtetec.wdpro.support.calendar.internal;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;
import com.evtetec.wdpro.support.calendar.model.DateRange;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

class MonthCellStyleFactory {

    private final MonthCellViewStyle defaultDateStyle;

    private final MonthCellViewStyle dayHeaderStyle;

    private final MonthCellViewStyle notVisibleDateStyle;

    private final MonthCellViewStyle disabledDateStyle;

    private final MonthCellViewStyle todayDateStyle;

    /**
     * This is the Builder's own map, not a copy, so changes made through updateDate are seen by
     * the Builder and by any other factory it built. Keys compare by identity, because
     * MonthCellViewStyle does not override equals or hashCode.
     */
    private final HashMap<MonthCellViewStyle, List<DateRange>> categoryStyles;

    /**
     * Dates outside this range get disabledDateStyle.
     */
    private final DateRange dateRange;

    private final Locale locale;


    /**
     *
     * @param date one Date to check
     * @return style type to apply to the date.
     */
    public MonthCellViewStyle getStyleType(Calendar date) {
        // Builds a fresh MonthModel on every call; the overload below lets a caller reuse one.
        return getStyleType(new MonthModel(date), date);
    }

    /**
     *
     * @param date one Date to check
     * @return style type to apply to the date.
     */
    public MonthCellViewStyle getStyleType(MonthModel monthFormat, Calendar date) {
        MonthCellViewStyle ret;
        // The first match wins. Out-of-month cells are hidden even when they are today or in a
        // category, and past or out-of-range dates are disabled before today or categories are
        // checked. For example, today's date outside dateRange gets disabledDateStyle.
        if (monthFormat.isDateFromPreviousMonth(date) || monthFormat.isDateFromNextMonth(date)) {
            ret = notVisibleDateStyle;
        } else if (monthFormat.isDateBeforeToday(date) || !DisneyCalendarUtils.isDateInRange(dateRange, date)) {
            ret = disabledDateStyle;
        } else if (monthFormat.isDateToday(date) && todayDateStyle != null) {
            ret = todayDateStyle;
        } else {
            // The Builder's default for this style is not enabled, selectable or focusable, so
            // in-range dates with no category stay inert unless a default style is supplied.
            ret = defaultDateStyle;
            // Returns the first category whose ranges contain the date. A date in two categories
            // gets whichever one HashMap iteration reaches first, and that order is unspecified.
            // An empty list matches nothing, and a null list makes the for-each throw
            // NullPointerException.
            for (MonthCellViewStyle key : categoryStyles.keySet()) {
                List<DateRange> dates = categoryStyles.get(key);
                for (DateRange range : dates) {
                    if (DisneyCalendarUtils.isDateInRange(range, date)) {
                        return key;
                    }
                }
            }
        }
        return ret;
    }

    public MonthCellViewStyle getDayHeaderStyle() {
        return dayHeaderStyle;
    }

    public Locale getLocale() {
        return locale;
    }

    private MonthCellStyleFactory(MonthCellStyleFactory.Builder builder) {
        defaultDateStyle = builder.defaultDateStyle;
        dayHeaderStyle = builder.dayHeaderStyle;
        notVisibleDateStyle = builder.notVisibleDateStyle;
        disabledDateStyle = builder.disabledDateStyle;
        todayDateStyle = builder.todayDateStyle;
        categoryStyles = builder.categoryStyles;
        locale = builder.locale;
        dateRange = builder.dateRange;
    }

    /**
     * Replaces the ranges of an existing key or adds a new category. Keys match by identity, so
     * the same style instance must be passed to replace rather than add.
     */
    public void updateDate(MonthCellViewStyle key, List<DateRange> dates) {
        categoryStyles.put(key, dates);
    }

    public static class Builder {

        private Locale locale;

        final HashMap<MonthCellViewStyle, List<DateRange>> categoryStyles = new HashMap<>();

        MonthCellViewStyle defaultDateStyle = new MonthCellViewStyle.Builder().fontStyle(R.style.CalendarDisabledDate)
                                                                              .enabled(false)
                                                                              .selectable(false)
                                                                              .focusable(false)
                                                                              .build();

        MonthCellViewStyle dayHeaderStyle = new MonthCellViewStyle.Builder().fontStyle(R.style.CalendarDayHeader)
                                                                            .enabled(false)
                                                                            .selectable(false)
                                                                            .focusable(false)
                                                                            .header(true)
                                                                            .build();

        MonthCellViewStyle notVisibleDateStyle = new MonthCellViewStyle.Builder().fontStyle(R.style.CalendarDisabledDate)
                                                                                 .visible(false)
                                                                                 .enabled(false)
                                                                                 .selectable(
                                                                                         false)
                                                                                 .focusable(false)
                                                                                 .build();

        MonthCellViewStyle disabledDateStyle = new MonthCellViewStyle.Builder().fontStyle(R.style.CalendarDisabledDate)
                                                                               .selectable(false)
                                                                               .focusable(false)
                                                                               .build();

        MonthCellViewStyle todayDateStyle;

        private DateRange dateRange;

        /**
         * Every factory built here holds this Builder's categoryStyles map.
         */
        public MonthCellStyleFactory build() {
            return new MonthCellStyleFactory(this);
        }

        /**
         * Adding the same style instance again keeps only the newest list.
         */
        public Builder categoryStyle(List<DateRange> dates, MonthCellViewStyle monthCellViewStyle) {
            categoryStyles.put(monthCellViewStyle, dates);
            return this;
        }

        public Builder dateRange(DateRange range) {
            this.dateRange = range;
            return this;
        }

        public Builder dayHeaderStyle(MonthCellViewStyle dayHeaderStyle) {
            this.dayHeaderStyle = dayHeaderStyle;
            return this;
        }

        public Builder defaultDateStyle(MonthCellViewStyle defaultDateStyle) {
            this.defaultDateStyle = defaultDateStyle;
            return this;
        }

        public Builder disabledDateStyle(MonthCellViewStyle disabledDateStyle) {
            this.disabledDateStyle = disabledDateStyle;
            return this;
        }

        public Builder locale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public Builder notVisibleDateStyle(MonthCellViewStyle notVisibleDateStyle) {
            this.notVisibleDateStyle = notVisibleDateStyle;
            return this;
        }

        public Builder todayDateStyle(MonthCellViewStyle todayDateStyle) {
            this.todayDateStyle = todayDateStyle;
            return this;
        }
    }
}
