/*
 * Wraps one facility's wait-time data, which Jackson fills through the nested Builder: each JSON
 * property maps to a builder method of the same name, and build() hands the collected
 * WaitTimeInformation, with its FastPassInformation, to the private constructor. Because the
 * builder allocates both holders up front, each instance gets non-null holders. Builder methods
 * turn input into Optionals, making null or negative minutes and null or empty status lists
 * absent. The query methods then read that holder: status checks compare the raw status string
 * exactly, and the string getters fall back to an empty string when a value is absent.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.List;

/**
 *
 * Wait time information of a facility.
 *
 */
@JsonDeserialize(builder = WaitTimeInfo.Builder.class)
public class WaitTimeInfo implements Serializable {
    /**
     * The status checks below use case-sensitive equals on the raw status, so a differently cased
     * value such as operating matches none of them, and a null status makes every one of them
     * false.
     */
    private static final String CAPACITY = "Capacity";
    private static final String CLOSED_STATUS = "Closed";
    private static final String COMING_SOON_STATUS = "Coming Soon";
    private static final String OPERATING_STATUS = "Operating";
    private static final String GUIDE_STATUS = "See Times Guide";
    private static final String DOWN_STATUS = "Down";
    private static final String VIRTUAL_QUEUE = "Virtual Queue";
    private static final String PARKING_LOT_AT_CAPACITY = "Parking Lot at Capacity";
    private static final String RENEWAL_STATUS = "Renewal";
    private static final String RESERVATION_ONLY = "Reservation Only";
    private static final long serialVersionUID = -1287577658531188861L;
    /**
     * Compared to the FastPass start time ignoring case, unlike the status constants above.
     */
    private static final String FASTPASS_NOT_AVAILABLE = "FASTPASS is Not Available";
    private String id;
    /**
     * Set only from a Builder, whose constructor always allocates the holder before any setter
     * runs.
     */
    private WaitTimeInformation waitTime;

    /**
     * Stores the builder's holder itself, so every instance built from one Builder shares it, and
     * a setter call after build() also changes instances already built.
     */
    private WaitTimeInfo(final Builder builder) {
        super();

        id = builder.id;
        waitTime = builder.information;
    }

    public String getAlternateId() {
        return waitTime.alternateId;
    }

    /**
     * Returns the posted minutes as text, or an empty string when absent; waitMinutes 25 gives 25,
     * while -5 or null was stored as absent and gives an empty string.
     */
    public String getDisplayableWaitTime() {
        Optional<Integer> displayableWaitTime = getWaitTime();
        if (isDisplayable()) {
            return Integer.toString(displayableWaitTime.get());
        } else {
            return "";
        }
    }

    public String getFacilityId() {
        return id;
    }

    /**
     * Returns an empty string both when FastPass is unavailable and when no end time was given;
     * getFastPassStart below follows the same rule for the start time.
     */
    public String getFastPassEnd() {
        if (isFastPassAvailable()) {
            return waitTime.fastPass.getEndTime().or("");
        } else {
            return "";
        }
    }

    public String getFastPassStart() {
        if (isFastPassAvailable()) {
            return waitTime.fastPass.getStartTime().or("");
        } else {
            return "";
        }
    }

    /**
     * An absent roll-up value comes back as an empty string rather than null.
     */
    public String getRollUpStatus() {
        return waitTime != null ? waitTime.rollUpStatus.or("") : "";
    }

    public String getRollUpWaitTimeMessage() {
        return waitTime != null ? waitTime.rollUpWaitTimeMessage.or("") : "";
    }

    /**
     * Absent when the JSON list was null or empty, so a present value holds at least one status.
     */
    public Optional<List<WaitTimeStatus>> getStatuses() {
        return waitTime != null ? waitTime.statuses : Optional.<List<WaitTimeStatus>> absent();
    }

    public Optional<Integer> getWaitTime() {
        return waitTime != null ? waitTime.postedWaitMinutes : Optional.<Integer> absent();
    }

    public boolean isCapacity() {
        return CAPACITY.equals(waitTime.status);
    }

    public boolean isClosed() {
        return CLOSED_STATUS.equals(waitTime.status);
    }

    public boolean isComingSoon() {
        return COMING_SOON_STATUS.equals(waitTime.status);
    }

    /**
     * True for any present value, including zero, since the builder drops only null and negative
     * minutes.
     */
    public boolean isDisplayable() {
        return getWaitTime().isPresent();
    }

    public boolean isDown() {
        return DOWN_STATUS.equals(waitTime.status);
    }

    public boolean isFastPassAvailable() {
        return waitTime != null && waitTime.fastPass != null && waitTime.fastPass.isAvailable();
    }

    /**
     * True only for a start time present as the empty string; a null start time was stored as
     * absent and gives false.
     */
    public boolean isFastPassStartTimeEmpty() {
        return isFastPassAvailable() && waitTime.fastPass.getStartTime().isPresent()
                && waitTime.fastPass.getStartTime().get().equals("");

    }

    /**
     * orNull turns an absent start time into null, for which equalsIgnoreCase returns false, so a
     * missing time gives false rather than throwing.
     */
    public boolean isFastPassStartTimeNotAvailable() {
        return isFastPassAvailable() && FASTPASS_NOT_AVAILABLE
                .equalsIgnoreCase(waitTime.fastPass.getStartTime().orNull());
    }

    public boolean isOperating() {
        return OPERATING_STATUS.equals(waitTime.status);
    }

