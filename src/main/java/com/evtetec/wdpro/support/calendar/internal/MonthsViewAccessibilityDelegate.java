/*
 * Connects accessibility services to the month list: it handles scroll and focus events, adds the
 * previous and next month actions to the node info and sends actions to an instant jump.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import java.util.Date;

class MonthsViewAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {

    private MonthModeRecyclerView monthModeRecyclerView;
    private boolean contentChanged = false;

    MonthsViewAccessibilityDelegate(final MonthModeRecyclerView monthModeRecyclerView) {
        super(monthModeRecyclerView);
        this.monthModeRecyclerView = monthModeRecyclerView;
    }

    @Override
    public void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent event) {
        final MonthModeRecyclerView eventView = (MonthModeRecyclerView) view;
        final View monthView = eventView.findSelectedView();

        // With no month under the centre, neither the list's handling nor the base class sees the
        // event.
        if (monthView != null) {
            switch (event.getEventType()) {
                case AccessibilityEvent.TYPE_VIEW_SCROLLED:
                    eventView.refreshSelection();
                    break;
                case AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED:
                    // Casts with no type check, so the centred item must be a month cell; the
                    // description uses the formatter created in setUpAdapter.
                    final Date date = ((MonthCellRecyclerView) monthView).getFirstDayOfMonth().getTime();
                    eventView.setContentDescription(eventView.getAccessibleMonthFormatter().format(date));
                    break;
                default:
                    break;
            }

            super.onInitializeAccessibilityEvent(view, event);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        monthModeRecyclerView.initializeActions(info);
    }

    @Override
    public boolean performAccessibilityAction(final View host, final int action, final Bundle args) {
        // A previous or next month action first jumps without animation; every action then reaches
        // the base class, whatever the jump returned.
        monthModeRecyclerView.performScrollAction(action);
        return super.performAccessibilityAction(host, action, args);
    }
}
