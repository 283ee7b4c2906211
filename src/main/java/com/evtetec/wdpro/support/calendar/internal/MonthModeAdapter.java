/*
 * Shows a calendar as a scrolling list of months, one row per month in the configured date range,
 * optionally followed by an end-of-calendar message row. The constructor builds a single
 * MonthCellStyleFactory from the configured categories and the date ranges their adapter reports,
 * and shares it with every month view. calendarViewDataMap links each generated style back to its
 * category, so a date can be mapped to its style and then to its category. updateStyles later
 * pushes fresh date ranges into the same factory without rebuilding the styles or the map.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.configurations.CalendarConfiguration;
import com.evtetec.wdpro.support.calendar.configurations.MonthCellRecyclerItemAnimatorProvider;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;
import com.google.common.collect.Lists;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MonthModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final DateRange dateRange;
    private final MonthModeRecyclerView.SelectionManager selectionManager;
    private final CalendarCategoryAdapter calendarCategoryAdapter;
    private final CalendarConfiguration configuration;

    /**
     * Number of month rows; positions 0 to monthCount - 1 are months.
     */
    private final int monthCount;
    /**
     * Equals monthCount, or monthCount + 1 when the end-of-calendar message row is enabled.
     */
    private final int itemCount;

    /**
     * Scratch calendar reused by every month bind; onBindViewHolder resets it before each use.
     */
    private final Calendar focusedMonth;
    private final PeekingLayoutParamsBuilder peekingLayoutParamsBuilder;
    private MonthCellStyleFactory monthCellStyleFactory;

    /**
     * Negative so that isItemMonthType can tell message rows apart from month rows with a single
     * >= 0 test.
     */
    private static final int MESSAGE_HOLDER_TYPE = -1;
    private static final int MONTH_HOLDER_TYPE = 0;

    // Maps each generated cell style back to the category it was built from
    private final Map<MonthCellViewStyle, CalendarCategory> calendarViewDataMap
            = new HashMap<MonthCellViewStyle, CalendarCategory>();

    /**
     * As a worked example, if getMonthsSinceDate returns 2 for the range, monthCount is 3 and
     * itemCount is 4 with the end-of-calendar row on, or 3 with it off.
     */
    MonthModeAdapter(DateRange dateRange, MonthModeRecyclerView.SelectionManager selectionManager, CalendarConfiguration configuration,
                     PeekingLayoutParamsBuilder peekingLayoutParamsBuilder) {
        this.dateRange = dateRange;
        this.selectionManager = selectionManager;
        this.configuration = configuration;
        calendarCategoryAdapter = configuration.getAdapter();
        // Cloned so that moving focusedMonth during binding never changes the range's own start
        // calendar.
        this.focusedMonth = (Calendar) dateRange.getStart().clone();
        int monthsBetweenSinceDate = MonthModel.getMonthsSinceDate(dateRange.getStart(), dateRange.getEnd());
        monthCount = monthsBetweenSinceDate + 1;
        itemCount = configuration.isEndOfCalendarOn() ? monthsBetweenSinceDate + 2 : monthCount;
        this.peekingLayoutParamsBuilder = peekingLayoutParamsBuilder;
        // Must run after calendarCategoryAdapter is assigned, because building the factory reads
        // that field.
        buildCalendarStyleFactory(configuration, dateRange);
    }

    /**
     * Registers one style per configured category, with the date ranges that style covers, plus
     * optional disabled and default styles, then freezes them into monthCellStyleFactory.
     */
    private void buildCalendarStyleFactory(final CalendarConfiguration configuration, final DateRange dateRange) {
        MonthCellStyleFactory.Builder builder = new MonthCellStyleFactory.Builder()
                .locale(configuration.getLocale())
                .dateRange(dateRange);
        MonthCellViewStyle disabledDateStyle = configuration.getDisabledDateStyle();
        if (disabledDateStyle != null) {
            builder.disabledDateStyle(disabledDateStyle);
        }
        for (CalendarCategory category : configuration.getCalendarCategoryList()) {
            CalendarCategoryInformation calendarCategoryInformation = category.getCalendarCategoryInformation();
            List<DateRange> dates;
            // Without a category adapter, each category starts with no dates.
            if (calendarCategoryAdapter != null) {
                dates = calendarCategoryAdapter.getDateRangeListForCategory(calendarCategoryInformation);
            } else {
                dates = Lists.newArrayList();
            }
            MonthCellViewStyle monthCellViewStyle = getCalendarViewData(category);
            builder.categoryStyle(dates, monthCellViewStyle);
            // The style object is the map key; if two categories produce equal styles, the later
            // category replaces the earlier one.
            calendarViewDataMap.put(monthCellViewStyle, category);
        }
        if (configuration.getDefaultCalendarCategory() != null) {
            // The default style is never added to calendarViewDataMap, so lookups for dates that
            // get only this style find no category.
            builder.defaultDateStyle(getCalendarViewData(configuration.getDefaultCalendarCategory()));
        }
        monthCellStyleFactory = builder.build();
    }

    /**
     * Walks the entries until one whose category equals the argument; when none matches, the last
     * visited entry is returned, or null for an empty map, so callers must check the returned
     * value themselves.
     */
    @Nullable
    private Map.Entry<MonthCellViewStyle, CalendarCategory> findViewDataForCategory(CalendarCategory calendarCategory) {
        Iterator<Map.Entry<MonthCellViewStyle, CalendarCategory>> iterator = calendarViewDataMap.entrySet().iterator();
        Map.Entry<MonthCellViewStyle, CalendarCategory> foundEntry = null;

        while (iterator.hasNext() && (foundEntry == null || !calendarCategory.equals(foundEntry.getValue()))) {
            foundEntry = iterator.next();
        }

        return foundEntry;
    }

    /**
     * Builds a new style object on each call, copying the category's display, price and
     * accessibility data.
     */
    private MonthCellViewStyle getCalendarViewData(CalendarCategory calendarCategory) {
        CalendarCategoryInformation calendarCategoryInformation = calendarCategory.getCalendarCategoryInformation();
        return new MonthCellViewStyle.Builder()
                .selectable(calendarCategory.isSelectable())
                .categoryName(calendarCategoryInformation.getCategoryName())
                .value(calendarCategoryInformation.getPriceValue())
                .legendFormattedPrice(calendarCategoryInformation.getLegendFormattedPrice())
                .accessibilityFormattedPrice(calendarCategoryInformation.getAccessibilityFormattedPrice())
                .accessibilitySuffix(calendarCategoryInformation.getAccessibilitySuffix())
                .background(calendarCategory.getBoxBackground())
                .fontStyle(calendarCategory.getFontStyle())
                .selectedFontStyle(calendarCategory.getSelectedFontStyle())
                .selectionColor(calendarCategory.getSelectionColor())
                .isSelectionFilled(calendarCategory.isSelectionFilled())
                .build();
    }

    public void clearSelection(boolean setDateCellSelected) {
        selectionManager.clearSelection(setDateCellSelected);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions from monthCount onward can only be the single message row.
        if (position >= monthCount) {
            return MESSAGE_HOLDER_TYPE;
        } else {
            // Each month position gets its own view type, so RecyclerView reuses a month holder
            // only for the same position.
            return MONTH_HOLDER_TYPE + position;
        }
    }

    boolean isItemMonthType(int position) {
        return getItemViewType(position) >= MONTH_HOLDER_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == MESSAGE_HOLDER_TYPE) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            messageViewHolder.setContent(configuration.getEndOfCalendarTitle(), configuration.getEndOfCalendarDescription());
        } else {
            // Resetting to the start before adding months is required because focusedMonth still
            // holds the previous bind's month; with a January start, position 2 gives March.
            focusedMonth.setTime(dateRange.getStart().getTime());
            focusedMonth.add(Calendar.MONTH, position);
            MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
            monthViewHolder.stylize(position, monthCount, focusedMonth);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MESSAGE_HOLDER_TYPE) {
            // The message row is sized from the parent's current width by the peeking layout
            // builder.
            ViewGroup.MarginLayoutParams marginLayoutParams = peekingLayoutParamsBuilder.getMarginLayoutParams(parent.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            CalendarMessageView messageView = new CalendarMessageView(parent.getContext());
            messageView.setLayoutParams(marginLayoutParams);
            return new MessageViewHolder(messageView);
        }
        MonthCellRecyclerView monthCellRecyclerView = new MonthCellRecyclerView(parent.getContext());
        MonthCellRecyclerItemAnimatorProvider monthCellRecyclerItemAnimatorProvider
                = configuration.getMonthCellRecyclerItemAnimatorProvider();
        if (monthCellRecyclerItemAnimatorProvider != null) {
            monthCellRecyclerView.setItemAnimator(monthCellRecyclerItemAnimatorProvider.getMonthCellRecyclerItemAnimator());
        }
        monthCellRecyclerView.setSelectionManager(selectionManager);
        // Months are inset by the separation dimension on the left and right only.
        int margin = parent.getResources().getDimensionPixelSize(R.dimen.calendar_month_separation);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, 0, margin, 0);
        monthCellRecyclerView.setLayoutParams(layoutParams);
        MonthViewHolder monthViewHolder = new MonthViewHolder(monthCellRecyclerView);
        // Every month view shares the one factory built in the constructor.
        monthViewHolder.init(monthCellStyleFactory);
        return monthViewHolder;
    }

    /**
     * Looks up the style for the date, then its category; returns null when the style is not in
     * calendarViewDataMap, such as the default style.
     */
    CalendarCategory findCalendarCategory(Calendar date) {
        MonthCellViewStyle monthCellViewStyle = monthCellStyleFactory.getStyleType(date);
        return calendarViewDataMap.get(monthCellViewStyle);
    }

    /**
     * A month's adapter position is its month offset from the range start.
     */
    int findMonthPosition(Calendar date) {
        return MonthModel.getMonthsSinceDate(dateRange.getStart(), date);
    }

    /**
     * Static accessor that the inner holders use to reach the configuration of the enclosing
     * adapter.
     */
    static CalendarConfiguration getConfiguration(MonthModeAdapter adapter) {
        return adapter.configuration;
    }

    /**
     * Re-fetches each category's date ranges and hands them to the factory under the style already
     * stored for that category; the map and styles themselves are left unchanged.
     */
    void updateStyles() {
        for (CalendarCategory calendarCategory : configuration.getCalendarCategoryList()) {
            List<DateRange> dates = calendarCategoryAdapter != null
                    ? calendarCategoryAdapter.getDateRangeListForCategory(calendarCategory.getCalendarCategoryInformation())
                    : Lists.<DateRange>newArrayList();

            Map.Entry<MonthCellViewStyle, CalendarCategory> foundEntry = findViewDataForCategory(calendarCategory);

            // The equality check is needed because findViewDataForCategory may return an entry for
            // a different category when no match exists.
            if (foundEntry != null && calendarCategory.equals(foundEntry.getValue())) {
                monthCellStyleFactory.updateDate(foundEntry.getKey(), dates);
            }
        }
    }

    /**
     * Holder for the end-of-calendar row; its view is always a CalendarMessageView.
     */
    private class MessageViewHolder extends RecyclerView.ViewHolder {

        private final CalendarMessageView calendarMessageView;

        MessageViewHolder(View itemView) {
            super(itemView);
            calendarMessageView = (CalendarMessageView) itemView;
        }

        void setContent(String title, String description) {
            calendarMessageView.setTitle(title);
            calendarMessageView.setDescription(description);
        }
    }

    /**
     * Holder for one month; its view is always a MonthCellRecyclerView created in
     * onCreateViewHolder.
     */
    private class MonthViewHolder extends RecyclerView.ViewHolder {

        private final MonthCellRecyclerView monthView;

        MonthViewHolder(View itemView) {
            super(itemView);
            monthView = (MonthCellRecyclerView) itemView;
        }

        public void init(MonthCellStyleFactory monthCellStyleFactory) {
            monthView.init(getConfiguration(MonthModeAdapter.this), monthCellStyleFactory);
        }

        /**
         * Passes the end-of-calendar flag along with the month index and count, so the month view
         * knows its place in the list.
         */
        public void stylize(int monthIndex, int monthCount, Calendar month) {
            monthView.stylize(
                    monthIndex,
                    monthCount,
                    getConfiguration(MonthModeAdapter.this).isEndOfCalendarOn(),
                    month, getConfiguration(MonthModeAdapter.this));
        }
    }
}