    public boolean isParkingLotAtCapacity() {
        return PARKING_LOT_AT_CAPACITY.equals(waitTime.status);
    }

    public boolean isRenewal() {
        return RENEWAL_STATUS.equals(waitTime.status);
    }

    public boolean isReservationOnly() {
        return RESERVATION_ONLY.equals(waitTime.status);
    }

    /**
     * False when the JSON has no singleRider property, since the holder's boolean starts false.
     */
    public boolean isSingleRider() {
        return waitTime != null && waitTime.singleRider;
    }

    public boolean isTimesGuide() {
        return GUIDE_STATUS.equals(waitTime.status);
    }

    public boolean isVirtualQueue() {
        return VIRTUAL_QUEUE.equals(waitTime.status);
    }

    /**
     * Shows the raw status next to both forms of the wait time, so an absent wait time appears as
     * Optional.absent() beside an empty displayable value.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("FacilityId", getFacilityId())
                .add("Status", waitTime.status)
                .add("WaitTime", getWaitTime())
                .add("DisplayableWaitTime", getDisplayableWaitTime())
                .toString();
    }

    /**
     *
     * Builder for the {@link WaitTimeInfo}.
     *
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static final class Builder {
        private String id;
        private WaitTimeInformation information;

        /**
         * Allocates the holder and its FastPass part first, so setters can run in any order and a
         * property missing from the JSON keeps the holder's default: absent Optionals, false flags
         * and null strings.
         */
        public Builder() {
            super();

            information = new WaitTimeInformation();
            information.fastPass = new FastPassInformation();
        }

        @JsonProperty("alternateId")
        public Builder alternateId(String alternateId) {
            information.alternateId = alternateId;

            return this;
        }

        public WaitTimeInfo build() {
            return new WaitTimeInfo(this);
        }

        /**
         * If this property is missing, FastPass stays unavailable, and the start and end getters
         * then return empty strings whatever times were set.
         */
        @JsonProperty("fastPassAvailable")
        public Builder fastPassAvailable(boolean available) {
            information.fastPass.available = available;

            return this;
        }

        @JsonProperty("fastPassEndTime")
        public Builder fastPassEndTime(String endTime) {
            // A null time becomes absent, while an empty string stays present, which
            // isFastPassStartTimeEmpty depends on.
            information.fastPass.endTime = Optional.fromNullable(endTime);

            return this;
        }

        @JsonProperty("fastPassStartTime")
        public Builder fastPassStartTime(String startTime) {
            information.fastPass.startTime = Optional.fromNullable(startTime);

            return this;
        }

        @JsonProperty("id")
        public Builder id(final String id) {
            this.id = id;

            return this;
        }

        @JsonProperty("rollUpStatus")
        public Builder rollUpStatus(String rollUpStatus) {
            information.rollUpStatus = Optional.fromNullable(rollUpStatus);

            return this;
        }

        @JsonProperty("rollUpWaitTimeMessage")
        public Builder rollUpWaitTimeMessage(String rollUpWaitTimeMessage) {
            information.rollUpWaitTimeMessage = Optional.fromNullable(rollUpWaitTimeMessage);

            return this;
        }

        @JsonProperty("singleRider")
        public Builder singleRider(boolean singleRider) {
            information.singleRider = singleRider;

            return this;
        }

        @JsonProperty("status")
        public Builder status(String status) {
            information.status = status;

            return this;
        }

        @JsonProperty("statuses")
        public Builder statuses(List<WaitTimeStatus> statuses) {
            // A null or empty list is stored as absent, so both [] and null make getStatuses
            // absent, while a one-element list is kept as given.
            information.statuses =
                    statuses == null || statuses.isEmpty() ? Optional.<List<WaitTimeStatus>> absent() : Optional
                            .<List<WaitTimeStatus>> of(statuses);

            return this;
        }

        @JsonProperty("waitMinutes")
        public Builder waitMinutes(Integer waitTime) {
            // Null or negative minutes become absent and zero is kept, so -1 reads as absent while
            // 0 is present and displays as 0.
            information.postedWaitMinutes =
                    waitTime == null || waitTime < 0 ? Optional.<Integer> absent() : Optional.<Integer> of(waitTime);

            return this;
        }
    }

    /**
     *
     * Holds the FastPass information of a facility.
     *
     */
    private static class FastPassInformation implements Serializable {
        private static final long serialVersionUID = -8524930053482579044L;

        /**
         * Defaults to unavailable with absent start and end times, matching JSON that has no
         * FastPass properties.
         */
        private boolean available;
        private Optional<String> startTime = Optional.absent();
        private Optional<String> endTime = Optional.absent();

        protected Optional<String> getEndTime() {
            return endTime;
        }

        protected Optional<String> getStartTime() {
            return startTime;
        }

        protected boolean isAvailable() {
            return available;
        }
    }

    /**
     *
     * Holds the posted wait time information of a facility.
     *
     */
    private static class WaitTimeInformation implements Serializable {
        private static final long serialVersionUID = 3621487480300244153L;

        private String alternateId;
        private String status;

        private FastPassInformation fastPass;
        /**
         * Each Optional starts absent, so a property missing from the JSON reads as absent rather
         * than null.
         */
        private Optional<Integer> postedWaitMinutes = Optional.absent();
        private Optional<String> rollUpStatus = Optional.absent();
        private Optional<String> rollUpWaitTimeMessage = Optional.absent();

        private Optional<List<WaitTimeStatus>> statuses = Optional.absent();

        private boolean singleRider;
    }
}
