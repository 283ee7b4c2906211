package com.evtetec.wdpro.support.calendar.configurations;

import java.util.Calendar;

/**
 * Gives the extra text talkback reads after a calendar day (e.g. its price or availability).
 */
public interface DateAccessibilitySuffixProvider {

    String getAccessibilitySuffix(Calendar date);
}
