/*
 * Holds one status entry of a posted wait time, which Jackson fills through the nested Builder
 * whose method names match the JSON properties. The builder starts all three fields absent and
 * turns a null or negative party size or minute count into absent, so the getters never return
 * null and a present number is never negative.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.Optional;

import java.io.Serializable;

/**
 *
 * Represents a Status object for a Location's posted wait time and include the following:
 * - Party Size
 * - Status
 * - Wait Time in minutes
 *
 */
@JsonDeserialize(builder = WaitTimeStatus.Builder.class)
public class WaitTimeStatus implements Serializable {
    private Optional<Integer> partySize;
    private Optional<String> status;
    private Optional<Integer> waitMinutes;

    /**
     * Takes the builder's three Optionals as they are, so a status built from a fresh Builder with
     * no calls has all three absent.
     */
    public WaitTimeStatus(final Builder builder) {
        partySize = builder.partySize;
        status = builder.status;
        waitMinutes = builder.waitMinutes;
    }

    public Optional<Integer> getPartySize() {
        return partySize;
    }

    public Optional<String> getStatus() {
        return status;
    }

    public Optional<Integer> getWaitMinutes() {
        return waitMinutes;
    }

    /**
     *
     * Builder for the
     * {@link WaitTimeStatus}.
     *
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder {
        private Optional<Integer> partySize;
        private Optional<Integer> waitMinutes;
        private Optional<String> status;

        public Builder() {
            super();

            partySize = Optional.absent();
            waitMinutes = Optional.absent();
            status = Optional.absent();
        }

        public WaitTimeStatus build() {
            return new WaitTimeStatus(this);
        }

        @JsonProperty("partySize")
        public Builder partySize(Integer partySize) {
            // Zero is kept as a party size: 0 gives a present value, while -2 or null gives
            // absent.
            this.partySize = partySize == null || partySize < 0 ? Optional.<Integer> absent() : Optional
                    .<Integer> of(partySize);

            return this;
        }

        @JsonProperty("status")
        public Builder status(final String status) {
            // A null status becomes absent.
            this.status = Optional.fromNullable(status);

            return this;
        }

        @JsonProperty("waitMinutes")
        public Builder waitMinutes(Integer waitMinutes) {
            // Same rule as partySize: a null or negative value becomes absent, so waitMinutes -1
            // leaves this status with no wait time.
            this.waitMinutes =
                    waitMinutes == null || waitMinutes < 0 ? Optional.<Integer> absent() : Optional
                            .<Integer> of(waitMinutes);

            return this;
        }
    }
}
