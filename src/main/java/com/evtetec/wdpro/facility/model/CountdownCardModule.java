/*
 * Data holder for a countdown card: title, subtitle, background image, display window dates,
 * minimum app version, analytics value, a CountDown, and the CountdownState objects used before
 * and after the countdown. The private fields have no setters or constructor, so they are filled
 * only by reflective means such as deserialization. Every getter may return null.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.Date;

import javax.annotation.Nullable;

public class CountdownCardModule implements Serializable {

    private String id;
    private String title;
    private String subtitle;
    private String backgroundImage;
    private String minAppVersion;
    private String analyticsListValue;
    /**
     * Nullable bounds of the showing window. Nothing in this class compares them against the
     * current time.
     */
    private Date beginShowing;
    private Date stopShowing;
    private CountDown countdown;
    /**
     * Both states share the CountdownState shape, so the same rendering applies before and after
     * the countdown.
     */
    private CountdownState beforeState;
    private CountdownState afterState;


    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getBackgroundImage() {
        return backgroundImage;
    }

    @Nullable
    public CountdownState getBeforeState() {
        return beforeState;
    }

    @Nullable
    public CountdownState getAfterState() {
        return afterState;
    }

    @Nullable
    public String getMinAppVersion() {
        return minAppVersion;
    }

    @Nullable
    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    @Nullable
    public Date getBeginShowing() {
        return beginShowing;
    }

    @Nullable
    public Date getStopShowing() {
        return stopShowing;
    }

    @Nullable
    public CountDown getCountdown() {
        return countdown;
    }


    /**
     * An inner class representing the Countdown model
     */

    public static class CountDown implements Serializable {

        /**
         * Each unit has its own CountdownTime pairing label and digit text, so days, hours,
         * minutes and seconds can be styled separately. Any unit, the timestamp or zeroImage may
         * be null.
         */
        private Date timestamp;
        private String zeroImage;
        private CountdownTime days;
        private CountdownTime hours;
        private CountdownTime minutes;
        private CountdownTime seconds;

        @Nullable
        public Date getTimestamp() {
            return timestamp;
        }

        @Nullable
        public String getZeroImage() {
            return zeroImage;
        }

        @Nullable
        public CountdownTime getDays() {
            return days;
        }

        @Nullable
        public CountdownTime getHours() {
            return hours;
        }

        @Nullable
        public CountdownTime getMinutes() {
            return minutes;
        }

        @Nullable
        public CountdownTime getSeconds() {
            return seconds;
        }
    }

}
