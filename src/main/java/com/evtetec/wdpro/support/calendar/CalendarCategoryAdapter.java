package com.evtetec.wdpro.support.calendar;

import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;

import java.util.List;

/**
 * Extension for Disney calendar, with the responsibility of providing logic to the calendar views
 * in order to set each category.
 * <br />
 * You can notify any data changes by invoking {@link #notifyDataSetChanged()} method.
 */
public abstract class CalendarCategoryAdapter {

  /**
   * Holds at most one observer. Binding again replaces the previous one.
   */
  private DataObserver dataObserver;

  /**
   * Sets the data observer that is notified whenever the data set changes.
   *
   * @param dataObserver that has to be bound in order to be notified when dataset changes.
   */
  void bindDataObserver(DataObserver dataObserver) {
    // Package-private, so only classes in the calendar package can bind an observer.
    this.dataObserver = dataObserver;
  }

  /**
   * Returns the collection of date ranges available for the current category.
   *
   * @param categoryInformation that identifies the cell
   * @return a list of {@link DateRange}
   */
  public abstract List<DateRange> getDateRangeListForCategory(
      CalendarCategoryInformation categoryInformation);

  /**
   * Informs the bound data observer, if any, that the dataset changed.
   */
  public final void notifyDataSetChanged() {
    // Before an observer is bound, notifying does nothing. Changes are not queued for a later
    // bind.
    if (dataObserver != null) {
      dataObserver.onDataSetChange();
    }
  }

}
