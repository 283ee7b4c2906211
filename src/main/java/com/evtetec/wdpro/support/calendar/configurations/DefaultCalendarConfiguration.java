/*
 * Holds the settings a calendar view reads, built once from a BaseBuilder subclass whose fields
 * the constructor copies one by one. Subclass builders set fields and add categories, build()
 * calls the subclass constructor, and that constructor may then overwrite fields such as
 * showLegend. Most getters return the stored values as they are, including the mutable category
 * list and Calendar objects. Two methods add logic: isEndOfCalendarOn is derived from two strings,
 * and setEndDate is the only mutator and checks the current mode and the date order.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.CalendarMonthCellViewAdapter;
import com.evtetec.wdpro.support.calendar.internal.MonthCellViewStyle;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Default implementation for a {@link CalendarConfiguration}. Contains all the configurable attributes needed to support different calendar experiences.
 */
class DefaultCalendarConfiguration implements CalendarConfiguration {

    protected Calendar startDate;
    protected Calendar endDate;
    /**
     * Holds the builder's own list reference, not a copy, so categories added to that builder
     * after build() also appear in this configuration.
     */
    protected List<CalendarCategory> calendarCategoryList;
    protected Locale locale;
    protected TimeZone timeZone;
    protected boolean hasMonthHeader;
    protected int monthHeaderStyle;
    protected int dateFormatId;
    protected int monthHeaderFormatId;
    protected int yearHeaderFormatId;
    protected int accessibleMonthFormatId;
    protected int accessibleDateFormatId;
    protected int yearHeaderStyle;
    protected boolean hasMainHeader;
    protected int mainHeaderStyle;
    protected String mainHeaderLabel;
    protected int monthModeDateHeaderFormatId;
    protected int dayModeDateHeaderFormatId;
    protected int dayHeaderStyle;
    protected int legendStyle;
    protected int firstDayOfWeek;
    protected boolean showLegend;
    protected String legendNote;
    protected boolean dayModeOn;
    protected boolean toggleModeOn;
    protected String endOfCalendarTitle;
    protected String endOfCalendarDescription;
    /**
     * Stays null unless a subclass builder sets it; the subclass category methods that do set it
     * also append it to calendarCategoryList.
     */
    protected CalendarCategory defaultCalendarCategory;
    protected CalendarCategoryAdapter adapter;
    protected CalendarMonthCellViewAdapter calendarMonthCellViewAdapter;
    protected List<RecyclerView.ItemDecoration> itemDecorations;
    protected MonthCellRecyclerItemAnimatorProvider monthCellRecyclerItemAnimatorProvider;
    protected DateAccessibilitySuffixProvider dateAccessibilitySuffixProvider;
    protected boolean accessibilityCategoryNameEnabled;
    protected boolean clearCalendarSelectionEnabled;
    protected MonthCellViewStyle disabledDateStyle;

    protected String monthHeader;

    protected int maxLegendsPerLine;
    protected boolean hasPreviousForwardButton;

    /**
     * Being private, this constructor cannot be used, so every instance goes through the builder
     * constructor below.
     */
    private DefaultCalendarConfiguration() {}

    /**
     * Subclass constructors call this first and then override individual fields. A builder that is
     * built twice yields two configurations that share the same category list and Calendar
     * objects.
     */
    DefaultCalendarConfiguration(final BaseBuilder builder) {
        startDate = builder.startDate;
        endDate = builder.endDate;
        calendarCategoryList = builder.calendarCategoryList;
        locale = builder.locale;
        timeZone = builder.timeZone;
        hasMonthHeader = builder.hasMonthHeader;
        monthHeaderStyle = builder.monthHeaderStyle;
        dateFormatId = builder.dateFormatId;
        monthHeaderFormatId = builder.monthHeaderFormatId;
        yearHeaderFormatId = builder.yearHeaderFormatId;
        accessibleMonthFormatId = builder.accessibleMonthFormatId;
        accessibleDateFormatId = builder.accessibleDateFormatId;
        yearHeaderStyle = builder.yearHeaderStyle;
        hasMainHeader = builder.hasMainHeader;
        mainHeaderStyle = builder.mainHeaderStyle;
        mainHeaderLabel = builder.mainHeaderLabel;
        monthModeDateHeaderFormatId = builder.monthModeDateHeaderFormatId;
        dayModeDateHeaderFormatId = builder.dayModeDateHeaderFormatId;
        dayHeaderStyle = builder.dayHeaderStyle;
        // The builder names this field legendStyleId, while the configuration stores it as
        // legendStyle.
        legendStyle = builder.legendStyleId;
        firstDayOfWeek = builder.firstDayOfWeek;
        showLegend = builder.showLegend;
        legendNote = builder.legendNote;
        dayModeOn = builder.dayModeOn;
        toggleModeOn = builder.toggleModeOn;
        endOfCalendarTitle = builder.endOfCalendarTitle;
        endOfCalendarDescription = builder.endOfCalendarDescription;
        defaultCalendarCategory = builder.defaultCalendarCategory;
        adapter = builder.adapter;
        calendarMonthCellViewAdapter = builder.calendarMonthCellViewAdapter;
        itemDecorations = builder.itemDecorations;
        monthCellRecyclerItemAnimatorProvider = builder.monthCellRecyclerItemAnimatorProvider;
        dateAccessibilitySuffixProvider = builder.dateAccessibilitySuffixProvider;
        accessibilityCategoryNameEnabled = builder.accessibilityCategoryNameEnabled;
        clearCalendarSelectionEnabled = builder.clearCalendarSelectionEnabled;
        disabledDateStyle = builder.disabledDateStyle;
        maxLegendsPerLine = builder.maxLegendsPerLine;
        hasPreviousForwardButton = builder.hasPreviousForwardButton;
    }

