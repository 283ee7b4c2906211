/*
 * Dashboard configuration: an id, a nested Configuration with an analytics mapping and min/max app
 * version maps, and a map of strings. Jackson routes the strings property through a custom setter
 * that accepts either a JSON object or a string. That setter normalizes the input to a
 * String-to-String map.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

public class DashboardConfiguration implements Serializable {

    private String id;
    private Configuration config;
    @Nullable
    private Map<String, String> strings;

    @Nullable
    public Configuration getConfig() {
        return config;
    }

    public String getId() {
        return id;
    }

    @Nullable
    public Map<String, String> getStrings() {
        return strings;
    }

    /**
     * Outcomes by input: an empty string gives an empty map; an object gives a map of its
     * String-to-String entries; any other value, such as a non-empty string, number or null,
     * leaves strings unchanged, so it stays null if never set. Example: {"a":"x","b":3} becomes
     * {"a":"x"}.
     */
    @JsonSetter("strings")
    public void setStrings(Object o) {
        // receive string or Map<String, String>
        if (o instanceof String && ((String)o).isEmpty()) {
            // LinkedHashMap keeps insertion order, the same as the map built in the object branch.
            strings = new LinkedHashMap<>();
        } else if (o instanceof Map) {
            // The instanceof checks drop entries with non-String keys or values, including nested
            // objects, numbers and nulls, which Collectors.toMap would otherwise reject with a
            // NullPointerException. The merge function keeps the first value; the source keys are
            // already distinct, so it only stops toMap throwing on duplicates.
            strings = (Map<String, String>) ((Map<?, ?>) o).entrySet().stream()
                    .filter(entrySet -> entrySet.getKey() instanceof String && entrySet.getValue() instanceof String)
                    .collect(
                            Collectors.toMap(
                                    entrySet -> (String)entrySet.getKey(),
                                    entrySet -> (String)entrySet.getValue(),
                                    (s, s1) -> s,
                                    LinkedHashMap::new
                            )
                    );
        }
    }

    public static class Configuration implements Serializable {
        private Analytics analytics;
        /**
         * Version values stay raw strings here; nothing in this class parses or compares them.
         */
        private Map<String, String> minAppVersions;
        private Map<String, String> maxAppVersions;

        @Nullable
        public Analytics getAnalytics() {
            return analytics;
        }

        @Nullable
        public Map<String, String> getMaxAppVersions() {
            return maxAppVersions;
        }

        @Nullable
        public Map<String, String> getMinAppVersions() {
            return minAppVersions;
        }
    }

    /**
     * Holds only a String-to-String mapping for analytics list values, which may be null.
     */
    public static class Analytics implements Serializable {
        private Map<String, String> analyticsListValueMapping;

        @Nullable
        public Map<String, String> getAnalyticsListValueMapping() {
            return analyticsListValueMapping;
        }
    }

}
