/*
 * Hosts the day adapter as a horizontal list and keeps the month display in step with it. init
 * must run first: it makes this view the adapter's selection handler, sets the layout manager and
 * adapter, and adds a scroll listener. Every scroll recomputes firstVisibleDate from the child at
 * the top-left corner and reports it to the month listener. Selection requests pass to the
 * adapter, which calls back scrollToDate; that jumps to the day's position, then after a delay
 * smooth-scrolls the cell to the left edge.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.calendar.OnMonthChangeListener;

import java.util.Calendar;

public class DayModeRecyclerView extends RecyclerView implements
        DayModeAdapter.DateSelectionHandler,
        DisneyCalendarView.CalendarModeSelectionHandler,
        DisneyCalendarView.CalendarDaySelectorHandler {

    /**
     * Milliseconds to wait after the jump before looking up the cell, giving the list time to lay
     * it out.
     */
    public static final int SELECTION_SCROLL_DELAY = 500;

    private DayModeAdapter adapter;
    private Calendar firstVisibleDate;
    private OnMonthChangeListener onMonthChangeListener;
    /**
     * False until the first delayed scroll finds its cell, so the first programmatic selection
     * does not move accessibility focus; later ones do.
     */
    private boolean initialAccessibilityFocusSelectedDate = false;

    public DayModeRecyclerView(Context context) {
        super(context);
    }

    public DayModeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayModeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Calendar getFirstVisibleDate() {
        return firstVisibleDate;
    }

    @Override
    public Calendar getSelectedDate() {
        return adapter.getSelectedDate();
    }

    public void init(DayModeAdapter dayModeAdapter, OnMonthChangeListener onMonthChangeListener) {
        adapter = dayModeAdapter;
        this.onMonthChangeListener = onMonthChangeListener;
        adapter.setDateSelectionHandler(this);
        // Declares that adapter changes do not change this list's own size, so it need not
        // re-measure itself for them.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setAdapter(adapter);

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                refreshSelection();
            }
        });
    }

    @Override
    public void markDateOnCalendar(Calendar calendarTag) {
        setSelectedDate(calendarTag, true);
    }

    @Override
    public void onDayViewSelected(View view) {
        // Scrolling by the view's left offset brings its left edge to the list's left edge.
        smoothScrollBy(view.getLeft(), 0);
    }

    public void refreshSelection() {
        // The view at point (0, 0) is the leftmost visible cell.
        DayModeAdapter.DayViewHolder holder = (DayModeAdapter.DayViewHolder) getChildViewHolder(
                findChildViewUnder(0, 0));
        firstVisibleDate = holder.getCalendarDate();
        // If the last day of a month is at most half visible, treat the next month as the visible one
        if (firstVisibleDate.get(Calendar.DAY_OF_MONTH) == firstVisibleDate.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            Rect bounds = new Rect();
            holder.itemView.getGlobalVisibleRect(bounds);
            // For example, if 31 January shows 40 of its 100 pixels, 1 February is reported.
            if (bounds.width() <= holder.itemView.getWidth() / 2) {
                firstVisibleDate.add(Calendar.DAY_OF_MONTH, 1);
            }
        }

        // Called on every scroll callback, not only when the month actually changes.
        onMonthChangeListener.onMonthChanged(firstVisibleDate);
    }

    @Override
    public void scrollToDate(final Calendar calendar) {
        if (calendar != null) {
            // Dates outside the range are clamped to the first or last cell.
            int position = ((DayModeAdapter) getAdapter()).findPositionForDate(calendar);
            // Jumps first so the target cell gets attached; if the delayed lookup still finds no
            // view, nothing more happens.
            scrollToPosition(position);
            postDelayed(() -> {
                final View view = getLayoutManager().findViewByPosition(position);
                if (view != null) {
                    onDayViewSelected(view);
                    if (this.initialAccessibilityFocusSelectedDate) {
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                    this.initialAccessibilityFocusSelectedDate = true;
                }
            }, SELECTION_SCROLL_DELAY);
        }
    }

    @Override
    public void setSelectedDate(Calendar calendarTag, boolean userInteraction) {
        adapter.setSelectedDate(calendarTag, userInteraction);
        // Reports the requested date's month whether or not the adapter accepted it.
        onMonthChangeListener.onMonthChanged(calendarTag);
    }
}
