/*
 * Pairs a start and an end Calendar. It keeps the given references, not copies, and checks neither
 * null values nor order.
 */
package com.evtetec.wdpro.support.calendar.model;

import java.util.Calendar;

public class DateRange {

    private final Calendar start;

    private final Calendar end;

    public DateRange(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
    }

    public Calendar getEnd() {
        return end;
    }

    public Calendar getStart() {
        return start;
    }

}
