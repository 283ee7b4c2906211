/*
 * Abstract adapter that creates and binds day-cell view holders for month views.
 * notifyDataSetChanged tells the one registered DataObserver, if any, that the data changed.
 */
package com.evtetec.wdpro.support.calendar;

import android.view.ViewGroup;

import com.evtetec.wdpro.support.calendar.internal.DayViewHolder;
import com.evtetec.wdpro.support.calendar.internal.MonthCellViewStyle;

import java.util.Calendar;

public abstract class CalendarMonthCellViewAdapter<H extends DayViewHolder> {
  private DataObserver dataObserver;
  public abstract H createMonthCellViewHolder(final ViewGroup parent, final int variant);
  public abstract void onBindViewHolder(
    H holder,
    final Calendar calendar,
    boolean shouldHighlight,
    final MonthCellViewStyle style);

  /**
   * Replaces any earlier observer because only one is held. Passing null makes later notifications
   * do nothing.
   */
  public void bindDataObserver(final DataObserver dataObserver) {
    this.dataObserver = dataObserver;
  }

  public final void notifyDataSetChanged() {
    if (dataObserver != null) {
      dataObserver.onDataSetChange();
    }
  }
}
