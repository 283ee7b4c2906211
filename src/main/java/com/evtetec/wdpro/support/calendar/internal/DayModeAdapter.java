/*
 * Supplies one cell per day, from the range start to its end with both included, for a horizontal
 * day list. Each bind works out the cell's date from its position, looks up that day's category
 * for colours, style and selectability, and builds the spoken description. The single selectedDate
 * is shared by binding, taps and setSelectedDate. A tap asks the date-selected listener to accept
 * the date, stores it, rebinds every cell, then asks the DateSelectionHandler to scroll. The
 * handler and listener must be set before taps, clearSelection or setSelectedDate reach them.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.calendar.configurations.CalendarConfiguration;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;
import com.evtetec.wdpro.support.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DayModeAdapter extends RecyclerView.Adapter<DayModeAdapter.DayViewHolder> {

    private final Context context;
    private final SimpleDateFormat dateHeaderFormatter;
    private final SimpleDateFormat dateNumberFormatter;
    /**
     * Format for the spoken date at the start of each cell's content description.
     */
    private final SimpleDateFormat accessibleDateFormatter;
    private final DateRange dateRange;
    /**
     * Returned when no category range contains a date; when it is null, such a day is treated as
     * selectable and uses the default colours.
     */
    private final CalendarCategory defaultCalendarCategory;
    private final List<CalendarCategory> calendarCategoryList;
    /**
     * Computed once in the constructor and returned as is by getItemCount.
     */
    private final int itemCount;
    private CalendarCategoryAdapter calendarCategoryAdapter;
    private DateSelectionHandler dateSelectionHandler;
    private DisneyCalendarView.OnDateSelectedListener onDateSelectedListener;
    /**
     * At most one day is selected at a time; null means none.
     */
    private Calendar selectedDate;

    public DayModeAdapter(Context ctx, DateRange dateRange, CalendarConfiguration calendarConfiguration) {
        context = ctx;
        this.dateRange = dateRange;
        calendarCategoryList = calendarConfiguration.getCalendarCategoryList();
        Locale locale = calendarConfiguration.getLocale();
        TimeZone timeZone = calendarConfiguration.getTimeZone();
        dateHeaderFormatter =  new SimpleDateFormat(context.getResources()
                .getString(calendarConfiguration.getDayModeDateHeaderFormatId()), locale);
        dateHeaderFormatter.setTimeZone(timeZone);
        dateNumberFormatter = new SimpleDateFormat(context.getResources()
                .getString(calendarConfiguration.getDateFormatId()), locale);
        dateNumberFormatter.setTimeZone(timeZone);
        accessibleDateFormatter = new SimpleDateFormat(context.getResources()
                .getString(calendarConfiguration.getAccessibleDateFormatId()), locale);
        accessibleDateFormatter.setTimeZone(timeZone);
        calendarCategoryAdapter = calendarConfiguration.getAdapter();
        defaultCalendarCategory = calendarConfiguration.getDefaultCalendarCategory();
        // Days between the ends plus one, so both ends count: if the helper reports 2 days between
        // start and end, there are 3 cells.
        itemCount = DisneyCalendarUtils.calculateDaysBetween(dateRange.getStart(), dateRange.getEnd()) + 1;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_day_layout, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DayViewHolder holder, final int position) {
        // Cloned so that adding the position moves only this cell's date, not the range start;
        // position 0 is the start day and position 5 is five days later.
        holder.calendarDate = (Calendar) dateRange.getStart().clone();
        holder.calendarDate.add(Calendar.DAY_OF_YEAR, position);

        Date date = holder.calendarDate.getTime();

        holder.dayNumber.setText(dateNumberFormatter.format(date));
        holder.dayName.setText(this.dateHeaderFormatter.format(date));

        final CalendarCategory dayCategory = getDayCategory(holder.calendarDate);
        holder.calendarCategory = dayCategory;

        int boxBackgroundColor = getCategoryColor(dayCategory);

        ContentDescriptionBuilder cdBuilder = new ContentDescriptionBuilder(context);
        cdBuilder.append(accessibleDateFormatter.format(date));

        boolean isTheSameDay = DisneyCalendarUtils.isTheSameDay(holder.calendarDate, selectedDate);
        // Without a category, the day is enabled, uses the default date background when selected,
        // and passes -1 as its text appearance.
        boolean isEnabled = true;
        int textAppearance = -1;
        int selectedBackgroundColor = R.color.calendar_day_date_background;
        if (dayCategory != null) {
            isEnabled = dayCategory.isSelectable();
            selectedBackgroundColor = dayCategory.getSelectionColor();
            textAppearance = dayCategory.getFontStyle();
        }
        DisneyCalendarUtils.getDateSuffix(cdBuilder, isEnabled, isTheSameDay);

        holder.itemView.setContentDescription(cdBuilder.toString());

        // The selected day gets a filled oval in its category's selection colour and the selected
        // text style; other days get a flat box colour and the category's font style.
        if (isTheSameDay) {
            setSelectedDateBackground(holder.dayNumber, ContextCompat.getColor(context, selectedBackgroundColor));
            ViewUtil.setTextAppearance(holder.dayNumber, R.style.CalendarDaySelectedDate);
        } else {
            holder.dayNumber.setBackgroundColor(ContextCompat.getColor(context, boxBackgroundColor));
            ViewUtil.setTextAppearance(holder.dayNumber, textAppearance);
        }
        // Set after the text appearance, so this size replaces any size the style sets.
        holder.dayNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                .getDimension(R.dimen.calendar_day_mode_cell_text_size));

        // dayCategory is fixed at bind time, while holder.calendarDate is read when the tap
        // happens.
        holder.itemView.setOnClickListener(view -> {
            CalendarCategoryInformation categoryTag = null;
            if (dayCategory != null) {
                // A non-selectable day always returns early; a listener, if set, is told of the
                // tap.
                if (!dayCategory.isSelectable()) {
                    if (onDateSelectedListener != null) {
                        onDateSelectedListener.onNonSelectableDateTapped();
                    }
                    return;
                }
                categoryTag = dayCategory.getCalendarCategoryInformation();
            }

            // userInteraction is true, so the listener may refuse the date; the handler scrolls
            // only after the date is accepted and must already be set.
            if (view != null && markSelectedDate(categoryTag, holder.calendarDate, true)) {
                dateSelectionHandler.onDayViewSelected(view);
            }
        });

    }

    @ColorRes
    private int getCategoryColor(CalendarCategory dayCategory) {
        // -1 marks an unset box background; a value that is not a colour resource also falls back
        // to the default background.
        if (dayCategory != null) {
            int boxBackground = dayCategory.getBoxBackground();
            if (boxBackground != -1 && DisneyCalendarUtils.isColorResource(context, boxBackground)) {
                return boxBackground;
            }
        }
        return R.color.calendar_day_date_background;
    }

    // Returns the first category whose date ranges contain the given date, or the default category
    private CalendarCategory getDayCategory(Calendar dateToCheck) {
        // Categories are checked in list order, so where ranges overlap the earlier category wins;
        // without a category adapter, every day gets the default.
        if (calendarCategoryAdapter != null) {
            for (CalendarCategory calendarCategory : calendarCategoryList) {
                for (DateRange dateRange : calendarCategoryAdapter
                        .getDateRangeListForCategory(calendarCategory.getCalendarCategoryInformation())) {
                    if (DisneyCalendarUtils.isDateInRange(dateRange, dateToCheck)) {
                        return calendarCategory;
                    }
                }
            }
        }
        return defaultCalendarCategory;
    }

    /**
     * Only a user tap consults the listener; a programmatic selection, or one made with no
     * listener set, is always accepted. On acceptance every cell is rebound, because both the old
     * and the new selected cells change their look.
     */
    private boolean markSelectedDate(CalendarCategoryInformation calendarCategoryInformation,
                                     Calendar calendarTag, boolean userInteraction) {

        boolean isSelectedDateSet = true;

        if (userInteraction && onDateSelectedListener != null) {
            isSelectedDateSet = onDateSelectedListener.onDateSelected(calendarTag, calendarCategoryInformation);
        }

        if (isSelectedDateSet) {
            selectedDate = calendarTag;
            notifyDataSetChanged();
        }

        return isSelectedDateSet;
    }

    private void setSelectedDateBackground(View view, @ColorInt int lightBackground) {
        // The view's current height is used for both intrinsic sizes of the oval.
        ShapeDrawable selectedBackgroundDrawable = new ShapeDrawable(new OvalShape());
        selectedBackgroundDrawable.setIntrinsicHeight(view.getHeight());
        selectedBackgroundDrawable.setIntrinsicWidth(view.getHeight());
        Paint paint = selectedBackgroundDrawable.getPaint();
        paint.setColor(lightBackground);
        view.setBackground(selectedBackgroundDrawable);
    }

    /**
     * The listener is called unconditionally, so it must be set. With refresh false, the cells
     * keep showing the old selection until they are next bound.
     */
    public void clearSelection(boolean refresh) {
        selectedDate = null;
        onDateSelectedListener.onSelectionCleared();

        if (refresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * Dates are clamped: a date before the start gives 0, one after the end gives the last
     * position, and any other gives its day offset from the start.
     */
    int findPositionForDate(Calendar calendar) {
        if (dateRange.getStart().after(calendar)) {
            return 0;
        }

        if (dateRange.getEnd().before(calendar)) {
            return getItemCount() - 1;
        }

        return DisneyCalendarUtils.calculateDaysBetween(dateRange.getStart(), calendar);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    Calendar getSelectedDate() {
        return selectedDate;
    }

    void setDateSelectionHandler(DateSelectionHandler dateSelectionHandler) {
        this.dateSelectionHandler = dateSelectionHandler;
    }

    public void setOnDateSelectedListener(DisneyCalendarView.OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /**
     * A null date is ignored. A date in a non-selectable category clears the selection instead.
     * selectedDate is assigned before the listener is asked, and the previous date is restored if
     * the listener refuses. Scrolling needs the selection handler to be set.
     */
    void setSelectedDate(Calendar calendarTag, boolean userInteraction) {
        if (calendarTag != null) {
            CalendarCategory calendarCategory = getDayCategory(calendarTag);
            // A null category counts as selectable here.
            if (calendarCategory != null && !calendarCategory.isSelectable()) {
                selectedDate = null;
                notifyDataSetChanged();
                return;
            }

            Calendar previousSelectedDate = selectedDate;
            selectedDate = calendarTag;
            CalendarCategoryInformation calendarCategoryInformation = calendarCategory != null ? calendarCategory.getCalendarCategoryInformation() : null;
            if (markSelectedDate(calendarCategoryInformation, calendarTag, userInteraction)) {
                dateSelectionHandler.scrollToDate(calendarTag);
            } else {
                selectedDate = previousSelectedDate;
            }
        }
    }

    /**
     * Implemented by the hosting list: onDayViewSelected is called after a tap is accepted, and
     * scrollToDate after setSelectedDate is accepted.
     */
    interface DateSelectionHandler {
        void onDayViewSelected(View view);

        void scrollToDate(Calendar calendar);
    }

    class DayViewHolder extends RecyclerView.ViewHolder {

        TextView dayName;
        TextView dayNumber;
        Calendar calendarDate;
        CalendarCategory calendarCategory;

        DayViewHolder(View item) {
            super(item);
            dayName = (TextView) item.findViewById(R.id.calendar_day_name);
            dayNumber = (TextView) item.findViewById(R.id.calendar_day_number);
        }

        /**
         * Returns a copy, so callers can shift it (as the list's month check does) without
         * changing the bound date.
         */
        Calendar getCalendarDate() {
            return (Calendar) calendarDate.clone();
        }
    }
}