    @Override
    public int geMaxLegendsPerLine() {return maxLegendsPerLine;}

    @Override
    public int getAccessibleDateFormatId() {
        return accessibleDateFormatId;
    }

    @Override
    public int getAccessibleMonthFormatId() {
        return accessibleMonthFormatId;
    }

    @Override
    public CalendarCategoryAdapter getAdapter() {
        return adapter;
    }

    @Override
    public List<CalendarCategory> getCalendarCategoryList() {
        return calendarCategoryList;
    }

    @Override
    public DateAccessibilitySuffixProvider getDateAccessibilitySuffixProvider() {
        return dateAccessibilitySuffixProvider;
    }

    @Override
    public int getDateFormatId() {
        return dateFormatId;
    }

    @Override
    public int getDayHeaderStyle() {
        return dayHeaderStyle;
    }

    @Override
    public int getDayModeDateHeaderFormatId() {
        return dayModeDateHeaderFormatId;
    }

    @Override
    public CalendarCategory getDefaultCalendarCategory() {
        return defaultCalendarCategory;
    }

    @Override
    public MonthCellViewStyle getDisabledDateStyle() {
        return disabledDateStyle;
    }

    @Override
    public Calendar getEndDate() {
        return endDate;
    }

    @Override
    public String getEndOfCalendarDescription() {
        return endOfCalendarDescription;
    }

    @Override
    public String getEndOfCalendarTitle() {
        return endOfCalendarTitle;
    }

    @Override
    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    @Override
    public List<RecyclerView.ItemDecoration> getItemDecorations() {
        return itemDecorations;
    }

    @Override
    public String getLegendNote() {return legendNote;}

