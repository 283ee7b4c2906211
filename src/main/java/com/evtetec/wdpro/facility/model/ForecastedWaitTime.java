/*
 * Immutable holder of an id, a minimum app version and a list of wait-time forecasts, built only
 * through its nested Builder. @JsonDeserialize tells Jackson to deserialize through that Builder.
 * Because withPrefix is empty, Jackson matches the plain setter names forecasts, id and
 * minAppVersion to JSON properties, and unknown properties are ignored. The private constructor
 * turns a null forecast list into an empty one, so getForecasts never returns null.
 * Builder(instance) copies an existing object's values back so they can be changed and rebuilt.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@JsonDeserialize(builder = ForecastedWaitTime.Builder.class)
public class ForecastedWaitTime implements Serializable {
    /**
     * Fixes the serialized form's version. Changing it makes previously serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = 7601858799076745391L;

    private final List<FacilityWaitTimeForecast> forecasts;
    private final String id;
    private final String minAppVersion;

    private ForecastedWaitTime(Builder builder) {
        this.id = builder.id;
        this.minAppVersion = builder.minAppVersion;
        // A null list becomes Collections.emptyList(), which is immutable, so adding to it throws
        // UnsupportedOperationException. A non-null list is stored as given, not copied.
        this.forecasts = builder.forecasts == null ? Collections.<FacilityWaitTimeForecast>emptyList() : builder.forecasts;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "")
    public static final class Builder {
        List<FacilityWaitTimeForecast> forecasts;
        String id;
        String minAppVersion;

        public Builder() {
        }

        /**
         * The forecasts copied here are never null, because the source instance already had its
         * null replaced by an empty list.
         */
        public Builder(ForecastedWaitTime instance) {
            this.id = extractId(instance);
            this.minAppVersion = extractMinAppVersion(instance);
            this.forecasts = extractForecasts(instance);
        }

        public ForecastedWaitTime build() {
            return new ForecastedWaitTime(this);
        }

        public Builder forecasts(List<FacilityWaitTimeForecast> forecasts) {
            this.forecasts = forecasts;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder minAppVersion(String minAppVersion) {
            this.minAppVersion = minAppVersion;
            return this;
        }
    }

    /**
     * These package-level helpers read the private fields on behalf of the Builder. The forecast
     * helper returns a raw List.
     */
    static List extractForecasts(ForecastedWaitTime instance) {
        return instance.forecasts;
    }

    static String extractId(ForecastedWaitTime instance) {
        return instance.id;
    }

    static String extractMinAppVersion(ForecastedWaitTime instance) {
        return instance.minAppVersion;
    }

    public List<FacilityWaitTimeForecast> getForecasts() {
        return forecasts;
    }

    public String getId() {
        return id;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }
}
