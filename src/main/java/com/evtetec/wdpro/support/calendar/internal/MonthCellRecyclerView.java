/*
 * Shows one month as a seven-column grid: the first seven positions are weekday headers and the
 * rest are date cells from a MonthModel. init must run first to set up the formatters, style
 * factory and decorations. stylize then creates the MonthModel, sets margins and padding, and
 * refreshes the cells. The adapter reads that model for its item count, so stylize must run before
 * the grid is laid out. Selection goes through the shared SelectionManager: a click on a
 * selectable cell asks it to select the date. The click then posts refreshes for the previously
 * clicked cell and the new one, so both redraw with their new state.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.CalendarMonthCellViewAdapter;
import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;
import com.evtetec.wdpro.support.calendar.configurations.CalendarConfiguration;
import com.evtetec.wdpro.support.calendar.configurations.DateAccessibilitySuffixProvider;
import com.evtetec.wdpro.support.calendar.decoration.HeaderDividerItemDecoration;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class MonthCellRecyclerView extends RecyclerView {

    /**
     * Column count of the grid, and also the number of header positions at its start.
     */
    private static final int GRID_SIZE = 7;
    public static final int HEADER_VIEW_TYPE = 1;
    public static final int DAY_VIEW_TYPE = 2;
    /**
     * Multiplier of the month separation for the outer margins of the first and last months.
     */
    private static final int FIRST_LAST_MONTH_PADDING_FACTOR = 4;
    /**
     * Smaller multiplier for the last month's right margin when lastMonthShouldHaveLessPadding is
     * set.
     */
    private static final int MESSAGE_VIEW_PADDING_FACTOR = 2;
    /**
     * Filled by loadDayHeaders in stylize and read by position when header cells are bound.
     */
    private final String[] dayLabels = new String[GRID_SIZE];
    /**
     * Main-thread handler used to post adapter refreshes after a click.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private MonthCellStyleFactory monthCellStyleFactory;
    private MonthModeRecyclerView.SelectionManager selectionManager;
    private SimpleDateFormat dateFormatter;
    private SimpleDateFormat accessibleDateFormatter;
    private MonthModel monthModel;
    private CalendarMonthCellViewAdapter monthCellViewAdapter;
    private DateAccessibilitySuffixProvider dateAccessibilitySuffixProvider;
    private boolean accessibilityCategoryNameEnabled;

    public MonthCellRecyclerView(Context context) {
        this(context, null);
    }

    public MonthCellRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthCellRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Seven columns, so each grid row is one week.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), GRID_SIZE);
        setLayoutManager(layoutManager);

        GridAdapter adapter = new GridAdapter();
        setAdapter(adapter);

        // Allow children to be drawn pass the boundaries of the RecyclerView
        // (Used while the Month Mode calendar is being opened or closed)
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Will set focus to the {@code dayOfMonth} after a {@code delayMillis} using {@code sendAccessibilityEvent}
     * Will send the following event: AccessibilityEvent#TYPE_VIEW_FOCUSED
     * @param dayOfMonth wants to be accessibility focused
     * @param delayMillis before setting the focus. In some cases will not work if run before an animation end
     */
    public void focusDayOfMonth(final int dayOfMonth, int delayMillis) {
        // The lookup runs when the delay ends, not at call time, so it uses whatever model and
        // children exist then. The day's grid position is used as an index among the layout
        // manager's attached children; if no child is found there, no event is sent.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int dayOfMonthPosition = monthModel.getDayOfMonthPosition(dayOfMonth);
                LayoutManager layoutManager = getLayoutManager();
                View viewFocus = layoutManager.getChildAt(dayOfMonthPosition);

                if (viewFocus != null) {
                    viewFocus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        }, delayMillis);
    }

    public Calendar getFirstDayOfMonth() {
        return monthModel.getFirstDayOfMonth();
    }

    /**
     * Both formatters use the configured time zone and the style factory's locale. The first
     * produces the visible cell label and the second the spoken description. Configured item
     * decorations replace the default header divider rather than adding to it.
     */
    public void init(CalendarConfiguration configuration, MonthCellStyleFactory monthCellStyleFactory) {
        TimeZone timeZone = configuration.getTimeZone();

        this.monthCellStyleFactory = monthCellStyleFactory;
        dateFormatter = new SimpleDateFormat(getResources().getString(configuration.getDateFormatId()),
                monthCellStyleFactory.getLocale());
        dateFormatter.setTimeZone(timeZone);
        accessibleDateFormatter = new SimpleDateFormat(getResources().getString(
                configuration.getAccessibleDateFormatId()), monthCellStyleFactory.getLocale());
        accessibleDateFormatter.setTimeZone(timeZone);
        monthCellViewAdapter = configuration.getMonthCellViewAdapter();
        dateAccessibilitySuffixProvider = configuration.getDateAccessibilitySuffixProvider();
        accessibilityCategoryNameEnabled = configuration.isAccessibilityCategoryNameEnabled();

        if (configuration.getItemDecorations() != null) {
            for (ItemDecoration itemDecoration : configuration.getItemDecorations()) {
                addItemDecoration(itemDecoration);
            }
        } else {
            addItemDecoration(new HeaderDividerItemDecoration(getContext()));
        }
    }

    /**
     * This method and setSelectDate both look up the date's style and pass only selectable dates
     * to the selection manager. Other dates are ignored without notice.
     */
    public void markDateOnCalendar(Calendar date) {
        MonthCellViewStyle style = monthCellStyleFactory.getStyleType(monthModel, date);

        if (style.isSelectable()) {
            selectionManager.markDateOnCalendar(date);
        }
    }

    public void setSelectDate(Calendar date, boolean calledFromViewOrVoiceOver) {
        MonthCellViewStyle style = monthCellStyleFactory.getStyleType(monthModel, date);

        if (style.isSelectable()) {
            selectionManager.selectDate(date, calledFromViewOrVoiceOver);
        }
    }

    public void setSelectionManager(MonthModeRecyclerView.SelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    /**
     * position and positionSize place this month among all months shown. Outer margins are set
     * only for the first and last months, and middle months keep their current layout parameters.
     * With a 10px separation and three months, the first gets 40px left and 10px right. The last
     * gets 10px left and either 20px right with less padding or 40px without. A single month gets
     * 40px left and a last month's right margin.
     */
    public void stylize(int position, int positionSize, boolean lastMonthShouldHaveLessPadding, Calendar month,
                        CalendarConfiguration configuration) {
        int gridSeparationX = getResources().getDimensionPixelSize(R.dimen.calendar_view_separation_wide);
        int gridSeparationY = getResources().getDimensionPixelSize(R.dimen.calendar_view_separation_thin);
        int monthSeparation = getResources().getDimensionPixelSize(R.dimen.calendar_month_separation);

        if (position == 0 || position == positionSize - 1) {
            int firstGrid = position == 0 ? monthSeparation * FIRST_LAST_MONTH_PADDING_FACTOR : monthSeparation;
            int lastGrid;
            if (position == positionSize - 1) {
                if (lastMonthShouldHaveLessPadding) {
                    lastGrid = monthSeparation * MESSAGE_VIEW_PADDING_FACTOR;
                } else {
                    lastGrid = monthSeparation * FIRST_LAST_MONTH_PADDING_FACTOR;
                }
            } else {
                lastGrid = monthSeparation;
            }
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                    .WRAP_CONTENT);
            layoutParams.setMargins(firstGrid, 0, lastGrid, 0);
            setLayoutParams(layoutParams);
        }
        // Left, right and bottom padding use the wide separation; the top uses the thin one.
        setPadding(gridSeparationX, gridSeparationY, gridSeparationX, gridSeparationX);
        Context context = getContext();

        // These hold resource ids passed on with the context, not resolved pixel sizes or colors.
        int borderWidth = R.dimen.calendar_month_border_width;
        int borderColor = R.color.calendar_border_color;
        int borderCornerRadius = R.dimen.button_radius;
        ViewUtil.setBorder(context, this, borderWidth, borderColor, borderCornerRadius);

        // This tells accessibility to not notify changes for the contentDescription of this view. This
        // is needed because the ClickListener sets the selection state and the TalkBack service
        // reads twice the contentDescription.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        // A fresh model for each call; the headers are formatted with the configured pattern and
        // the style factory's locale.
        monthModel = new MonthModel(month);
        monthModel.loadDayHeaders(dayLabels, getResources()
                .getString(configuration.getMonthModeDateHeaderFormatId()), monthCellStyleFactory.getLocale());
        // Marks positions from 0 up to the new model's total as changed, so existing cells rebind
        // to the new month.
        getAdapter().notifyItemRangeChanged(0, monthModel.getTotalDaysShown(), null);
    }

    private class GridAdapter extends RecyclerView.Adapter<DayViewHolder> {

        /**
         * Holder last selected by a click in this grid, refreshed when another cell is clicked. It
         * starts null, and selections made without a click leave it unchanged.
         */
        private ViewHolder previousSelected;

        GridAdapter() {
            // Ids equal the position, so each grid slot keeps the same id across months.
            setHasStableIds(true);
        }

        @Override
        public void onBindViewHolder(final DayViewHolder holder, int position) {
            // Starts null so headers and non-selectable days clear any listener left on a recycled
            // holder.
            OnClickListener viewOnClickListener = null;
            if (isDayHeader(position)) {
                String dayHeaderText = dayLabels[position];
                holder.bind(dayHeaderText, monthCellStyleFactory.getDayHeaderStyle());
            } else {
                boolean isSelected;
                final Calendar cell = monthModel.getDate(position);

                Calendar selectedDate = selectionManager.getSelectedDate();
                // A cell counts as selected when it falls on the same day as the manager's
                // selected date.
                isSelected = DisneyCalendarUtils.isTheSameDay(cell, selectedDate);

                String label = dateFormatter.format(cell.getTime());
                String contentDescription = getAccessibilityLabel(cell);
                String suffixContentDescription = getAccessibilitySuffixLabel(cell);
                MonthCellViewStyle style = monthCellStyleFactory.getStyleType(monthModel, cell);
                holder.bind(label, contentDescription, suffixContentDescription, accessibilityCategoryNameEnabled, style, isSelected);
                // An optional configured adapter binds its own content after the default bind.
                if (monthCellViewAdapter != null) {
                    monthCellViewAdapter.onBindViewHolder(holder, cell, isSelected, style);
                }

                if (style.isSelectable()) {
                    viewOnClickListener = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicking a cell that is already selected does nothing.
                            if (v.isSelected()) {
                                return;
                            }

                            // Reads the position from the layout manager at click time rather than
                            // the position captured when binding, so the date matches the slot the
                            // holder occupies now.
                            int activePosition = getLayoutManager().getPosition(holder.monthCellView);
                            Calendar selectedDate = monthModel.getDate(activePosition);

                            setSelectDate(selectedDate, true);
                            // Refreshes are posted to the main looper, so they run after this
                            // handler returns. The old cell redraws unselected and the clicked one
                            // selected. On the first click there is no previous holder, so only
                            // the clicked cell is refreshed.
                            notifyViewHolderChanged(previousSelected);
                            notifyViewHolderChanged(holder);
                            previousSelected = holder;

                            AccessibilityUtil instance = AccessibilityUtil.getInstance(holder.itemView.getContext());
                            // With a screen reader on, the manager is also told through
                            // onNonInteractiveDateClicked.
                            if (instance.isVoiceOverEnabled()) {
                                selectionManager.onNonInteractiveDateClicked();
                            }
                        }
                    };
                }
            }

            holder.monthCellView.setOnClickListener(viewOnClickListener);
        }

        @Override
        public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            DayViewHolder holder;
            // Without a configured adapter, every position, header or day, gets a plain
            // MonthCellView. With one, the view type is passed on so it can build headers and days
            // differently.
            if (monthCellViewAdapter == null) {
                holder = new DayViewHolder(new MonthCellView(parent.getContext()));
            } else {
                holder = monthCellViewAdapter.createMonthCellViewHolder(parent, viewType);
            }

            return holder;
        }

        private String getAccessibilityLabel(final Calendar cell) {
            String contentDescription;
            contentDescription = accessibleDateFormatter.format(cell.getTime());
            return contentDescription;
        }

        private String getAccessibilitySuffixLabel(final Calendar cell) {
            if (dateAccessibilitySuffixProvider != null) {
                return dateAccessibilitySuffixProvider.getAccessibilitySuffix(cell);
            } else {
                // No provider means an empty suffix for every date.
                return "";
            }
        }

        /**
         * Positions 0 to 6 are headers; position 7 is the first date slot.
         */
        private boolean isDayHeader(int position) {
            return position < GRID_SIZE;
        }

        private void notifyViewHolderChanged(ViewHolder viewHolder) {
            if (viewHolder != null) {
                handler.post(new ViewHolderNotify(viewHolder, getAdapter()));
            }
        }

        @Override
        public int getItemCount() {
            // Depends on monthModel, which only stylize creates.
            return monthModel.getTotalDaysShown();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position < GRID_SIZE ? HEADER_VIEW_TYPE : DAY_VIEW_TYPE;
        }

    }

    /**
     * Deferred refresh of one holder, posted through the handler after a click.
     */
    private static class ViewHolderNotify implements Runnable {

        private final ViewHolder viewHolder;
        private final Adapter adapter;

        ViewHolderNotify(ViewHolder viewHolder, Adapter adapter) {
            this.viewHolder = viewHolder;
            this.adapter = adapter;
        }

        @Override
        public void run() {
            // The position is read again when the task runs; a holder that no longer has one is
            // skipped instead of refreshing an invalid slot.
            if (viewHolder.getAdapterPosition() != NO_POSITION) {
                adapter.notifyItemChanged(viewHolder.getAdapterPosition());
            }
        }
    }

}
