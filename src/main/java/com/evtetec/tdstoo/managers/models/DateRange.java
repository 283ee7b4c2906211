/*
 * Serializable pair of a start Date and an end Date with value equality; either date may be null.
 */
package com.evtetec.tdstoo.managers.models;

import com.evtetec.tdstoo.utils.DateFormatter;

import java.io.Serializable;
import java.util.Date;

public class DateRange implements Serializable {

    private Date initialDate;
    private Date endDate;

    /**
     * Leaves both dates null.
     */
    public DateRange() {
    }

    public DateRange(Date initialDate, Date endDate) {
        this.initialDate = initialDate;
        this.endDate = endDate;
    }

    /**
     * Parsing is delegated to DateFormatter, and whatever it returns is stored as is.
     */
    public DateRange(String initialDate, String endDate, DateFormatter dateFormatter) {
        this.initialDate = dateFormatter.parse(initialDate);
        this.endDate = dateFormatter.parse(endDate);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DateRange dateRange = (DateRange) o;

        // The comparison is null-safe: a null date equals only another null date, so two empty
        // ranges are equal.
        if (initialDate != null ? !initialDate.equals(dateRange.initialDate) : dateRange.initialDate != null) {
            return false;
        }
        return endDate != null ? endDate.equals(dateRange.endDate) : dateRange.endDate == null;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getInitialDate() {
        return initialDate;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, and a null date contributes 0; for example, both dates null gives
        // 31*0+0=0.
        int result = initialDate != null ? initialDate.hashCode() : 0;
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        return result;
    }

}
