/*
 * Each constant holds a SimpleDateFormat pattern and a flag for applying the device's current time
 * zone, and formats or parses dates with one English-locale formatter that is created lazily per
 * constant and then reused. When the flag is set, format works on a clone given
 * TimeZone.getDefault(), so the shared formatter keeps its own settings;
 * formatForOrderConfirmation always works on a clone. parse uses the shared formatter directly.
 */
package com.evtetec.tdstoo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public enum DateFormatter {
    ORDER("MM/dd/yyyy hh:mm a z"),
    ORDER_CONFIRMATION("MM/dd/yyyy 'at' h:mm a z", true),
    FOR_ORDER_HISTORY("MM/dd/yyyy 'at' hh:mm a", true),
    FOR_API("yyyy-MM-dd'T'HH:mm:ssZZZZZ", true),
    ONLY_DATE("ddMMyyyy", true),
    ONLY_YEAR("yyyy", true),
    FOR_FILTERS("yyyy-MM-dd", true);

    private final String mFormat;
    private final boolean mUseTimeZone;

    /**
     * Created on first use by getFormatter and kept for the constant's lifetime; the format
     * argument is read only on that first call.
     */
    private SimpleDateFormat mFormatter;

    DateFormatter(String column) {
        mFormat = column;
        mUseTimeZone = false;
    }

    DateFormatter(String column, boolean mUseTimeZone) {
        mFormat = column;
        this.mUseTimeZone = mUseTimeZone;
    }

    public String format(Calendar date) {
        // The Calendar itself must not be null; only a null Date is turned into an empty string.
        return format(date.getTime());
    }

    public String format(Date date) {
        if (date == null) {
            return "";
        }
        if (mUseTimeZone) {
            SimpleDateFormat formatter = (SimpleDateFormat) getFormatter(mFormat).clone();
            TimeZone zone = TimeZone.getDefault();
            formatter.setTimeZone(zone);
            return formatter.format(date);
        } else {
            // Without the flag the shared formatter is used as is, keeping the time zone it had
            // when it was created.
            return getFormatter(mFormat).format(date);
        }
    }

    public String formatForOrderConfirmation(Date date) {
        if (date == null) {
            return "";
        }
        TimeZone zone = TimeZone.getDefault();
        SimpleDateFormat formatter = (SimpleDateFormat) getFormatter(mFormat).clone();
        if (mUseTimeZone) {
            formatter.setTimeZone(zone);
        }
        return formatter.format(date);
    }

    private SimpleDateFormat getFormatter(String format) {
        if (mFormatter == null) {
            mFormatter = new SimpleDateFormat(format, Locale.ENGLISH);
        }
        return mFormatter;
    }

    public Date parse(String date) {
        try {
            return getFormatter(mFormat).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text returns null after the stack trace is printed, so callers must
            // handle null.
            return null;
        }
    }
}
