package com.evtetec.wdpro.support.calendar.configurations;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.CalendarMonthCellViewAdapter;
import com.evtetec.wdpro.support.calendar.internal.DayViewHolder;
import com.evtetec.wdpro.support.calendar.internal.MonthCellViewStyle;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Contains all the configurable attributes needed to support different calendar experiences
 */
public interface CalendarConfiguration {

    /**
     * Gets the maximum number of categories allowed to be displayed in one line on calendar legend
     * @return max count of items allowed per line.
     */
    int geMaxLegendsPerLine();

    /**
     * Gets the id of the date format to be used to get accessibility TalkBack date value spoken
     *
     * @return the date format id
     */
    @StringRes
    int getAccessibleDateFormatId();

    /**
     * Gets the id of the date format to be used to get accessibility TalkBack month value spoken
     *
     * @return the date format id
     */
    @StringRes
    int getAccessibleMonthFormatId();

    /**
     * Gets the custom adapter used in Agenda mode.
     *
     * @return the custom adapter interface
     */
    CalendarCategoryAdapter getAdapter();

    /**
     * Gets the Calendar Category list that will be displayed on in the calendar for different dates that fall under specific categories
     *
     * @return the calendar category list
     */
    List<CalendarCategory> getCalendarCategoryList();

    /**
     * Gets the {@link DateAccessibilitySuffixProvider} provider used to provider accessibility suffix strings to be used by talkback
     *
     * @return the Accessibility Suffix provider
     */
    DateAccessibilitySuffixProvider getDateAccessibilitySuffixProvider();

    /**
     * Gets the id of the date format to be used to get the date string
     *
     * @return the date format id
     */
    @StringRes
    int getDateFormatId();

    /**
     * Gets the id of the {@link StyleRes} for the day header text. For further custom changes, please see {@link #getMonthCellViewAdapter()}.
     *
     * @return the day header style id
     */
    int getDayHeaderStyle();

    /**
     * Gets the id of the date format that will be used as the header when in Day mode
     *
     * @return the day mode date header format id
     */
    int getDayModeDateHeaderFormatId();

    /**
     * Gets the default calendar category on the calendar for date that are selectable and dont have a category defined
     *
     * @return the calendar category
     */
    CalendarCategory getDefaultCalendarCategory();

    /**
     * Gets the style for {@link MonthCellViewStyle#getDisabledDayTextStyle()} and {@link MonthCellViewStyle#getDisabledDayBackgroundRes()}.
     *
     * @return the disabled date style of a {@link DayViewHolder}
     */
    MonthCellViewStyle getDisabledDateStyle();

    /**
     * Gets the calendar's end date
     *
     * @return the end date
     */
    Calendar getEndDate();

    /**
     * Gets the string to describe when reaching the end of the calendar. See {@link #getEndOfCalendarTitle()}
     *
     * @return the end of calendar description
     */
    String getEndOfCalendarDescription();

    /**
     * Gets the string to describe when reaching the end of the calendar. See {@link #getEndOfCalendarDescription()}
     *
     * @return the end of calendar title
     */
    String getEndOfCalendarTitle();

    /**
     * Gets the first day of the week. See {@link java.util.Calendar} for possible values
     *
     * @return the first day of week
     */
    int getFirstDayOfWeek();

    /**
     * Gets the item decorations list to add to recycler view
     *
     * @return the item decorations
     */
    List<RecyclerView.ItemDecoration> getItemDecorations();

    /**
     * Gets the note at the end of legend.
     *
     * @return the lengend note
     */
    String getLegendNote();

    /**
     * Gets the id of the {@link StyleRes} for the legend text
     *
     * @return the text style id
     */
    int getLegendStyle();

    /**
     * Gets the locale
     *
     * @return  the locale
     */
    Locale getLocale();

    /**
     * Gets the main header label
     *
     * @return the main header label
     */
    String getMainHeaderLabel();

    /**
     * Gets the id of the {@link StyleRes} for the main header text
     *
     * @return  the {@link StyleRes} id
     */
    int getMainHeaderStyle();

    /**
     * Gets the provider for the {@link androidx.recyclerview.widget.RecyclerView.ItemAnimator}
     *
     * @return  the provider
     */
    MonthCellRecyclerItemAnimatorProvider getMonthCellRecyclerItemAnimatorProvider();

    /**
     * Gets the custom adapter interface used to create and bind {@link androidx.recyclerview.widget.RecyclerView.Adapter} for each day. Any Calendar customization must be
     * done here unless specified as an attribute in {@link MonthCellViewStyle}.
     *
     * @return the adapter
     */
    CalendarMonthCellViewAdapter<DayViewHolder> getMonthCellViewAdapter();

    /**
     * Gets the id of the date format to be used to get the month string used for month headers
     *
     * @return the month header id
     */
    @StringRes
    int getMonthHeaderFormatId();

    /**
     * Gets the id of the {@link StyleRes} for the month header text
     *
     * @return the month header {@link StyleRes}
     */
    int getMonthHeaderStyle();

    /**
     * Gets the id of the date format that will be used as the header, when in Month mode
     *
     * @return the month mode date header id
     */
    int getMonthModeDateHeaderFormatId();

    /**
     * Determines if a legend per month is to be displayed
     *
     * @return shows legend
     */
    boolean getShowLegend();

    /**
     * Gets the calendar's start date
     *
     * @return the start date
     */
    Calendar getStartDate();

    /**
     * Gets the time zone being used
     *
     * @return the time zone
     */
    TimeZone getTimeZone();

    /**
     * Gets the id of the date format to be used to get the year string used for year headers
     *
     * @return the year header id
     */
    @StringRes
    int getYearHeaderFormatId();

    /**
     * Gets the id of the {@link StyleRes} for the year header text
     *
     * @return the {@link StyleRes} id
     */
    int getYearHeaderStyle();

    /**
     * Determines if a main header is to be displayed
     *
     * @return has main header
     */
    boolean hasMainHeader();

    /**
     * Determines if a month header is to be displayed
     *
     * @return has month header
     */
    boolean hasMonthHeader();

    /**
     * Determines if the {@link CalendarCategory#label} should be considered when speaking for accessibility
     *
     * @return accessibility category name enabled
     */
    boolean isAccessibilityCategoryNameEnabled();

    /**
     * Determines if the {@link CalendarView#clearCalendarSelection()} listener should be used/triggered when tapping the same month
     * @return isClearCalendarSelection enabled..
     */
    boolean isClearCalendarSelectionEnabled();

    /**
     * Determines if the day mode is on
     *
     * @return day mode is on
     */
    boolean isDayModeOn();

    /**
     * Determines if the end-of-calendar message is enabled
     *
     * @return end-of-calendar message enabled
     */
    boolean isEndOfCalendarOn();

    /**
     * Determines wether previous and forward buttons should be enabled
     * @return is previous and forward button on
     */
    default boolean isPreviousForwardButtonOn() { return false; }

    /**
     * Determines if the day mode is on and a toggle between day and month mode should be displayed
     * @return toggle mode is one.
     */
    boolean isToggleModeOn();

    /**
     * Sets the end date
     *
     * @param endDate the end date
     */
    void setEndDate(Calendar endDate);

}
