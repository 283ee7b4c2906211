/*
 * Callback with one method, called by the calendar adapters when their data changes.
 */
package com.evtetec.wdpro.support.calendar;

public interface DataObserver {

  void onDataSetChange();
}
