/*
 * Shows one month per item in a horizontally scrolling, peeking list and keeps the list's height
 * matched to the month under its centre. Drags, flings, jumps and accessibility actions all lead
 * to refreshSelection, which resizes the parent, this view and the neighbouring items, then
 * reports the month through the month-change listener. Jumps post a delayed runnable, held in
 * scrollToDateRunnable, that refreshes and then runs any per-date work on the target month's cell.
 * The inner SelectionManager holds the chosen date and pushes it to the date listener, the legend
 * and the adapter. setUpAdapter must run before anything that reads the adapter, configuration,
 * month listener or formatter.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.anim.AnimationListenerAdapter;
import com.evtetec.wdpro.support.anim.ResizeHeightAnimation;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.calendar.OnMonthChangeListener;
import com.evtetec.wdpro.support.calendar.configurations.CalendarConfiguration;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;
import com.evtetec.wdpro.support.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MonthModeRecyclerView extends PeekingRecyclerView
        implements AccessibilityComponent, DisneyCalendarView.CalendarModeSelectionHandler, DisneyCalendarView.CalendarDaySelectorHandler {

    /**
     * Delay in milliseconds before post-scroll work runs: the refresh after a jump, the
     * attach-time resize and the public height adjustment all wait this long.
     */
    private static final int SCROLL_DURATION = 500;
    /**
     * Length in milliseconds of each animated height change.
     */
    private static final int HEIGHT_ANIMATION_DURATION = 200;

    private MonthsViewAccessibilityDelegate monthsViewAccessibilityDelegate;
    private SimpleDateFormat accessibleMonthFormatter;
    private MonthModeAdapter adapter;
    private OnMonthChangeListener onMonthChangeListener;
    private DisneyCalendarView.OnDateSelectedListener onDateSelectedListener;
    private CalendarConfiguration configuration;
    private SelectionManager selectionManager;

    /**
     * Pending post-jump refresh, replaced on every jump and also removed by
     * SelectionManager.selectDate.
     */
    private Runnable scrollToDateRunnable;

    /**
     * Adapter position of the last scrollToDate(date, callback) target. It is -1 until the first
     * such call.
     */
    private int position = -1;

    public MonthModeRecyclerView(final Context context) {
        this(context, (AttributeSet) null);
    }

    public MonthModeRecyclerView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthModeRecyclerView(final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * Used after scrolls settle and by the accessibility delegate; it passes no callback, so
     * nothing runs after the height animation.
     */
    public void refreshSelection() {
        refreshSelection(null);
    }

    private void refreshSelection(final Runnable callback) {
        final View selectedView = findSelectedView();
        if (selectedView != null) {
            final int selectedViewPosition = getChildAdapterPosition(selectedView);
            // With the end-of-calendar option on, the list is not resized to the last adapter
            // item, but the month listener below is still notified.
            if (!configuration.isEndOfCalendarOn() || selectedViewPosition != adapter.getItemCount() - 1) {
                smoothAdjustComponentHeight(selectedView, selectedViewPosition, callback);
            }
            // Reports the centred month's first day, or null when the centred item is not a month
            // cell.
            onMonthChangeListener.onMonthChanged(getFirstVisibleDate());
        }
    }

    private void initialize() {
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        setFocusable(false);
        setVerticalScrollBarEnabled(false);
        // Each time scrolling settles, whether after a drag, a fling or a smooth scroll, the item
        // under the centre is measured and reported again.
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshSelection();
                }
            }
        });

        // Created here but only attached in setUpAdapter.
        monthsViewAccessibilityDelegate = new MonthsViewAccessibilityDelegate(this);
    }

    /**
     * Animates the component height to the height of the first child after a delay.
     */
    public void smoothAdjustComponentHeight() {
        // Uses child 0 with position 0, whatever that child's adapter position is, so the
        // neighbours resized are those at adapter positions 0 and 1.
        postDelayed(() -> smoothAdjustComponentHeight(getChildAt(0), 0, null), SCROLL_DURATION);
    }

    /**
     * Animates from the current measured height to the real height of the given item; when the two
     * already match or this view is not visible, nothing animates and callback is never run.
     */
    private void smoothAdjustComponentHeight(final View selectedContent, final int position, final Runnable callback) {
        final int oldHeight = getMeasuredHeight();
        final int newHeight = ViewUtil.getRealHeight(selectedContent);

        if (oldHeight != newHeight && getVisibility() == VISIBLE) {
            // Using animation set to avoid component from interrupting each others' animation
            final AnimationSet set = new AnimationSet(true);
            // The parent and this view animate between the same two heights, so the parent follows
            // this view's height.
            set.addAnimation(smoothAdjustViewHeight((View) getParent(), oldHeight, newHeight));
            set.addAnimation(smoothAdjustViewHeight(this, oldHeight, newHeight));

            // Covers the target and one item on each side; for position 0 the range is -1 to 1 and
            // -1 fails the bounds check, as does any index past the last item. Items with no bound
            // holder are left alone.
            int previousVisibleItemPosition = position - 1;
            int nextVisibleItemPosition = position + 1;
            for (int index = previousVisibleItemPosition; index <= nextVisibleItemPosition; index++) {
                if (adapter != null && index > -1 && index < adapter.getItemCount()) {
                    final RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(index);
                    if (holder != null) {
                        set.addAnimation(smoothAdjustViewHeight(holder.itemView, oldHeight, newHeight));
                    }
                }
            }

            set.setDuration(HEIGHT_ANIMATION_DURATION);
            set.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animation animation) {
                    // Layout is requested once the whole set ends, and only after that is the
                    // callback run.
                    requestLayout();
                    if (callback != null) {
                        callback.run();
                    }
                }
            });
            startAnimation(set);
        }
    }

    private Animation smoothAdjustViewHeight(final View view, final int oldHeight, final int newHeight) {
        return new ResizeHeightAnimation(view, oldHeight, newHeight);
    }

    public void setOnDateSelectedListener(final DisneyCalendarView.OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    public View findSelectedView() {
        // Returns the item covering the horizontal centre at the top edge, or null when the centre
        // falls in a gap, which callers treat as nothing selected.
        return findChildViewUnder(getWidth() / 2, 0.0f);
    }

    /**
     * Replaces the default fling with a snap of one item in the fling's direction, using only the
     * sign of velocityX; it needs a LinearLayoutManager with at least one visible item.
     */
    @Override
    public boolean fling(final int velocityX, final int velocityY) {
        // Disable the scroll launch before a new item is shown. It always snaps to an item
        // if a scroll it is launched
        final LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        final View firstView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        final View lastView = layoutManager.findViewByPosition(lastVisibleItemPosition);

        // Left edge the last visible item needs in order to sit centred: a width of 1000 and an
        // item width of 800 give 100.
        final int leftOffsetToSnap = (getWidth() - lastView.getWidth()) / 2;
        // Right edge the first visible item needs in order to sit centred: (1000 - 800) / 2 + 800
        // = 900.
        final int rightOffsetToSnap = (getWidth() - firstView.getWidth()) / 2 + firstView.getWidth();

        final int lastViewLeft = lastView.getLeft();
        final int firstViewRight = firstView.getRight();
        final int distanceToStartOfLastView = lastViewLeft - leftOffsetToSnap;
        final int distanceToEndOfFirstView = rightOffsetToSnap - firstViewRight;

        // Positive velocity moves forward: a last item whose left edge is at 900 is scrolled by
        // 900 - 100 = 800 to reach 100. Zero or negative velocity moves back: a first item whose
        // right edge is at 100 is scrolled by -(900 - 100) = -800. The idle listener then
        // refreshes the selection.
        if (velocityX > 0) {
            smoothScrollBy(distanceToStartOfLastView, 0);
        } else {
            smoothScrollBy(-distanceToEndOfFirstView, 0);
        }

        // Returns true without calling super, so no default fling runs.
        return true;
    }

    @Override
    public int getPeekDimension() {
        // Returns the resource id rather than a resolved size.
        return R.dimen.calendar_month_peek;
    }

    /**
     * Sets up the {@link MonthModeRecyclerView} for the specified {@link DateRange}.
     *
     * @param dateRange                The {@link DateRange} shown by the calendar.
     * @param onMonthChangeListener    A {@link OnMonthChangeListener} capturing month's changed event.
     * @param configuration            A {@link CalendarConfiguration} capturing configuration data.
     * @param calendarContainerWrapper A {@link FrameLayout} to which the legend is added when shown.
     */
    public MonthModeAdapter setUpAdapter(final DateRange dateRange,
                                         final OnMonthChangeListener onMonthChangeListener,
                                         final CalendarConfiguration configuration,
                                         final FrameLayout calendarContainerWrapper) {
        this.onMonthChangeListener = onMonthChangeListener;
        this.configuration = configuration;

        // Month names for accessibility use the configured locale and time zone;
        // getAccessibleMonthFormatter returns null until this runs.
        this.accessibleMonthFormatter = new SimpleDateFormat(getResources().getString(configuration.getAccessibleMonthFormatId()),
                configuration.getLocale());
        accessibleMonthFormatter.setTimeZone(configuration.getTimeZone());

        // Each set-up creates a new SelectionManager before the adapter that receives it, so any
        // earlier selected date and legend listener are dropped.
        selectionManager = new SelectionManager();
        adapter = new MonthModeAdapter(dateRange, selectionManager, configuration, this);
        setAdapter(adapter);
        // Reports the range start as the current month straight away, without waiting for layout
        // or a scroll.
        adapter.notifyDataSetChanged();

        onMonthChangeListener.onMonthChanged(dateRange.getStart());

        setAccessibilityDelegateCompat(monthsViewAccessibilityDelegate);

        // The legend becomes the selection's legend listener and follows every commit and clear;
        // without a legend the listener stays null and those calls skip it.
        if (configuration.getShowLegend()) {
            final LegendView legendView = new LegendView(getContext(), configuration.getCalendarCategoryList(), configuration.getLegendStyle(),
                    configuration.getLegendNote(), configuration.geMaxLegendsPerLine());
            calendarContainerWrapper.addView(legendView);

            selectionManager.setLegendViewSelectionListener(legendView);
        }

        return adapter;
    }

    @Override
    public void setSelectedDate(final Calendar date, final boolean notifyListener) {
        if (date != null) {
            // The month position is found once, before the jump, and reused in the delayed
            // callback.
            final int monthPosition = adapter.findMonthPosition(date);
            // The callback runs after the scroll delay; if that position has no bound item by
            // then, or its item is not a month, the date reaches no cell.
            scrollToDate(date, () -> {
                final RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(monthPosition);
                if (viewHolder != null && viewHolder.itemView != null) {
                    if (adapter.isItemMonthType(monthPosition)) {
                        final MonthCellRecyclerView monthCellView = (MonthCellRecyclerView) viewHolder.itemView;
                        monthCellView.setSelectDate(date, notifyListener);
                    }
                }
            });
        }
    }

    @Override
    public void markDateOnCalendar(Calendar calendarDate) {
        if (calendarDate != null) {
            // Same delayed flow as setSelectedDate, but the month cell marks the date instead of
            // selecting it, and there is no listener flag.
            final int monthPosition = adapter.findMonthPosition(calendarDate);
            scrollToDate(calendarDate, () -> {
                final RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(monthPosition);
                if (viewHolder != null && viewHolder.itemView != null) {
                    if (adapter.isItemMonthType(monthPosition)) {
                        final MonthCellRecyclerView monthCellView = (MonthCellRecyclerView) viewHolder.itemView;
                        monthCellView.markDateOnCalendar(calendarDate);
                    }
                }
            });
        }
    }

    @Override
    public Calendar getSelectedDate() {
        // Null until a date is committed, and null again after a clear.
        return selectionManager.getSelectedDate();
    }

    /**
     * Scrolls {@link MonthModeRecyclerView} to the month specified by the date.
     *
     * @param date             The date to scroll to.
     */
    @Override
    public void scrollToDate(final Calendar date) {
        if (date != null) {
            // Jumps with no animation, then queues the delayed refresh with no callback; unlike
            // the private overload, it leaves the position field unchanged.
            super.scrollToPosition(adapter.findMonthPosition(date));
            scrollToPosition(adapter.findMonthPosition(date), null);
        }
    }

    @Override
    public void scrollToPosition(final int position) {
        // Every jump, including those from accessibility actions, replaces any pending refresh
        // with a new one.
        super.scrollToPosition(position);
        scrollToPosition(position, null);
    }

    private void scrollToDate(final Calendar date, final Runnable callback) {
        // Records the target position, then jumps and queues the refresh followed by callback.
        position = adapter.findMonthPosition(date);
        super.scrollToPosition(position);
        scrollToPosition(position, callback);
    }

    /**
     * Each call removes the earlier post before replacing scrollToDateRunnable, so only the latest
     * runs and SelectionManager.selectDate can cancel it.
     */
    private void scrollToPosition(final int position, final Runnable callback) {
        removeCallbacks(scrollToDateRunnable);
        scrollToDateRunnable = () -> {
            refreshSelection();
            if (callback != null) {
                callback.run();
            }
        };
        // When it runs, the refresh uses whichever item sits under the centre at that moment,
        // which need not be the requested position.
        postDelayed(scrollToDateRunnable, SCROLL_DURATION);
    }

    @Override
    public void smoothScrollToPosition(final int position) {
        // The smooth scroll also ends in the idle listener's refresh, so the selection can be
        // refreshed twice.
        super.smoothScrollToPosition(position);
        scrollToPosition(position, null);
    }

    /**
     * Gets the date that represents the top month shown on screen
     *
     * @return {@link Calendar} representing the top month visible.
     */
    @Override
    public Calendar getFirstVisibleDate() {
        // Null when nothing sits under the centre or the centred item is not a month cell.
        final MonthCellRecyclerView monthCellView = findSelectedMonthCell(findSelectedView());
        if (monthCellView != null) {
            return monthCellView.getFirstDayOfMonth();
        }
        return null;
    }

    @Nullable
    private MonthCellRecyclerView findSelectedMonthCell(final View selectedItem) {
        final int selectedItemPosition = getChildAdapterPosition(selectedItem);
        MonthCellRecyclerView selectedMonthCellView = null;
        // Only month-type items are cast; other item types and views with no adapter position give
        // null.
        if (selectedItemPosition != NO_POSITION && adapter.isItemMonthType(selectedItemPosition)) {
            selectedMonthCellView = (MonthCellRecyclerView) selectedItem;
        }
        return selectedMonthCellView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resizing shortly after it attaches to window so as to set the correct month height.
        postDelayed(() -> {
            // Skips the resize when the view was detached during the delay.
            if (getParent() == null) {
                return;
            }
            final View selectedView = findSelectedView();
            // Falls back to the first child when nothing sits under the centre. The position of
            // the item shown is passed.
            final View shownView = selectedView == null ? getChildAt(0) : selectedView;
            adjustComponentHeight(shownView, getChildAdapterPosition(shownView));
        }, SCROLL_DURATION);
    }

    /**
     * Adjust Component height when layout dimensions change
     * <p>
     * Use with dynamic heights
     */
    private void adjustComponentHeight(final View selectedContent, final int position) {
        // Same measurement as the animated variant, but applied at once through layout params and
        // with no callback.
        final int oldHeight = getMeasuredHeight();
        final int newHeight = ViewUtil.getRealHeight(selectedContent);

        if (oldHeight != newHeight && getVisibility() == VISIBLE) {
            // Resize parent
            adjustViewHeight((View) getParent(), oldHeight, newHeight);
            // Heights are written into the layout params directly; they take effect through the
            // layout request below.
            adjustViewHeight(this, oldHeight, newHeight);

            // Adjust related components: previous and next visible items
            int previousVisibleItemPosition = position - 1;
            int nextVisibleItemPosition = position + 1;

            for (int index = previousVisibleItemPosition; index <= nextVisibleItemPosition; index++) {
                // Only the target and those neighbours that fall within 0 to itemCount - 1 and are
                // bound change height.
                if (adapter != null && index > -1 && index < adapter.getItemCount()) {
                    final RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(index);
                    if (holder != null) {
                        adjustViewHeight(holder.itemView, oldHeight, newHeight);
                    }
                }
            }

            requestLayout();
        }
    }

    private void adjustViewHeight(final View view, final int oldHeight, final int newHeight) {
        view.getLayoutParams().height = newHeight;
    }

    public boolean isFirstChild(final View view) {
        return getChildAdapterPosition(view) == 0;
    }

    @Override
    public boolean isLastChild(final View view) {
        // Counts items in the adapter currently set on this view.
        return getChildAdapterPosition(view) == getAdapter().getItemCount() - 1;
    }

    public SimpleDateFormat getAccessibleMonthFormatter() {
        return accessibleMonthFormatter;
    }

    @Override
    public void initializeActions(final AccessibilityNodeInfoCompat info) {
        final AccessibilityNodeInfoCompat.AccessibilityActionCompat previousMonth =
                new AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.action_previous_month, getResources().getString(R.string.calendar_accessibility_previous_month));
        final AccessibilityNodeInfoCompat.AccessibilityActionCompat nextMonth =
                new AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.action_next_month, getResources().getString(R.string.calendar_accessibility_next_month));

        final View selectedChild = findSelectedView();
        final int position = getChildAdapterPosition(selectedChild);
        // At the first month only next is offered; with a single item this branch wins, so
        // previous is never offered.
        if (position == 0) {
            if (info.getActionList().contains(previousMonth)) {
                info.removeAction(previousMonth);
            }
            info.addAction(nextMonth);
        } else if (position == getAdapter().getItemCount() - 1) {
            if (info.getActionList().contains(nextMonth)) {
                info.removeAction(nextMonth);
            }
            info.addAction(previousMonth);
        } else {
            info.addAction(previousMonth);
            info.addAction(nextMonth);
        }
    }

    @Override
    public boolean performScrollAction(final int action) {
        if (action == R.id.action_next_month) {
            // Clamped to the last index: with 12 items and the centre at 11, min(12, 11) keeps it
            // at 11.
            scrollToPosition(Math.min(getChildAdapterPosition(findSelectedView()) + 1, getAdapter().getItemCount() - 1));
            return true;
        } else if (action == R.id.action_previous_month) {
            // Clamped to 0: at the first month max(-1, 0) stays 0. Both actions return true even
            // when the position does not change.
            scrollToPosition(Math.max(getChildAdapterPosition(findSelectedView()) - 1, 0));
            return true;
        }
        return false;
    }

    @Override
    public boolean performSmoothScrollAction(final int action) {
        if (action == R.id.action_next_month) {
            // Same clamping as performScrollAction, but animated; the refresh comes from
            // smoothScrollToPosition.
            smoothScrollToPosition(Math.min(getChildAdapterPosition(findSelectedView()) + 1, getAdapter().getItemCount() - 1));
            return true;
        } else if (action == R.id.action_previous_month) {
            smoothScrollToPosition(Math.max(getChildAdapterPosition(findSelectedView()) - 1, 0));
            return true;
        }
        return false;
    }

    /**
     * Tells the adapter to update the styles within the adapter derived from the calendar's style.
     */
    public void updateStyles() {
        // Every item is rebound so the new styles reach cells already on screen.
        adapter.updateStyles();
        adapter.notifyDataSetChanged();
    }

    /**
     * Listener notified when the legend entry for the selected date changes.
     */
    public interface LegendViewSelectionListener {

        /**
         * Receives null when the selection is cleared or the committed date has no category.
         */
        void onLegendViewSelected(final CalendarCategoryInformation calendarCategoryInformation);

    }

    /**
     * Manage the selection in the Calendar, and scroll the MonthsView to the selected date.
     */
    public class SelectionManager {

        /**
         * Adapter position to rebind at the next commit; it starts at 0 and then holds the
         * position that was centred at the previous commit.
         */
        private int oldPosition;
        private Calendar selectedDate;
        private LegendViewSelectionListener legendViewSelectionListener;

        /**
         * Setting focus of the MonthCellRecyclerView on specific day.
         *
         * @param date the Calendar date of the day to be selected.
         */
        private void setFocusAtDayOfMonth(final Calendar date) {
            // Works on the centred month, not the month of date; only the day number is taken from
            // date.
            final MonthCellRecyclerView monthView = findSelectedMonthCell(findSelectedView());
            if (monthView != null) {
                // Every day cell of that month is rebound before the day is focused.
                monthView.getAdapter().notifyDataSetChanged();
                monthView.focusDayOfMonth(date.get(Calendar.DAY_OF_MONTH), 500);
            }
        }

        /**
         * After clearing the selection we also make sure that the selected date is null.
         * It also notifies the month grid and the legend of the change.
         */
        void clearSelection(final boolean animated) {
            // Cleared before anyone is notified, so getSelectedDate already returns null inside
            // the listeners.
            selectedDate = null;

            // Only the animated path rebinds every month; the legend and the date listener are
            // told either way.
            if (animated) {
                adapter.notifyDataSetChanged();
            }
            if (legendViewSelectionListener != null) {
                legendViewSelectionListener.onLegendViewSelected(null);
            }

            if (onDateSelectedListener != null) {
                onDateSelectedListener.onSelectionCleared();
            }
        }

        Calendar getSelectedDate() {
            return selectedDate;
        }

        /*
            The goal of this method is to update the selected date with the provided {@code date} and indicate that the calendar is over a given date.
        */
        void markDateOnCalendar(final Calendar date) {
            // Stores the date without asking or telling the date listener or the legend.
            selectedDate = date;
            setFocusAtDayOfMonth(date);
        }

        void onNonInteractiveDateClicked() {
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onNonSelectableDateTapped();
            }
        }

        /*
            The goal of this method is to update the selected date with the provided {@code date},
             broadcast the date selection and notify the legend view.
        */
        void selectDate(final Calendar date, final boolean animated) {
            // Cancel any pending scroll callback before setting and notifying the new selection. Otherwise the scroll might intercept it.
            MonthModeRecyclerView.this.removeCallbacks(scrollToDateRunnable);
            CalendarCategoryInformation calendarCategoryInformation = null;

            // We want to notify the selected date to the caller
            boolean broadCastingResult = true;

            // A date with no category passes null information to both the date listener and the
            // legend.
            final CalendarCategory calendarCategory = adapter.findCalendarCategory(date);
            if (calendarCategory != null) {
                calendarCategoryInformation = calendarCategory.getCalendarCategoryInformation();
            }

            // We want to broadcast only if the caller want to be notified
            if (animated) {
                // An animated selection asks the listener, and a false reply stops the commit
                // below; with no listener it commits.
                if (onDateSelectedListener != null) {
                    broadCastingResult = onDateSelectedListener.onDateSelected(date, calendarCategoryInformation);
                }
            } else {
                // A non-animated selection skips the listener and always commits, after the day is
                // focused in the centred month.
                final MonthCellRecyclerView monthView = findSelectedMonthCell(findSelectedView());
                if (monthView != null) {
                    monthView.focusDayOfMonth(date.get(Calendar.DAY_OF_MONTH), 500);
                }
            }

            if (broadCastingResult) {
                selectedDate = date;
                if (legendViewSelectionListener != null) {
                    legendViewSelectionListener.onLegendViewSelected(calendarCategoryInformation);
                }
                // Rebinds the month from the previous commit and then the centred month, so both
                // redraw; if they are the same item it is rebound twice.
                adapter.notifyItemChanged(oldPosition);

                // The new position is the centred item, not the month of date, and it becomes
                // oldPosition for the next commit.
                final int newPosition = getChildAdapterPosition(findSelectedView());
                adapter.notifyItemChanged(newPosition);
                oldPosition = newPosition;
            }
        }

        /**
         * Holds a single listener; a later call replaces it, and null turns legend updates off.
         */
        void setLegendViewSelectionListener(final LegendViewSelectionListener listener) {
            legendViewSelectionListener = listener;
        }
    }
}