    @Override
    public int getLegendStyle() {
        return legendStyle;
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public String getMainHeaderLabel() {
        return mainHeaderLabel;
    }

    @Override
    public int getMainHeaderStyle() {
        return mainHeaderStyle;
    }

    @Override
    public MonthCellRecyclerItemAnimatorProvider getMonthCellRecyclerItemAnimatorProvider() {
        return monthCellRecyclerItemAnimatorProvider;
    }

    /**
     * Returns the adapter as a raw type, so callers see it as
     * CalendarMonthCellViewAdapter<DayViewHolder> without a compile-time check.
     */
    @Override
    public CalendarMonthCellViewAdapter getMonthCellViewAdapter() {
        return calendarMonthCellViewAdapter;
    }

    @Override
    public int getMonthHeaderFormatId() {
        return monthHeaderFormatId;
    }

    @Override
    public int getMonthHeaderStyle() {
        return monthHeaderStyle;
    }

    @Override
    public int getMonthModeDateHeaderFormatId() {
        return monthModeDateHeaderFormatId;
    }

    @Override
    public boolean getShowLegend() {
        return showLegend;
    }

    @Override
    public Calendar getStartDate() {
        return startDate;
    }

    @Override
    public TimeZone getTimeZone() {
        return timeZone;
    }

    @Override
    public int getYearHeaderFormatId() {
        return yearHeaderFormatId;
    }

    @Override
    public int getYearHeaderStyle() {
        return yearHeaderStyle;
    }

    @Override
    public boolean hasMainHeader() {
        return hasMainHeader;
    }

    @Override
    public boolean hasMonthHeader() {
        return hasMonthHeader;
    }

    @Override
    public boolean isAccessibilityCategoryNameEnabled() {
        return accessibilityCategoryNameEnabled;
    }

    @Override
    public boolean isClearCalendarSelectionEnabled() {
        return clearCalendarSelectionEnabled;
    }

    @Override
    public boolean isDayModeOn() {
        return dayModeOn;
    }

    /**
     * Returns true only when both strings are non-null and non-empty. A title with a null or ""
     * description gives false, so both must be set, for example through endOfCalendarOn(title,
     * description) in a subclass builder.
     */
    @Override
    public boolean isEndOfCalendarOn() {
        return !Strings.isNullOrEmpty(endOfCalendarTitle) && !Strings.isNullOrEmpty(endOfCalendarDescription);
    }

    @Override
    public boolean isPreviousForwardButtonOn() {
        return hasPreviousForwardButton;
    }

    @Override
    public boolean isToggleModeOn() {
        return toggleModeOn;
    }

    /**
     * Day mode and toggle mode are checked first, so in either mode the call throws even for a
     * valid date.
     */
    @Override
    public void setEndDate(Calendar calendar) {
        if (dayModeOn || toggleModeOn) {
            throw new UnsupportedOperationException("Dynamic end date changes are not supported for Day Mode.");
        } else if (calendar == null || !calendar.after(startDate)) {
            throw new UnsupportedOperationException("Invalid end date.");
        } else {
            endDate = calendar;
        }
    }

    /**
     * T is the concrete subclass builder, such as Builder extends BaseBuilder<Builder>. The (T)
     * casts in each setter therefore let chained calls keep returning the subclass, so its own
     * category methods stay callable after a base setter.
     */
    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public abstract static class BaseBuilder<T extends BaseBuilder> {
        // Starts empty and is filled in call order by the subclass category methods; this list
        // object is later handed to the configuration itself.
        protected List<CalendarCategory> calendarCategoryList = Lists.newArrayList();
        protected Locale locale = Locale.getDefault();
        protected TimeZone timeZone = TimeZone.getDefault();
        protected boolean hasMonthHeader = true;
        protected int monthHeaderStyle = R.style.CalendarMonthHeader;
        protected int dateFormatId = R.string.calendar_date_format;
        protected int monthHeaderFormatId = R.string.calendar_month_header_format;
        protected int yearHeaderFormatId = R.string.calendar_year_header_format;
        protected int accessibleMonthFormatId = R.string.calendar_accessible_month_format;
        protected int accessibleDateFormatId = R.string.calendar_accessible_date_format;
        protected int monthModeDateHeaderFormatId = R.string.calendar_month_mode_date_header_format;
        protected int dayModeDateHeaderFormatId = R.string.calendar_day_mode_date_header_format;
        protected int yearHeaderStyle = R.style.CalendarYearHeader;
        protected boolean hasMainHeader = false;
        protected int mainHeaderStyle = R.style.CalendarMainHeader;
        protected Calendar startDate;
        // No default value, so getEndDate() returns null unless endDate() is called; unlike
        // setEndDate on the built configuration, this setter does not validate the value.
        protected Calendar endDate;
        protected String mainHeaderLabel = null;
        protected int dayHeaderStyle = R.style.CalendarDayHeader;
        protected int legendStyleId = 1;
        protected int firstDayOfWeek = Calendar.SUNDAY;
        protected boolean showLegend = false;
        protected String legendNote = null;
        protected boolean dayModeOn = false;
        protected boolean toggleModeOn = false;
        protected String endOfCalendarTitle;
        protected String endOfCalendarDescription;
        protected CalendarCategory defaultCalendarCategory = null;
        protected CalendarCategoryAdapter adapter;
        protected CalendarMonthCellViewAdapter calendarMonthCellViewAdapter;
        protected List<RecyclerView.ItemDecoration> itemDecorations;
        protected MonthCellRecyclerItemAnimatorProvider monthCellRecyclerItemAnimatorProvider;
        protected DateAccessibilitySuffixProvider dateAccessibilitySuffixProvider;
        protected boolean accessibilityCategoryNameEnabled = true;
        protected boolean clearCalendarSelectionEnabled = true;
        protected boolean nonSelectableAccessible = false;
        protected MonthCellViewStyle disabledDateStyle;
        protected int maxLegendsPerLine = 2;
        protected boolean hasPreviousForwardButton = false;

        // Field initializers run before this body, so timeZone already holds the default zone and
        // startDate becomes the current moment in that zone.
        protected BaseBuilder() {
            startDate = new GregorianCalendar(timeZone);
        }

        public T adapter(final CalendarCategoryAdapter adapter) {
            this.adapter = adapter;
            return (T) this;
        }

        public abstract DefaultCalendarConfiguration build();

        public T endDate(final Calendar endDate) {
            this.endDate = endDate;
            return (T) this;
        }

        public T previousForwardButtonOn() {
            hasPreviousForwardButton = true;
            return (T) this;
        }

        public T showLegend(final boolean showLegend) {
            this.showLegend = showLegend;
            return (T) this;
        }

        public T startDate(final Calendar startDate) {
            this.startDate = startDate;
            return (T) this;
        }

        // This also resets startDate to the current moment in the new zone, discarding any earlier
        // startDate() call. Call timeZone() before startDate() when both are needed.
        public T timeZone(final TimeZone timeZone) {
            this.timeZone = timeZone;
            this.startDate = new GregorianCalendar(timeZone);
            return (T) this;
        }

        public T withNonSelectableAccessible() {
            this.nonSelectableAccessible = true;
            return (T) this;
        }
    }
}
