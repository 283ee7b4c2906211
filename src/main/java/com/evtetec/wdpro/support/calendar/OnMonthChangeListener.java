package com.evtetec.wdpro.support.calendar;

import java.util.Calendar;

/**
 * Told when the calendar shows another month; a null month means the end of the displayed range
 * was reached.
 */
public interface OnMonthChangeListener {

    void onMonthChanged(Calendar month);
}
