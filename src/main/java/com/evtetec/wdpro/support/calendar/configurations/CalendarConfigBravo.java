/*
 * Declares an abstract class with an empty body, so it defines no fields or methods.
 */
package com.evtetec.wdpro.support.calendar.configurations;

public abstract class CalendarConfigBravo {
}
