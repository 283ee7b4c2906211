/*
 * Declares an empty abstract type with no fields or methods; it only serves as a base type.
 */
package com.evtetec.wdpro.support.calendar.internal;

public abstract class AbstractCalendarMarker {
}
